/*
 * Handles a login reply for SignOutViewModel. On status code 1 it saves the user profile, the
 * branch and the credentials into three preference stores, then posts Event(6) on signOutEvent. A
 * non-1 status posts Event(101) with the server's message, an unaccepted or empty reply posts
 * Event(5), and a transport failure posts Event(5) with a network message. Each store is written
 * with commit, so it is saved synchronously before the next one starts.
 */
package billing.viewmodel;

import android.util.Log;

import application.App;

import billing.event.Event;

import java.util.Calendar;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import retrofit.response.LoginResponse;

public class LoginCallback implements Callback<LoginResponse> {
    public final SignOutViewModel viewModel;

    public LoginCallback(SignOutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<LoginResponse> call, Response<LoginResponse> result) {
        if (result.isSuccessful() && result.body() != null) {
            if (result.body().getStatusCode() == 1) {
                // Any exception while reading the reply or saving posts the configuration-error
                // Event(5) instead of Event(6). Examples are a null user or branch, or a table
                // count that cannot be parsed. Stores already committed before the exception keep
                // their new values.
                try {
                    Calendar calendar = Calendar.getInstance();
                    App.getProfilePreferences().edit()
                            .putString("userId", result.body().getUser().getId())
                            .putString("name", result.body().getUser().getName())
                            .putString("phone", result.body().getUser().getPhone())
                            .putString("orders", result.body().getUser().getOrders())
                            .putString("successfulOrders", result.body().getUser().getSuccessfulOrders())
                            .putString("failedOrders", result.body().getUser().getFailedOrders())
                            .putString("revenue", result.body().getUser().getRevenue())
                            .putString("moment", "" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.DAY_OF_YEAR))
                            .commit();

                    App.getBranchPreferences().edit()
                            .putString("name", result.body().getBranch().getName())
                            .putString("location", result.body().getBranch().getLocation())
                            .putInt("tables", Integer.parseInt(result.body().getBranch().getTables()))
                            .putString("address", result.body().getBranch().getAddress())
                            .putString("successfulOrders", result.body().getBranch().getSuccessfulOrders())
                            .putString("revenue", result.body().getBranch().getRevenue())
                            .commit();

                    // Credentials are written last, so a failure in either earlier store leaves no
                    // new token saved.
                    App.getCredPreferences().edit()
                            .putString("role", result.body().getRole())
                            .putString("token", result.body().getToken())
                            .commit();

                    viewModel.signOutEvent.postValue(new Event(6));

                } catch (Exception e) {
                    e.printStackTrace();
                    viewModel.signOutEvent.postValue(new Event(5, "Configuration Error. Contact Acme."));
                }
            } else {
                // The server's own message is forwarded as the payload.
                viewModel.signOutEvent.postValue(new Event(101, result.body().getMsg()));
            }
        } else
            viewModel.signOutEvent.postValue(new Event(5, "Servers are down or too busy"));
    }

    @Override
    public void onFailure(Call<LoginResponse> call, Throwable t) {
        // String.valueOf turns a null message into the text "null".
        Log.d("LoginAVM", String.valueOf(t.getMessage()));
        viewModel.signOutEvent.postValue(new Event(5, "Probable network error"));
    }
}
