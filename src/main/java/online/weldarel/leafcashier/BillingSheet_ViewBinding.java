/*
 * Binds BillingSheet's view fields from its inflated sheet. ButterKnife.bind finds this class by
 * name and calls the constructor with the target and its content view.
 */
package online.weldarel.leafcashier;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.ChipGroup;

import butterknife.internal.Utils;

public class BillingSheet_ViewBinding implements Unbinder {
  /**
   * Each lookup finds a view by id and casts it to the field's type. A required view missing from
   * the layout raises an error whose message names the field through the given description string.
   */
  public BillingSheet_ViewBinding(BillingSheet target, View source) {
    target.head = Utils.findRequiredViewAsType(source, R.id.head, "field 'head'", TextView.class);
    target.priceText = Utils.findRequiredViewAsType(source, R.id.price, "field 'priceText'", TextView.class);
    target.group = Utils.findRequiredViewAsType(source, R.id.group, "field 'group'", ChipGroup.class);
    target.discount = Utils.findRequiredViewAsType(source, R.id.discount, "field 'discount'", EditText.class);
    target.confirm = Utils.findRequiredViewAsType(source, R.id.cnf, "field 'confirm'", MaterialButton.class);
    // progress is bound as a plain View because only its visibility is changed.
    target.progress = Utils.findRequiredView(source, R.id.progress, "field 'progress'");
  }

  @Override
  public void unbind() {
    // Nothing is held, so there is nothing to release.
  }
}
