/*
 * Maps the reply to a cancel request onto CancelOrderViewModel.cancelEvent as plain integer codes.
 * Failed replies other than 401 go through onFailure with a new Throwable, so they share its
 * stack-trace logging and code 5.
 */
package billing.viewmodel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import retrofit.response.GenericResponse;

public class CancelOrderCallback implements Callback<GenericResponse> {
    public final CancelOrderViewModel viewModel;

    public CancelOrderCallback(CancelOrderViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<GenericResponse> call, Response<GenericResponse> response) {
        // Codes on cancelEvent: 2 means cancelled, 202 comes from an HTTP 401, and 5
        // covers every other outcome.
        if (response.isSuccessful() && response.body()!=null && response.body().getStatusCode()== 1)
            viewModel.cancelEvent.postValue(2);
        else if(response.code() == 401){
            viewModel.cancelEvent.postValue(202);
        }else{
            // Reusing onFailure keeps a single path for every failure outcome.
            onFailure(call,new Throwable("Response Failure"));
        }
    }

    @Override
    public void onFailure(Call<GenericResponse> call, Throwable t) {
        t.printStackTrace();
        viewModel.cancelEvent.postValue(5);
    }
}
