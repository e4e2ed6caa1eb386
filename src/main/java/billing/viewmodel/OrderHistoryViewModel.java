/*
 * Loads the orders placed in a chosen date range and reports the outcome on statusEvent. A load
 * first posts Event(3), then Event(6) with the list, Event(7) for an empty list, Event(202) on
 * HTTP 401, or Event(5) with a message. The constructor shows today's range and loads it. Each
 * later loadOrders call replaces startDate and endDate with the range it actually sends.
 * dateRangeEvent carries only display text and changes only through updateDateRange.
 */
package billing.viewmodel;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import android.util.Log;

import api.ApiServiceProvider;
import api.service.OrderApi;

import application.App;
import application.AppException;

import billing.event.Event;

import androidx.lifecycle.MutableLiveData;

import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import retrofit.request.OrderHistoryRequest;
import retrofit.response.OrdersResponse;

public class OrderHistoryViewModel extends AndroidViewModel {

    public OrderApi orderApi;

    /**
     * Null until the first request is sent. After that, these are the epoch-millisecond bounds of
     * the last range sent, with endDate already widened to the end of its day.
     */
    public Long startDate = null;
    public Long endDate = null;

    public MutableLiveData<Event> statusEvent = new MutableLiveData<>();
    public MutableLiveData<Integer> tableEvent = new MutableLiveData<>();
    public MutableLiveData<String> dateRangeEvent = new MutableLiveData<>();

    public OrderHistoryViewModel(Application application) {
        super(application);
        String today = new SimpleDateFormat("dd MMM yyyy").format(new Date());
        updateDateRange(today, today);
        orderApi = ApiServiceProvider.getClient().create(OrderApi.class);
        try {
            // Null bounds give a zero-length range, so the 62-day check cannot throw here. Only a
            // date parse failure returns early, and then no request is made.
            loadOrders(null, null);
        } catch (AppException e) {
        }
    }

    public void updateDateRange(String start, String end) {
        dateRangeEvent.postValue(start + " - " + end);
    }

    /**
     * Both bounds are epoch milliseconds, and endDate counts as the start of the last day
     * included. It throws AppException for a range over 62 days, after Event(3) has already been
     * posted.
     */
    public void loadOrders(Long startDate, Long endDate) throws AppException {
        statusEvent.postValue(new Event(3));
        // If either bound is null, both are replaced with today, so a single given bound is
        // discarded. Formatting today and parsing it back drops the time of day, which gives local
        // midnight.
        if (startDate == null || endDate == null) {
            Log.d("OrderHistoryAVM", "Start date is NULL");
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd MMM yyyy");
            String today = simpleDateFormat.format(new Date());
            try {
                startDate = simpleDateFormat.parse(today).getTime();
                endDate = simpleDateFormat.parse(today).getTime();
            } catch (Exception e) {
                e.printStackTrace();
                return;
            }
        }
        // One day is 86,400,000 ms, so the limit is 5,356,800,000 ms, which is above the int
        // range; the L literal keeps the product long. A start and end on the same day give 0 and
        // pass.
        if (endDate - startDate > 86400000L * 62) {
            throw new AppException("Maximum Range is 62 days");
        }
        // Moves the end bound from midnight to one second before the next midnight (86400000 -
        // 1000 = 86399000 ms), so orders on the last day are included.
        endDate += 86400000 - 1000;
        Log.d("OrderHistoryAVM", "Date Filter: " + startDate + " to " + endDate);

        // Stored only after validation, so a rejected range keeps the previous bounds.
        this.startDate = startDate;
        this.endDate = endDate;
        orderApi.getOrderHistory(App.getToken(), new OrderHistoryRequest(startDate, endDate)).enqueue(new Callback<OrdersResponse>() {
            @Override
            public void onResponse(Call<OrdersResponse> call, Response<OrdersResponse> response) {
                if (response.isSuccessful() && response.body() != null) {
                    if (response.body().statusCode == 1) {
                        // An empty list is reported as Event(7) with a message rather than as an
                        // empty Event(6).
                        if (response.body().orders.size() > 0) {
                            statusEvent.postValue(new Event(6, response.body().orders));
                        } else {
                            statusEvent.postValue(new Event(7, "No orders in selected dates"));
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
                Log.d("OrderHistoryAVM", String.valueOf(t.getMessage()));
                statusEvent.postValue(new Event(5, "Probable network error."));
            }
        });

    }
}
