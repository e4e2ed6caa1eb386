/*
 * Lists the items of an order, each inflated from row_order_item, showing name, quantity and a
 * line total. The flag given at construction decides whether online or local unit prices are used
 * for every row.
 */
package adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.lang.ref.WeakReference;
import java.util.List;

import mvvm.model.OrderItem;

import online.weldarel.leafcashier.R;

public class OrderItemAdapter extends RecyclerView.Adapter {

	public WeakReference<Context> contextRef;
	public List<OrderItem> items;
	public boolean useOnlinePrice = false;

	public OrderItemAdapter(Context context, List<OrderItem> items, boolean useOnlinePrice) {
		this.contextRef = new WeakReference<>(context);
		this.items = items; this.useOnlinePrice = useOnlinePrice;

		// With stable ids on, getItemId returns the position, so an item's id follows its index
		// rather than the item.
		setHasStableIds(true);
	}

	@Override
	public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

		return new Row(LayoutInflater.from(contextRef.get()).inflate(R.layout.row_order_item, parent, false));
	}

	@Override
	public void onBindViewHolder(final RecyclerView.ViewHolder holder, int itemIndex) {

		final Row row = ((Row) holder);
		final OrderItem item = items.get(itemIndex);


		row.name.setText(item.getName());
		row.quantity.setText(String.valueOf(item.quantity));

		// Line total is unit price times quantity, e.g. a local price of 120 with quantity 3 shows
		// "360".
		row.price.setText(String.valueOf((useOnlinePrice ? item.getOnlinePrice() : item.getLocalPrice()) * item.quantity));
	}

	@Override
	public int getItemCount() {
		// A null list shows no rows.
		return (items == null) ? 0 : items.size();
	}

	@Override
	public long getItemId(int position) { return position; }

	public class Row extends RecyclerView.ViewHolder {

		@BindView(R.id.root)			public View root;
		@BindView(R.id.name)			public TextView name;
		@BindView(R.id.price)			public TextView price;
		@BindView(R.id.quantity)		public TextView quantity;



		public Row(View itemView) {
			super(itemView);

			ButterKnife.bind(this, itemView);
		}

	}

}
