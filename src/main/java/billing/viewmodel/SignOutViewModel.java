/*
 * Signs the user out as soon as it is created by clearing the branch, credential and profile
 * preference stores. It then seeds signOutEvent with Event(10) and prepares an AuthApi client.
 * LoginCallback later reports a new login's outcome on this same signOutEvent.
 */
package billing.viewmodel;

import android.annotation.SuppressLint;
import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import api.ApiServiceProvider;
import api.service.AuthApi;

import application.App;

import billing.event.Event;
import billing.event.SingleLiveEvent;

/**
 * The suppression covers the commit calls, which are kept so each clear finishes synchronously
 * inside the constructor.
 */
@SuppressLint("ApplySharedPref")
public class SignOutViewModel extends AndroidViewModel {
    public AuthApi authApi;

    public SingleLiveEvent<Event> signOutEvent;

    public SignOutViewModel(Application application) {
        super(application);

        // All three stores are empty before the first event is set.
        App.getBranchPreferences().edit().clear().commit();
        App.getCredPreferences().edit().clear().commit();
        App.getProfilePreferences().edit().clear().commit();

        signOutEvent = new SingleLiveEvent<>();
        // setValue marks the event pending, so only the first observer to attach receives Event(10),
        // and only once.
        signOutEvent.setValue(new Event(10));
        authApi = ApiServiceProvider.getClient().create(AuthApi.class);
    }
}
