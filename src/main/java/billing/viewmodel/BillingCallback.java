package billing.viewmodel;

import android.util.Log;

import billing.event.Event;

import m.w;

import retrofit.response.OrderWithBillResponse;

public class BillingCallback implements m.d_2<OrderWithBillResponse> {
    public final BillingViewModel viewModel;

    public BillingCallback(BillingViewModel viewModel) {
        this.viewModel = viewModel;
    }

    @Override
    public void a(m.b_2<OrderWithBillResponse> call, w<OrderWithBillResponse> response) {
        // Success needs an accepted response, a body, and statusCode 1.
        if (response.a() && response.b != null && response.b.getStatusCode() == 1) {
            viewModel.statusEvent.postValue(new Event(6));
            viewModel.items.postValue(response.b.items);
            Log.d("BillingAVM", "Status of Order: " + response.b.status);
            // Both 10 and 11 give paidEvent true, so true does not mean a bill exists; check bill
            // for null.
            if (response.b.status == 10) {
                Log.d("BillingAVM", "This order is paid with bill id: " + response.b.bill.billId);
                viewModel.bill = response.b.bill;
                viewModel.paidEvent.postValue(true);
            } else if (response.b.status == 11) {
                Log.d("BillingAVM", "This order is cancelled");
                viewModel.bill = null;
                viewModel.paidEvent.postValue(true);
            } else {
                viewModel.paidEvent.postValue(false);
            }
        } else if (response.a.d == 401) {
            viewModel.statusEvent.postValue(new Event(202));
        } else {
            viewModel.statusEvent.postValue(new Event(5, "Servers are down or too busy. We'll be back pretty soon."));
        }
    }

    @Override
    public void a(m.b_2<OrderWithBillResponse> call, Throwable t) {
        // Any thrown failure collapses into Event(5) with a fixed message.
        viewModel.statusEvent.postValue(new Event(5, "Probable network error."));
    }
}
