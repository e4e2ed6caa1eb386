/*
 * Binds the root view and the name, price and quantity TextViews of an OrderItemAdapter.Row by id
 * when the binding is constructed.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.weldarel.leafcashier.R;

public class OrderItemAdapter$Row_ViewBinding implements Unbinder {

  public OrderItemAdapter$Row_ViewBinding(OrderItemAdapter.Row target, View source) {

		// root is looked up with no type check; the other three must be TextViews or the lookup
		// throws.
		target.root=Utils.findRequiredView(source,R.id.root,"field 'root'");
		target.name=Utils.findRequiredViewAsType(source,R.id.name,"field 'name'",TextView.class);
		target.price=Utils.findRequiredViewAsType(source,R.id.price,"field 'price'",TextView.class);
		target.quantity=Utils.findRequiredViewAsType(source,R.id.quantity,"field 'quantity'",TextView.class);
	}

	@Override
	public void unbind() {
		// Nothing is held, so there is nothing to release.
	}
}
