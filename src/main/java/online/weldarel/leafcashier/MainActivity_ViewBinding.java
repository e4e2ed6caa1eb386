/*
 * Binds MainActivity's profile text views and its two navigation buttons from the activity layout
 * when ButterKnife.bind(this) runs in onCreate.
 */
package online.weldarel.leafcashier;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import butterknife.internal.Utils;

public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    // running and history are plain Views because they are used only as click targets.
    target.running = Utils.findRequiredView(source, R.id.btnRunning, "field 'running'");
    target.history = Utils.findRequiredView(source, R.id.btnHistory, "field 'history'");
    TextView badgeHistory = Utils.findRequiredViewAsType(source, R.id.badgeHistory, "field 'badgeHistory'", TextView.class);
    // Each typed lookup casts to TextView and throws with the field's description string if the id
    // is missing from the layout.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", TextView.class);
    target.revenue = Utils.findRequiredViewAsType(source, R.id.revenue, "field 'revenue'", TextView.class);
    target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
    target.restro = Utils.findRequiredViewAsType(source, R.id.restro, "field 'restro'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nothing is held, so there is nothing to release.
  }
}
