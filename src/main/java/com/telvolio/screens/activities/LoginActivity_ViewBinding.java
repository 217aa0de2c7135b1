/*
 * Wires the login screen's views into a LoginActivity, routes clicks on five of them to its single
 * onClick method, and undoes both on unbind. The constructor finds each view by id under the given
 * root view, casts it to the field's type and stores it on the target. Clickable views are also
 * kept in this object's own fields, so unbind can remove their listeners after the target's fields
 * are cleared. Call unbind at most once per binding, since a second call throws.
 */
package com.telvolio.screens.activities;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.alianza.passenger.R;
import com.telvolio.screens.helpers.widgets.FontEditText;
import com.telvolio.screens.helpers.widgets.FontTextView;
import com.facebook.login.widget.LoginButton;
import com.hbb20.CountryCodePicker;

public class LoginActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. Null afterwards marks the bindings as cleared.
   */
  private LoginActivity target;

  /**
   * This and the four fields below hold the clickable views separately, so unbind can still detach
   * their listeners after the matching target fields are nulled.
   */
  private View loginBtnView;

  private View forgotPassView;

  private View registerView;

  private View requestDemoView;

  private View ivShowPasswordView;

  public LoginActivity_ViewBinding(LoginActivity target, View source) {
    this.target = target;

    // Each required lookup throws with the quoted field name if the layout lacks the id. A layout
    // change that drops one of these views therefore fails here at bind time, not later with a
    // null.
    target.loginButton = Utils.findRequiredViewAsType(source, R.id.login_button, "field 'loginButton'", LoginButton.class);
    target.phoneNumberEt = Utils.findRequiredViewAsType(source, R.id.phoneNumberEt, "field 'phoneNumberEt'", FontEditText.class);
    target.pinCodeTv = Utils.findRequiredViewAsType(source, R.id.pinCodeTv, "field 'pinCodeTv'", FontEditText.class);
    View view;
    // Finding and casting are split so the same raw View can be typed into the target field and
    // also given the click listener.
    view = Utils.findRequiredView(source, R.id.loginBtn, "field 'loginBtn' and method 'onClick'");
    target.loginBtn = Utils.castView(view, R.id.loginBtn, "field 'loginBtn'", FontTextView.class);
    loginBtnView = view;
    // The debouncing listener ignores clicks that follow too quickly, so a rapid double tap does
    // not run onClick twice. All five views share one onClick, which must tell them apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.forgotPassTv, "field 'forgotPassTv' and method 'onClick'");
    target.forgotPassTv = Utils.castView(view, R.id.forgotPassTv, "field 'forgotPassTv'", FontTextView.class);
    forgotPassView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.registerBtn, "field 'registerBtn' and method 'onClick'");
    target.registerBtn = Utils.castView(view, R.id.registerBtn, "field 'registerBtn'", FontTextView.class);
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.requestDemoBtn, "field 'requestDemoBtn' and method 'onClick'");
    target.requestDemoBtn = Utils.castView(view, R.id.requestDemoBtn, "field 'requestDemoBtn'", FontTextView.class);
    requestDemoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // topView and ccpLogin get no listener, so they need no extra field here and unbind only nulls
    // them.
    target.topView = Utils.findRequiredView(source, R.id.topView, "field 'topView'");
    target.ccpLogin = Utils.findRequiredViewAsType(source, R.id.ccpLogin, "field 'ccpLogin'", CountryCodePicker.class);
    view = Utils.findRequiredView(source, R.id.ivShowPassword, "field 'ivShowPassword' and method 'onClick'");
    target.ivShowPassword = Utils.castView(view, R.id.ivShowPassword, "field 'ivShowPassword'", ImageView.class);
    ivShowPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // A repeated unbind throws instead of passing silently, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so any later unbind call hits the guard above.
    this.target = null;

    target.loginButton = null;
    target.phoneNumberEt = null;
    target.pinCodeTv = null;
    target.loginBtn = null;
    target.forgotPassTv = null;
    target.registerBtn = null;
    target.requestDemoBtn = null;
    target.topView = null;
    target.ccpLogin = null;
    target.ivShowPassword = null;

    // Listeners are detached because each anonymous listener captures the target activity. The
    // views are then dropped from this object.
    loginBtnView.setOnClickListener(null);
    loginBtnView = null;
    forgotPassView.setOnClickListener(null);
    forgotPassView = null;
    registerView.setOnClickListener(null);
    registerView = null;
    requestDemoView.setOnClickListener(null);
    requestDemoView = null;
    ivShowPasswordView.setOnClickListener(null);
    ivShowPasswordView = null;
  }
}
