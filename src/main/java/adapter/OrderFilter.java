/*
 * Narrows a RunningOrderAdapter to one table: performFiltering builds a subset of
 * adapter.allOrders, then publishResults assigns it to adapter.orders and redraws. The constraint
 * "-1" means all orders.
 */
package adapter;

import android.widget.Filter;

import java.util.LinkedList;
import java.util.List;

import mvvm.model.Order;

public class OrderFilter extends Filter {

	private final RunningOrderAdapter adapter;

	public OrderFilter(RunningOrderAdapter adapter) {
		super();
		this.adapter = adapter;
	}

	@Override
	public FilterResults performFiltering(CharSequence constraint) {

		// The constraint must be a decimal integer; any other text throws NumberFormatException.
		Integer filterTable = Integer.parseInt(constraint.toString());

		// Runs on a worker thread, so only publishResults replaces adapter.orders.
		List<Order> filteredList;
		// With -1 the result is allOrders itself, so orders and allOrders end up as the same list
		// object.
		if (filterTable == -1)
			filteredList = adapter.allOrders;

		else {
			filteredList = new LinkedList<>();
			for (Order order : adapter.allOrders) {
				if (order.tableNumber == filterTable)
					filteredList.add(order);
			}
		}

		FilterResults filterResults = new FilterResults();
		filterResults.values = filteredList;
		return filterResults;
	}

	@Override
	public void publishResults(CharSequence constraint, FilterResults results) {
		adapter.orders = (List<Order>) results.values;
		adapter.notifyDataSetChanged();
	}
}
