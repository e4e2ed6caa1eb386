/*
 * Binds CancelOrderSheet's title, buttons and progress view from the sheet layout when
 * ButterKnife.bind is called in setupDialog.
 */
package online.weldarel.leafcashier;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class CancelOrderSheet_ViewBinding implements Unbinder {
  public CancelOrderSheet_ViewBinding(CancelOrderSheet target, View source) {
    // Each required lookup fails with the field's description string if its id is absent from the
    // layout; the typed form also casts the found view.
    target.topText = Utils.findRequiredViewAsType(source, R.id.top, "field 'topText'", TextView.class);
    target.yes = Utils.findRequiredViewAsType(source, R.id.yes, "field 'yes'", MaterialButton.class);
    target.no = Utils.findRequiredViewAsType(source, R.id.no, "field 'no'", MaterialButton.class);
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    // Nothing is held, so there is nothing to release.
  }
}
