/*
 * Turns the reply to a make-bill request into events on MakeBillViewModel.statusEvent. Status code
 * 1 yields Event(2) carrying the returned bill, and a non-1 status yields Event(5) with the
 * server's msg. Transport failures yield Event(5) with a network message. Unlike
 * CancelOrderCallback, the server's message reaches the screen when the body reports a failure.
 */
package billing.viewmodel;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import billing.event.Event;

import retrofit.response.MakeBillResponse;

public class MakeBillCallback implements Callback<MakeBillResponse> {

    public final MakeBillViewModel viewModel;

    public MakeBillCallback(MakeBillViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<MakeBillResponse> call, Response<MakeBillResponse> response) {
        // A 401 means the session expired; any other unaccepted response or an empty body falls
        // to the fixed "Server is busy" message.
        if (response.isSuccessful() && response.body() != null) {
            if (response.body().statusCode == 1) {
                // The bill travels as the event's untyped data, so the observer has to cast it.
                viewModel.statusEvent.postValue(new Event(2, response.body().bill));
            } else {
                viewModel.statusEvent.postValue(new Event(5,response.body().msg));
            }
        } else if (response.code() == 401) {
            viewModel.statusEvent.postValue(new Event(202));
        } else {
            viewModel.statusEvent.postValue(new Event(5, "Server is busy"));
        }
    }

    @Override
    public void onFailure(Call<MakeBillResponse> call, Throwable t) {
        t.printStackTrace();
        viewModel.statusEvent.postValue(new Event(5 , "Probable Network Issue"));
    }
}
