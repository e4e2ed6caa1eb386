package handler;

import android.view.View;

import adapter.RunningOrderAdapter;

/**
 * A running order row's click: hands the order at its position to the adapter's listener.
 */
public class RunningOrderClickHandler implements View.OnClickListener {

    public final RunningOrderAdapter adapter;
    public final int position;

    public RunningOrderClickHandler(RunningOrderAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        adapter.listener.onOrderSelected(adapter.orders.get(position));
    }
}
