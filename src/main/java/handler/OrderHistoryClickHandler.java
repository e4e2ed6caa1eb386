package handler;

import android.view.View;

import adapter.OrderHistoryAdapter;

/**
 * A history row's click: hands the order at its position to the adapter's listener.
 */
public class OrderHistoryClickHandler implements View.OnClickListener {

    public final OrderHistoryAdapter adapter;
    public final int position;

    public OrderHistoryClickHandler(OrderHistoryAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onOrderSelected(adapter.orders.get(position));
    }
}
