/*
 * Keeps the list of running orders on statusEvent. loadRunningOrders, which the constructor also
 * calls, posts Event(3) and then one result event from the running-orders request. removeOrder
 * posts a copy of the current list with one order left out. The list exists only as the data of an
 * Event(6) value, so removeOrder depends on a completed, successful load. tableEvent is created
 * but never written in this class.
 */
package billing.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import android.util.Log;

import api.ApiServiceProvider;
import api.service.OrderApi;

import application.App;

import billing.event.Event;

import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import mvvm.model.Order;

import retrofit.response.OrdersResponse;

public class RunningOrderViewModel extends AndroidViewModel {

    public OrderApi orderApi;

    public MutableLiveData<Event> statusEvent;
    public MutableLiveData<Integer> tableEvent;

    public RunningOrderViewModel(Application application) {
        super(application);
        statusEvent = new MutableLiveData<>();
        tableEvent = new MutableLiveData<>();
        orderApi = ApiServiceProvider.getClient().create(OrderApi.class);
        loadRunningOrders();
    }

    /**
     * Builds a new list and posts it as a new Event(6), so observers are notified. Precondition:
     * getValue() must be an Event(6) holding a list of orders. Event(3) has null data and Event(5)
     * or Event(7) hold a string. getValue() also does not yet show a postValue that has not been
     * delivered.
     */
    public void removeOrder(String orderId) {
        ArrayList<Order> updatedRunningOrders = new ArrayList<>();
        for (Order order : (List<Order>) statusEvent.getValue().data) {
            // Every order whose id equals orderId is dropped, so duplicates go together. An
            // unknown id gives an unchanged copy.
            if (!order.orderId.equals(orderId)) {
                updatedRunningOrders.add(order);
            }
        }
        statusEvent.postValue(new Event(6, updatedRunningOrders));
    }

    public void loadRunningOrders() {
        // Posted first so the screen can show loading while the request is in flight; a later call
        // posts it again.
        statusEvent.postValue(new Event(3));
            orderApi.getRunningOrders(App.getToken()).enqueue(new Callback<OrdersResponse>() {
                @Override
                public void onResponse(Call<OrdersResponse> call, Response<OrdersResponse> response) {
                    if (response.isSuccessful() && response.body() != null) {
                        if (response.body().statusCode == 1) {
                            // An empty result is reported as Event(7) with a message, not as an
                            // empty list.
                            if (response.body().orders.size() > 0) {
                                Log.d("RunningOrderAVM","Orders fetched: " + response.body().orders.size());
                                statusEvent.postValue(new Event(6, response.body().orders));
                            } else {
                                statusEvent.postValue(new Event(7, "There aren't any feature available for the selected category."));
                            }
                        } else {
                            statusEvent.postValue(new Event(5, response.body().msg));
                        }
                    } else if (response.code() == 401) {
                        statusEvent.postValue(new Event(202));
                    } else {
                        statusEvent.postValue(new Event(5, "Servers are down or too busy. We'll be back pretty soon."));
                    }
                }

                @Override
                public void onFailure(Call<OrdersResponse> call, Throwable t) {
                    t.printStackTrace();
                    statusEvent.postValue(new Event(5, "Probable network error."));
                }
            });
    }

}
