/*
 * Finds the email, password, repeat-password, sign-up button and two toggle buttons in
 * RegisterWithQRCodeActivity's layout and assigns them to the activity, releasing them on unbind.
 */
package garlelia.com.consultancymanageradmin.Activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import mehdi.sakout.fancybuttons.FancyButton;

import garlelia.com.consultancymanageradmin.R;

public class RegisterWithQRCodeActivity_ViewBinding implements Unbinder {
  private RegisterWithQRCodeActivity target;

  /**
   * Uses the window's decor view as search root, so the content view must already be set.
   */
  public RegisterWithQRCodeActivity_ViewBinding(RegisterWithQRCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RegisterWithQRCodeActivity_ViewBinding(RegisterWithQRCodeActivity target, View source) {
    this.target = target;

    // Every lookup is required: if any of these ids is missing from the layout, or the view is not
    // of the named class, construction stops with an exception and the later fields stay
    // unassigned.
    target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", EditText.class);
    target.password = Utils.findRequiredViewAsType(source, R.id.password, "field 'password'", EditText.class);
    target.rePassword = Utils.findRequiredViewAsType(source, R.id.rePassword, "field 'rePassword'", EditText.class);
    target.signUp = Utils.findRequiredViewAsType(source, R.id.btnSignUp, "field 'signUp'", FancyButton.class);
    target.passwordToggleButton = Utils.findRequiredViewAsType(source, R.id.passwordToggleButton, "field 'passwordToggleButton'", ToggleButton.class);
    target.rePasswordToggleButton = Utils.findRequiredViewAsType(source, R.id.rePasswordToggleButton, "field 'rePasswordToggleButton'", ToggleButton.class);
  }

  @Override
  public void unbind() {
    RegisterWithQRCodeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the views so that a repeated unbind hits the null check above.
    this.target = null;

    target.email = null;
    target.password = null;
    target.rePassword = null;
    target.signUp = null;
    target.passwordToggleButton = null;
    target.rePasswordToggleButton = null;
  }
}
