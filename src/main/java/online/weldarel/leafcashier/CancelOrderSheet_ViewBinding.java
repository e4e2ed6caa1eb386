package online.weldarel.leafcashier;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import e.b.a;

/**
 * Binds CancelOrderSheet's annotated fields. These ids must exist in sheet_cancel_order.
 */
public class CancelOrderSheet_ViewBinding implements Unbinder {
  public CancelOrderSheet_ViewBinding(CancelOrderSheet target, View source) {
    target.topText = a.a(source, R.id.top, "field 'topText'", TextView.class);
    target.yes = a.a(source, R.id.yes, "field 'yes'", MaterialButton.class);
    target.no = a.a(source, R.id.no, "field 'no'", MaterialButton.class);
    // progress is typed as View, so no class is passed.
    target.progress = a.a(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    // Nothing is held, so there is nothing to release.
  }
}
