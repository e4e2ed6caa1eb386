/*
 * Shows past orders in a RecyclerView, one row per entry of orders, each with a paid layout or a
 * failed layout. The view type that getItemViewType returns is itself a layout id, and
 * onCreateViewHolder inflates it directly. onBindViewHolder then fills the Row's bound TextViews
 * and attaches a click handler that carries the adapter and the row position.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import application.App;

import handler.OrderHistoryClickHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.ref.WeakReference;
import java.util.List;

import mvvm.model.Order;

import online.weldarel.leafcashier.R;

public class OrderHistoryAdapter extends RecyclerView.Adapter {

	/**
	 * Held weakly so the adapter does not keep the context alive; it must still be reachable when
	 * onCreateViewHolder inflates rows.
	 */
	public WeakReference<Context> contextRef;
	public List<Order> orders, allOrders;
	public OrderListener listener;

	public OrderHistoryAdapter(Context context, List<Order> orders) {
		this.contextRef = new WeakReference<>(context);
		// Both fields start out as the same list object.
		this.orders = orders;  this.allOrders = orders;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		return new Row(LayoutInflater.from(contextRef.get()).inflate(viewType, parent, false));
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

		final Row row = ((Row) holder);

		// Colons in the dish string become comma-space, e.g. "Soup:Rice" shows as "Soup, Rice".
		row.dishes.setText(orders.get(position).dishes.replace(":", ", "));
		// Only paid rows get a price; on the failed layout the price view keeps whatever text it
		// already has.
		if (getItemViewType(position) == R.layout.row_complete_order)
			row.price.setText(orders.get(position).price);
		row.table.setText(orders.get(position).getTable());
		row.name.setText(orders.get(position).customerName);
		row.phone.setText(orders.get(position).customerPhone);
		row.waiter.setText(orders.get(position).waiterName);

		// formatTimestamp expects seconds since the epoch. A parse or format failure leaves the time
		// empty.
		try { row.moment.setText(App.formatTimestamp(orders.get(position).moment, true)); }
		catch (Exception ignored) { row.moment.setText(null); }
		// The handler receives the position, not the Order, so it looks the order up when clicked.
		row.itemView.setOnClickListener(new OrderHistoryClickHandler(this, position));
	}

	@Override
	public int getItemCount() { return (orders == null) ? 0 : orders.size(); }

	@Override
	public long getItemId(int position) { return position; }

	@Override
	public int getItemViewType(int position) {
		// STATUS_PAID selects the complete-order layout; every other status selects the
		// failed-order layout.
		return (allOrders.get(position).status == Order.STATUS_PAID) ? R.layout.row_complete_order : R.layout.row_failed_order;
	}

	public class Row extends RecyclerView.ViewHolder {

		@BindView(R.id.price)		public TextView price;
		@BindView(R.id.table)		public TextView table;
		@BindView(R.id.dishes)		public TextView dishes;
		@BindView(R.id.phone)		public TextView phone;
		@BindView(R.id.name)		public TextView name;
		@BindView(R.id.moment)		public TextView moment;
		@BindView(R.id.waiter)		public TextView waiter;

		public Row(View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);
		}

	}

	public interface OrderListener {
		void onOrderSelected(Order order);
	}

}
