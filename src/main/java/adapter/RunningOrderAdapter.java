/*
 * Shows open orders in a RecyclerView and lets them be narrowed by table. allOrders keeps the full
 * list while orders is what gets displayed; OrderFilter computes a subset of allOrders, assigns it
 * to orders and refreshes. Rows show dishes, price, table, customer, waiter and the time with its
 * age, and get a click handler only when a listener is set.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.Filterable;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import application.App;

import handler.RunningOrderClickHandler;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.ref.WeakReference;
import java.util.List;

import mvvm.model.Order;

import online.weldarel.leafcashier.R;

public class RunningOrderAdapter extends RecyclerView.Adapter implements Filterable {

	public WeakReference<Context> contextRef;
	/**
	 * Both start as one list; after a table filter, orders may be a separate list while allOrders
	 * stays unchanged.
	 */
	public List<Order> orders, allOrders;
	public OrderListener listener;

	public RunningOrderAdapter(Context context, List<Order> orders) {
		this.contextRef = new WeakReference<>(context);
		this.orders = orders;  this.allOrders = orders;
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		return new Row(LayoutInflater.from(contextRef.get()).inflate(R.layout.row_running_order, parent, false));
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {

		final Row row = ((Row) holder);

		// Colons in the dish string are shown as comma-space.
		row.dishes.setText(orders.get(position).dishes.replace(":", ", "));
		row.price.setText(orders.get(position).price);
		row.table.setText(orders.get(position).getTable());
		row.name.setText(orders.get(position).customerName);
		row.phone.setText(orders.get(position).customerPhone);
		row.waiter.setText(orders.get(position).waiterName);

		// Shows the time followed by its age, e.g. "(1.5 m ago)". Failures are printed, the time is
		// left empty and the row is still bound.
		try { row.moment.setText(App.formatTimestamp(orders.get(position).moment, false) + " (" + App.timeAgo(orders.get(position).moment) + " ago)"); }
		catch (Exception e) { e.printStackTrace(); row.moment.setText(null); }

		// Rows bound while listener is null get no click handler.
		if (listener != null)
			row.itemView.setOnClickListener(new RunningOrderClickHandler(this, position));
	}

	@Override
	public int getItemCount() { return (orders == null) ? 0 : orders.size(); }

	@Override
	public long getItemId(int position) { return position; }

	/**
	 * Each position gets its own view type; onCreateViewHolder ignores it and always inflates the
	 * same layout.
	 */
	@Override
	public int getItemViewType(int position) { return position; }

	@Override
	public Filter getFilter() {
		return new OrderFilter(this);
	}

	/**
	 * An argument equal to the id R.id.chip0 shows all orders through the filter's "-1"; any other
	 * value is a table number, e.g. 4 keeps orders whose tableNumber is 4. Filtering runs
	 * asynchronously, so orders changes only when the results are published.
	 */
	public void filterByTable(int tableNumber) {
		if (tableNumber == R.id.chip0)
			new OrderFilter(this).filter("-1");
		else
			new OrderFilter(this).filter(String.valueOf(tableNumber));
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
