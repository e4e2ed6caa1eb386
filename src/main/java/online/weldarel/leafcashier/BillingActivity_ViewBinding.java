package online.weldarel.leafcashier;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import e.b.a;

public class BillingActivity_ViewBinding implements Unbinder {
  public BillingActivity_ViewBinding(BillingActivity activity, View view) {
    activity.toolbar = a.a(view, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    activity.location = a.a(view, R.id.location, "field 'location'", TextView.class);
    activity.recycler = a.a(view, R.id.recycler, "field 'recycler'", RecyclerView.class);
    // The quoted name is the field, not the id: cnf fills confirm.
    activity.confirm = a.a(view, R.id.cnf, "field 'confirm'", MaterialButton.class);
    activity.total = a.a(view, R.id.total, "field 'total'", TextView.class);
    activity.table = a.a(view, R.id.table, "field 'table'", TextView.class);
    activity.name = a.a(view, R.id.name, "field 'name'", TextView.class);
    activity.phone = a.a(view, R.id.phone, "field 'phone'", TextView.class);
    activity.moment = a.a(view, R.id.moment, "field 'moment'", TextView.class);
    activity.progressBar = a.a(view, R.id.progress2, "field 'progressBar'", ProgressBar.class);
    // root and the three bottom panels are bound without a class argument, matching their declared
    // View type.
    activity.root = a.a(view, R.id.root, "field 'root'");
    activity.unBilledBottom = a.a(view, R.id.bottom, "field 'unBilledBottom'");
    activity.billedBottom = a.a(view, R.id.bottom2, "field 'billedBottom'");
    activity.cancelledBottom = a.a(view, R.id.bottom3, "field 'cancelledBottom'");
    activity.orderTotal = a.a(view, R.id.orderTotal, "field 'orderTotal'", TextView.class);
    activity.discountTotal = a.a(view, R.id.discountTotal, "field 'discountTotal'", TextView.class);
    activity.finalTotal = a.a(view, R.id.finalTotal, "field 'finalTotal'", TextView.class);
    activity.waiter = a.a(view, R.id.waiter, "field 'waiter'", TextView.class);
    activity.cancel = a.a(view, R.id.cancel, "field 'cancel'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    // Nothing is held, so there is nothing to release.
  }
}
