/*
 * Connects the intro activity to its layout for Butter Knife. The constructor looks up each view
 * in source, stores tv_start and iv_bg in the activity's fields, and attaches debounced click
 * listeners on iv_bg and ly_start that forward to onViewClicked. unbind clears those fields and
 * listeners and may run only once.
 */
package com.welsarex.android_d.intro;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsarex.android_d.R;

public class AppIntroBzhiActivity_ViewBinding implements Unbinder {
  private AppIntroBzhiActivity target;

  private View viewIvBg;

  private View viewLyStart;

  @UiThread
  public AppIntroBzhiActivity_ViewBinding(AppIntroBzhiActivity target) {
    // When no source is given, the views are searched for in the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public AppIntroBzhiActivity_ViewBinding(final AppIntroBzhiActivity target, View source) {
    this.target = target;

    View view;
    target.tvStart = Utils.findRequiredViewAsType(source, R.id.tv_start, "field 'tvStart'", TextView.class);
    // iv_bg is both a field and a click target, so the view is kept in viewIvBg for unbind.
    view = Utils.findRequiredView(source, R.id.iv_bg, "field 'ivBg' and method 'onViewClicked'");
    target.ivBg = Utils.castView(view, R.id.iv_bg, "field 'ivBg'", ImageView.class);
    viewIvBg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // ly_start has no field; it is kept only so its listener can be removed later.
    view = Utils.findRequiredView(source, R.id.ly_start, "method 'onViewClicked'");
    viewLyStart = view;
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
    AppIntroBzhiActivity target = this.target;
    // A second unbind finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvStart = null;
    target.ivBg = null;

    viewIvBg.setOnClickListener(null);
    viewIvBg = null;
    viewLyStart.setOnClickListener(null);
    viewLyStart = null;
  }
}
