package online.weldarel.leafcashier;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import e.b.a;

/**
 * Binds MainActivity's annotated fields. The ids must exist in activity_main.
 */
public class MainActivity_ViewBinding implements Unbinder {
  public MainActivity_ViewBinding(MainActivity target, View source) {
    target.running = a.a(source, R.id.btnRunning, "field 'running'");
    target.history = a.a(source, R.id.btnHistory, "field 'history'");
    // badgeHistory is looked up by id even though it is only held in a local variable, so the
    // layout must still contain it.
    TextView badgeHistory = a.a(source, R.id.badgeHistory, "field 'badgeHistory'", TextView.class);
    target.name = a.a(source, R.id.name, "field 'name'", TextView.class);
    target.revenue = a.a(source, R.id.revenue, "field 'revenue'", TextView.class);
    target.phone = a.a(source, R.id.phone, "field 'phone'", TextView.class);
    target.restro = a.a(source, R.id.restro, "field 'restro'", TextView.class);
  }

  @Override
  public void unbind() {
    // Nothing is held, so there is nothing to release.
  }
}
