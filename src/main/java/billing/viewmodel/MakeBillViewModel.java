/*
 * Holds one order, an OrderApi client and a statusEvent stream whose value is already Event(1), so
 * an observer that attaches at once receives it. MakeBillCallback writes later results into
 * statusEvent.
 */
package billing.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import api.ApiServiceProvider;
import api.service.OrderApi;

import androidx.lifecycle.MutableLiveData;

import mvvm.model.Order;

import billing.event.Event;

public class MakeBillViewModel extends AndroidViewModel {

    public OrderApi orderApi;

    public Order order;

    public MutableLiveData<Event> statusEvent;

    public MakeBillViewModel(Application application, Order order) {
        super(application);
        this.order = order;
        statusEvent = new MutableLiveData<>(new Event(1));
        orderApi = ApiServiceProvider.getClient().create(OrderApi.class);
    }
}
