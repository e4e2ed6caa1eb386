package billing.viewmodel;

import android.util.Log;

import application.App;

import billing.event.Event;

import java.util.Calendar;

import m.w;

import retrofit.response.LoginResponse;

public class LoginCallback implements m.d_2<LoginResponse> {
    public final SignOutViewModel viewModel;

    public LoginCallback(SignOutViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(m.b_2<LoginResponse> call, w<LoginResponse> result) {
        // Status 1 writes the session; any other status sends Event(101) with the server message.
        if (result.a() && result.b != null) {
            if (result.b.getStatusCode() == 1) {
                try {
                    // "moment" is the year followed by the unpadded day of year, so day 7 adds one
                    // digit and day 70 adds two.
                    Calendar calendar = Calendar.getInstance();
                    // commit() writes synchronously. The order matters: profile, then branch, then
                    // credentials, so a token is stored only when both earlier writes ran without
                    // throwing.
                    App.getProfilePreferences().edit()
                            .putString("userId", result.b.getUser().getId())
                            .putString("name", result.b.getUser().getName())
                            .putString("phone", result.b.getUser().getPhone())
                            .putString("orders", result.b.getUser().getOrders())
                            .putString("successfulOrders", result.b.getUser().getSuccessfulOrders())
                            .putString("failedOrders", result.b.getUser().getFailedOrders())
                            .putString("revenue", result.b.getUser().getRevenue())
                            .putString("moment", "" + calendar.get(Calendar.YEAR) + calendar.get(Calendar.DAY_OF_YEAR))
                            .commit();

                    App.getBranchPreferences().edit()
                            .putString("name", result.b.getBranch().getName())
                            .putString("location", result.b.getBranch().getLocation())
                            .putInt("tables", Integer.parseInt(result.b.getBranch().getTables()))
                            .putString("address", result.b.getBranch().getAddress())
                            .putString("successfulOrders", result.b.getBranch().getSuccessfulOrders())
                            .putString("revenue", result.b.getBranch().getRevenue())
                            .commit();

                    App.getCredPreferences().edit()
                            .putString("role", result.b.getRole())
                            .putString("token", result.b.getToken())
                            .commit();

                    viewModel.signOutEvent.postValue(new Event(6));

                } catch (Exception e) {
                    e.printStackTrace();
                    viewModel.signOutEvent.postValue(new Event(5, "Configuration Error. Contact Acme."));
                }
            } else {
                viewModel.signOutEvent.postValue(new Event(101, result.b.getMsg()));
            }
        } else
            viewModel.signOutEvent.postValue(new Event(5, "Servers are down or too busy"));
    }

    @Override
    public void a(m.b_2<LoginResponse> call, Throwable t) {
        Log.d("LoginAVM", String.valueOf(t.getMessage()));
        viewModel.signOutEvent.postValue(new Event(5, "Probable network error"));
    }
}
