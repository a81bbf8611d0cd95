/*
 * Binds RetrievePasswordBzhiActivity to its layout. It looks up five views into the activity's
 * fields and routes clicks on the code button and Txt_confirm through debouncing listeners to
 * onViewClicked. unbind clears those fields and listeners, and throws if it is called a second
 * time.
 */
package com.welsarex.android_d.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsarex.android_d.R;

public class RetrievePasswordBzhiActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. It becomes null after unbind, which is how a repeat call is
   * detected.
   */
  private RetrievePasswordBzhiActivity target;

  /**
   * These are kept only so that unbind can detach their listeners.
   */
  private View registerCodeClickView;
  private View confirmClickView;

  @UiThread
  public RetrievePasswordBzhiActivity_ViewBinding(RetrievePasswordBzhiActivity target) {
    // With no explicit root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RetrievePasswordBzhiActivity_ViewBinding(final RetrievePasswordBzhiActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.Edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtVerification = Utils.findRequiredViewAsType(source, R.id.Edt_verification, "field 'mEdtVerification'", EditText.class);
    // The code button is both a field and a click source, so one lookup feeds both.
    view = Utils.findRequiredView(source, R.id.tv_register_code, "field 'mTvRegisterCode' and method 'onViewClicked'");
    target.mTvRegisterCode = Utils.castView(view, R.id.tv_register_code, "field 'mTvRegisterCode'", TextView.class);
    registerCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.Edt_password, "field 'mEdtPassword'", EditText.class);
    target.mEdtPasswordagain = Utils.findRequiredViewAsType(source, R.id.Edt_passwordagain, "field 'mEdtPasswordagain'", EditText.class);
    // Txt_confirm has no field in the activity and is wired for clicks only.
    view = Utils.findRequiredView(source, R.id.Txt_confirm, "method 'onViewClicked'");
    confirmClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    RetrievePasswordBzhiActivity target = this.target;
    // A second unbind throws instead of doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtVerification = null;
    target.mTvRegisterCode = null;
    target.mEdtPassword = null;
    target.mEdtPasswordagain = null;

    // Each listener is removed before its reference is dropped, so the views no longer reach the
    // activity.
    registerCodeClickView.setOnClickListener(null);
    registerCodeClickView = null;
    confirmClickView.setOnClickListener(null);
    confirmClickView = null;
  }
}
