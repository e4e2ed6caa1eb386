package billing.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import api.ApiServiceProvider;
import api.service.OrderApi;

import d.l.q;

import mvvm.model.Order;

public class CancelOrderViewModel extends AndroidViewModel {

    public Order order;

    public OrderApi orderApi;

    public q<Integer> statusEvent;

    public q<Integer> cancelEvent;

    public CancelOrderViewModel(Application application, Order order) {
        super(application);
        this.order = order;
        statusEvent = new q<>();
        cancelEvent = new q<>();
        // Both start at 1 so observers see a value before any cancel result arrives.
        statusEvent.a(1);
        cancelEvent.a(1);
        orderApi = ApiServiceProvider.getClient().create(OrderApi.class);
    }
}
