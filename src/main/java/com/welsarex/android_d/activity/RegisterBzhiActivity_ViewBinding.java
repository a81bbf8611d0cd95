/*
 * Binds RegisterBzhiActivity to its layout. The constructor looks up each required view under a
 * root, stores it in the activity's fields, and attaches debouncing click listeners to eight
 * views, every one of which forwards to onViewClicked. Four of those eight clickable views have no
 * field and are only wired for clicks. unbind reverses all of this: it clears the activity's
 * fields, removes each listener and drops the view references. It may run only once.
 */
package com.welsarex.android_d.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsarex.android_d.R;

public class RegisterBzhiActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, and that null is how a second unbind is
   * detected.
   */
  private RegisterBzhiActivity target;

  /**
   * These clickable views are kept only so that unbind can remove their listeners later.
   */
  private View registerCodeClickView;
  private View imgConfirmchoiceClickView;
  private View rlSpecialClickView;
  private View rlUserClickView;
  private View registrationClickView;
  private View registerClickView;
  private View existingAccountClickView;
  private View privacyUserClickView;

  @UiThread
  public RegisterBzhiActivity_ViewBinding(RegisterBzhiActivity target) {
    // With no explicit root given, views are looked up under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public RegisterBzhiActivity_ViewBinding(final RegisterBzhiActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is not in the layout. The description string names the
    // field and method involved, for that error message.
    view = Utils.findRequiredView(source, R.id.tv_register_code, "field 'tvRegisterCode' and method 'onViewClicked'");
    // The same view is cast to TextView for the field, so a single lookup serves both the field
    // and the listener.
    target.tvRegisterCode = Utils.castView(view, R.id.tv_register_code, "field 'tvRegisterCode'", TextView.class);
    registerCodeClickView = view;
    // DebouncingOnClickListener drops a rapid second tap instead of calling onViewClicked twice,
    // so one quick double tap sends one request.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Edit fields take no clicks, so each one is fetched and typed in a single call.
    target.mEdtPhone = Utils.findRequiredViewAsType(source, R.id.Edt_phone, "field 'mEdtPhone'", EditText.class);
    target.mEdtVerification = Utils.findRequiredViewAsType(source, R.id.Edt_verification, "field 'mEdtVerification'", EditText.class);
    target.mEdtPassword = Utils.findRequiredViewAsType(source, R.id.Edt_password, "field 'mEdtPassword'", EditText.class);
    target.mEdtPasswordagain = Utils.findRequiredViewAsType(source, R.id.Edt_passwordagain, "field 'mEdtPasswordagain'", EditText.class);
    view = Utils.findRequiredView(source, R.id.Img_confirmchoice, "field 'mImgConfirmchoice' and method 'onViewClicked'");
    target.mImgConfirmchoice = Utils.castView(view, R.id.Img_confirmchoice, "field 'mImgConfirmchoice'", ImageView.class);
    imgConfirmchoiceClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_special, "field 'mRlSpecial' and method 'onViewClicked'");
    target.mRlSpecial = Utils.castView(view, R.id.Rl_special, "field 'mRlSpecial'", RelativeLayout.class);
    rlSpecialClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_user, "field 'mRlUser' and method 'onViewClicked'");
    target.mRlUser = Utils.castView(view, R.id.Rl_user, "field 'mRlUser'", RelativeLayout.class);
    rlUserClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These labels sit inside the toggle panels. onViewClicked needs them to swap their text
    // colors.
    target.mTxtSpecial = Utils.findRequiredViewAsType(source, R.id.Txt_special, "field 'mTxtSpecial'", TextView.class);
    target.mTxtUser = Utils.findRequiredViewAsType(source, R.id.Txt_user, "field 'mTxtUser'", TextView.class);
    // The next four views have no field in the activity. They are wired to onViewClicked only.
    view = Utils.findRequiredView(source, R.id.Txt_registerration, "method 'onViewClicked'");
    registrationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Txt_register, "method 'onViewClicked'");
    registerClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Txt_existing_account, "method 'onViewClicked'");
    existingAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Txt_privacy_user, "method 'onViewClicked'");
    privacyUserClickView = view;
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
    RegisterBzhiActivity target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields lets the views be released while the activity object
    // itself still exists.
    target.tvRegisterCode = null;
    target.mEdtPhone = null;
    target.mEdtVerification = null;
    target.mEdtPassword = null;
    target.mEdtPasswordagain = null;
    target.mImgConfirmchoice = null;
    target.mRlSpecial = null;
    target.mRlUser = null;
    target.mTxtSpecial = null;
    target.mTxtUser = null;

    // Each listener is removed before its reference is dropped, so the views stop pointing back at
    // the activity.
    registerCodeClickView.setOnClickListener(null);
    registerCodeClickView = null;
    imgConfirmchoiceClickView.setOnClickListener(null);
    imgConfirmchoiceClickView = null;
    rlSpecialClickView.setOnClickListener(null);
    rlSpecialClickView = null;
    rlUserClickView.setOnClickListener(null);
    rlUserClickView = null;
    registrationClickView.setOnClickListener(null);
    registrationClickView = null;
    registerClickView.setOnClickListener(null);
    registerClickView = null;
    existingAccountClickView.setOnClickListener(null);
    existingAccountClickView = null;
    privacyUserClickView.setOnClickListener(null);
    privacyUserClickView = null;
  }
}
