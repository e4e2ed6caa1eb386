/*
 * Handles the reply to the order-with-bill request that BillingViewModel enqueues, writing results
 * straight into that view model's public fields. An accepted reply posts Event(6), the item list
 * and a paidEvent value chosen by the order status. A 401 posts Event(202). Any other reply, and
 * any transport failure, posts Event(5) with a message. Every update uses postValue, which may be
 * called from any thread.
 */
package billing.viewmodel;

import android.util.Log;

import billing.event.Event;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mvvm.model.Order;

import retrofit.response.OrderWithBillResponse;

public class BillingCallback implements Callback<OrderWithBillResponse> {
    public final BillingViewModel viewModel;

    public BillingCallback(BillingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void onResponse(Call<OrderWithBillResponse> call, Response<OrderWithBillResponse> response) {
        // All three checks are needed: body() is null on a non-2xx reply, and a 2xx body with a
        // status code other than 1 still falls through to the Event(5) branch below.
        if (response.isSuccessful() && response.body() != null && response.body().getStatusCode() == 1) {
            viewModel.statusEvent.postValue(new Event(6));
            viewModel.items.postValue(response.body().items);
            Log.d("BillingAVM", "Status of Order: " + response.body().status);
            // Both paid and cancelled give paidEvent true, so true does not mean a bill exists; check
            // bill for null.
            if (response.body().status == Order.STATUS_PAID) {
                Log.d("BillingAVM", "This order is paid with bill id: " + response.body().bill.billId);
                // bill is assigned before paidEvent is posted, so an observer reacting to true
                // reads the new bill.
                viewModel.bill = response.body().bill;
                viewModel.paidEvent.postValue(true);
            } else if (response.body().status == Order.STATUS_CANCELLED) {
                Log.d("BillingAVM", "This order is cancelled");
                viewModel.bill = null;
                viewModel.paidEvent.postValue(true);
            } else {
                // Any status other than paid or cancelled posts false and leaves bill as it was.
                viewModel.paidEvent.postValue(false);
            }
        } else if (response.code() == 401) {
            viewModel.statusEvent.postValue(new Event(202));
        } else {
            viewModel.statusEvent.postValue(new Event(5, "Servers are down or too busy. We'll be back pretty soon."));
        }
    }

    @Override
    public void onFailure(Call<OrderWithBillResponse> call, Throwable t) {
        viewModel.statusEvent.postValue(new Event(5, "Probable network error."));
    }
}
