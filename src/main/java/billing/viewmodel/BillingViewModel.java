/*
 * Holds the billing screen's state for one order and starts loading it as soon as it is built. It
 * posts Event(3) on statusEvent and enqueues the order-with-bill request. BillingCallback then
 * fills statusEvent, items, paidEvent and bill. The two listener fields are plain holders with no
 * logic in this class.
 */
package billing.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import api.ApiServiceProvider;
import api.service.OrderApi;

import application.App;

import androidx.lifecycle.MutableLiveData;

import java.util.List;

import mvvm.model.Bill;
import mvvm.model.Order;
import mvvm.model.OrderItem;

import online.weldarel.leafcashier.BillingSheet;
import online.weldarel.leafcashier.CancelOrderSheet;

import retrofit.request.OrderWithBillRequest;

import billing.event.Event;

public class BillingViewModel extends AndroidViewModel {

    public OrderApi orderApi;

    public MutableLiveData<Event> statusEvent;

    public MutableLiveData<List<OrderItem>> items;

    public MutableLiveData<Boolean> paidEvent;

    public Order order;

    // Set after fetching the order: its bill if it was paid, null if it was cancelled.
    public Bill bill;

    public BillingSheet.BillingListener billingListener;
    public CancelOrderSheet.CancelListener cancelListener;

    public BillingViewModel(Application application, Order order) {
        super(application);
        this.order = order;
        statusEvent = new MutableLiveData<>();
        items = new MutableLiveData<>();
        // Built with null as its value, so an observer attached before the reply gets null first
        // and then true or false.
        paidEvent = new MutableLiveData<>(null);

        orderApi = ApiServiceProvider.getClient().create(OrderApi.class);
        // Posted before the request is enqueued, so the loading event is queued ahead of any
        // callback result.
        statusEvent.postValue(new Event(3));

        orderApi.getOrderWithBill(App.getToken(), new OrderWithBillRequest(order.orderId)).enqueue(new BillingCallback(this));
    }
}
