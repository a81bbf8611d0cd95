/*
 * Binds a LogInBzhiActivity to its layout. The constructor stores four looked-up views into the
 * activity's fields. It also attaches a debouncing click listener to five more views, and every
 * one of those listeners forwards to the activity's single onViewClicked handler. unbind reverses
 * this by clearing the activity's fields and detaching the listeners, and it can succeed only once
 * per binding.
 */
package com.welsarex.android_d.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsarex.android_d.R;

public class LogInBzhiActivity_ViewBinding implements Unbinder {
  private LogInBzhiActivity target;

  /**
   * The five clickable views are kept here only so that unbind can later remove their listeners.
   */
  private View txtRetrievePassword;

  private View txtLogin;

  private View txtRegister;

  private View txtHome;

  private View lyLoginPrivacy;

  @UiThread
  public LogInBzhiActivity_ViewBinding(LogInBzhiActivity target) {
    // Without an explicit source, the window's decor view is searched, so the activity's content
    // view must already be set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public LogInBzhiActivity_ViewBinding(final LogInBzhiActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is absent or the view has another type, and the
    // quoted text names the field in that error.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.Edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.Edt_password, "field 'mEdtPassword'", EditText.class);
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mTvPhone'", TextView.class);
    target.btn_checkbox = Utils.findRequiredViewAsType(source, R.id.btn_checkbox, "field 'btn_checkbox'", CheckBox.class);
    View view;
    view = Utils.findRequiredView(source, R.id.Txt_retrieve_password, "method 'onViewClicked'");
    txtRetrievePassword = view;
    // The debouncing listener keeps rapid repeat taps from each reaching the handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five views share this handler, so it must tell them apart by the id of p0.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Txt_login, "method 'onViewClicked'");
    txtLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Txt_register, "method 'onViewClicked'");
    txtRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Txt_Home, "method 'onViewClicked'");
    txtHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_login_privacy, "method 'onViewClicked'");
    lyLoginPrivacy = view;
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
    LogInBzhiActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first marks this binding as spent before the fields and listeners are
    // cleared.
    this.target = null;

    target.mEdtPhone = null;
    target.mEdtPassword = null;
    target.mTvPhone = null;
    target.btn_checkbox = null;

    // Removing the listeners stops the views from holding the anonymous classes, which reference
    // the activity.
    txtRetrievePassword.setOnClickListener(null);
    txtRetrievePassword = null;
    txtLogin.setOnClickListener(null);
    txtLogin = null;
    txtRegister.setOnClickListener(null);
    txtRegister = null;
    txtHome.setOnClickListener(null);
    txtHome = null;
    lyLoginPrivacy.setOnClickListener(null);
    lyLoginPrivacy = null;
  }
}
