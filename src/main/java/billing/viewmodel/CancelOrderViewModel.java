/*
 * State for cancelling one order: it keeps the order and an OrderApi client, and exposes two
 * integer LiveData streams. This class sends no request; CancelOrderCallback writes its outcome
 * into cancelEvent.
 */
package billing.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;

import api.ApiServiceProvider;
import api.service.OrderApi;

import androidx.lifecycle.MutableLiveData;

import mvvm.model.Order;

public class CancelOrderViewModel extends AndroidViewModel {

    public Order order;

    public OrderApi orderApi;

    public MutableLiveData<Integer> statusEvent;

    public MutableLiveData<Integer> cancelEvent;

    public CancelOrderViewModel(Application application, Order order) {
        super(application);
        this.order = order;
        statusEvent = new MutableLiveData<>();
        cancelEvent = new MutableLiveData<>();
        // Both streams are seeded with 1, so observers get a starting state before any cancel
        // result arrives.
        statusEvent.postValue(1);
        cancelEvent.postValue(1);
        orderApi = ApiServiceProvider.getClient().create(OrderApi.class);
    }
}
