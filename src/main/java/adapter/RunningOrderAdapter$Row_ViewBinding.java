/*
 * Fills the seven TextView fields of a RunningOrderAdapter.Row by id when the binding is
 * constructed, which ButterKnife.bind in Row's constructor triggers.
 */
package adapter;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import online.weldarel.leafcashier.R;

public class RunningOrderAdapter$Row_ViewBinding implements Unbinder {

  /**
   * Each lookup throws if the id is missing or the view is not a TextView, naming the field, so
   * row_running_order must keep every one of these ids.
   */
  public RunningOrderAdapter$Row_ViewBinding(RunningOrderAdapter.Row target, View source) {

		target.price=Utils.findRequiredViewAsType(source,R.id.price,"field 'price'",TextView.class);
		target.table=Utils.findRequiredViewAsType(source,R.id.table,"field 'table'",TextView.class);
		target.dishes=Utils.findRequiredViewAsType(source,R.id.dishes,"field 'dishes'",TextView.class);
		target.phone=Utils.findRequiredViewAsType(source,R.id.phone,"field 'phone'",TextView.class);
		target.name=Utils.findRequiredViewAsType(source,R.id.name,"field 'name'",TextView.class);
		target.moment=Utils.findRequiredViewAsType(source,R.id.moment,"field 'moment'",TextView.class);
		target.waiter=Utils.findRequiredViewAsType(source,R.id.waiter,"field 'waiter'",TextView.class);
	}

	@Override
	public void unbind() {
		// Nothing is held, so there is nothing to release.
	}
}
