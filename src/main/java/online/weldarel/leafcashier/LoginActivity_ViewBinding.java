/*
 * Binds LoginActivity's root, progress bar, two text fields and login button from the activity's
 * content view when ButterKnife.bind(this) runs in onCreate.
 */
package online.weldarel.leafcashier;

import android.view.View;
import android.widget.EditText;
import android.widget.ProgressBar;

import butterknife.Unbinder;

import com.google.android.material.button.MaterialButton;

import butterknife.internal.Utils;

public class LoginActivity_ViewBinding implements Unbinder {
  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    // root is kept as a plain View because it serves only as the Snackbar anchor and as the source
    // of the window token for hiding the keyboard.
    target.root = Utils.findRequiredView(source, R.id.root, "field 'root'");
    // A typed lookup casts the found view to the given class, and throws using the description
    // string if the id is missing.
    target.progress = Utils.findRequiredViewAsType(source, R.id.progress, "field 'progress'", ProgressBar.class);
    target.passText = Utils.findRequiredViewAsType(source, R.id.password, "field 'passText'", EditText.class);
    target.usernameText = Utils.findRequiredViewAsType(source, R.id.username, "field 'usernameText'", EditText.class);
    target.authButton = Utils.findRequiredViewAsType(source, R.id.login, "field 'authButton'", MaterialButton.class);
  }

  @Override
  public void unbind() {
    // Nothing is held, so there is nothing to release.
  }
}
