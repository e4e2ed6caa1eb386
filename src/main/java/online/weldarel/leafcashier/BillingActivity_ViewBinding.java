/*
 * Fills the view fields of BillingActivity from its layout, one lookup per field, using the same
 * ids as the activity's @BindView annotations. ButterKnife.bind finds this class by the activity's
 * class name plus "_ViewBinding" and calls the constructor with the activity and its decor view.
 */
package online.weldarel.leafcashier;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class BillingActivity_ViewBinding implements Unbinder {
  public BillingActivity_ViewBinding(BillingActivity activity, View view) {
    // Each required lookup throws IllegalStateException naming the field when the id is missing
    // from the layout, and the typed form also fails when the view has a different class, so a
    // layout change is caught at bind time.
    activity.toolbar = Utils.findRequiredViewAsType(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.location = Utils.findRequiredViewAsType(view, R.id.location, "field 'location'", TextView.class);
    activity.recycler = Utils.findRequiredViewAsType(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
    activity.confirm = Utils.findRequiredViewAsType(view, R.id.cnf, "field 'confirm'", MaterialButton.class);
    activity.total = Utils.findRequiredViewAsType(view, R.id.total, "field 'total'", TextView.class);
    activity.table = Utils.findRequiredViewAsType(view, R.id.table, "field 'table'", TextView.class);
    activity.name = Utils.findRequiredViewAsType(view, R.id.name, "field 'name'", TextView.class);
    activity.phone = Utils.findRequiredViewAsType(view, R.id.phone, "field 'phone'", TextView.class);
    activity.moment = Utils.findRequiredViewAsType(view, R.id.moment, "field 'moment'", TextView.class);
    activity.progressBar = Utils.findRequiredViewAsType(view, R.id.progress2, "field 'progressBar'", ProgressBar.class);
    // These four are bound as plain View, so no type check is made for them.
    activity.root = Utils.findRequiredView(view, R.id.root, "field 'root'");
    activity.unBilledBottom = Utils.findRequiredView(view, R.id.bottom, "field 'unBilledBottom'");
    activity.billedBottom = Utils.findRequiredView(view, R.id.bottom2, "field 'billedBottom'");
    activity.cancelledBottom = Utils.findRequiredView(view, R.id.bottom3, "field 'cancelledBottom'");
    activity.orderTotal = Utils.findRequiredViewAsType(view, R.id.orderTotal, "field 'orderTotal'", TextView.class);
    activity.discountTotal = Utils.findRequiredViewAsType(view, R.id.discountTotal, "field 'discountTotal'", TextView.class);
    activity.finalTotal = Utils.findRequiredViewAsType(view, R.id.finalTotal, "field 'finalTotal'", TextView.class);
    activity.waiter = Utils.findRequiredViewAsType(view, R.id.waiter, "field 'waiter'", TextView.class);
    // All 19 @BindView fields of the activity are assigned above, so none is left null after a
    // successful bind.
    activity.cancel = Utils.findRequiredViewAsType(view, R.id.cancel, "field 'cancel'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    // Nothing is held, so there is nothing to release.
  }
}
