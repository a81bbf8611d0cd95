/*
 * Connects MainBzhiActivity's views to its fields and clicks, and later undoes that. The
 * two-argument constructor looks up each id under the given root and stores the view in the
 * activity's field. Any missing id, or any view of the wrong class, throws there and then. The
 * five clickable views get a debouncing listener that forwards to target.onViewClicked. They are
 * also kept in this object's own fields so that unbind can remove those listeners, and unbind may
 * run only once.
 */
package com.welsarex;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsarex.android_d.R;

/**
 * Binds the main screen's tab bar: the icons and labels of the four tabs, the unread badge and
 * the voice search button; the search button and the four tabs go to onViewClicked.
 */
public class MainBzhiActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled; unbind sets it to null, and that null is how a second
   * unbind is detected.
   */
  private MainBzhiActivity target;

  /**
   * Kept only so unbind can detach the listener set on Rl_search; the four tab-row fields below
   * serve the same purpose, and those rows have no field in the activity at all.
   */
  private View viewRlSearch;

  private View viewLlHomePage;

  private View viewLlInformation;

  private View viewLlCollect;

  private View viewLlMine;

  /**
   * Uses the window's decor view as the root, so every id looked up below must be somewhere in the
   * activity's current content.
   */
  @UiThread
  public MainBzhiActivity_ViewBinding(MainBzhiActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainBzhiActivity_ViewBinding(final MainBzhiActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType throws IllegalStateException naming the field when the id is
    // missing or the view is not of the given class, so a layout change breaks binding at once
    // instead of leaving a null field.
    target.mImgHomePage = Utils.findRequiredViewAsType(source, R.id.Img_home_page, "field 'mImgHomePage'", ImageView.class);
    target.mTxtHomePage = Utils.findRequiredViewAsType(source, R.id.Txt_home_page, "field 'mTxtHomePage'", TextView.class);
    target.mImgInformation = Utils.findRequiredViewAsType(source, R.id.Img_information, "field 'mImgInformation'", ImageView.class);
    target.mTxtInformation = Utils.findRequiredViewAsType(source, R.id.Txt_information, "field 'mTxtInformation'", TextView.class);
    target.mImgCollect = Utils.findRequiredViewAsType(source, R.id.Img_collect, "field 'mImgCollect'", ImageView.class);
    target.mTxtCollect = Utils.findRequiredViewAsType(source, R.id.Txt_collect, "field 'mTxtCollect'", TextView.class);
    target.mImgMine = Utils.findRequiredViewAsType(source, R.id.Img_mine, "field 'mImgMine'", ImageView.class);
    target.mTxtMine = Utils.findRequiredViewAsType(source, R.id.Txt_mine, "field 'mTxtMine'", TextView.class);
    target.mImgSearch = Utils.findRequiredViewAsType(source, R.id.Img_search, "field 'mImgSearch'", ImageView.class);
    // Rl_search is both a field and a click target: findRequiredView fetches it with a message
    // naming both uses, then castView checks that it is a RelativeLayout.
    view = Utils.findRequiredView(source, R.id.Rl_search, "field 'mRlSearch' and method 'onViewClicked'");
    target.mRlSearch = Utils.castView(view, R.id.Rl_search, "field 'mRlSearch'", RelativeLayout.class);
    viewRlSearch = view;
    // The anonymous listener captures target, so while it is attached the view keeps the activity
    // reachable; DebouncingOnClickListener drops a click that arrives before the re-enable it
    // posts to the main thread has run, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The badge text view is bound as a plain field with no listener.
    target.mTxtInformationnum = Utils.findRequiredViewAsType(source, R.id.Txt_informationnum, "field 'mTxtInformationnum'", TextView.class);
    // The four tab rows are looked up only for their clicks; since all five listeners call the
    // same method, onViewClicked must tell them apart by view id.
    view = Utils.findRequiredView(source, R.id.Ll_home_page, "method 'onViewClicked'");
    viewLlHomePage = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Ll_information, "method 'onViewClicked'");
    viewLlInformation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Ll_collect, "method 'onViewClicked'");
    viewLlCollect = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Ll_mine, "method 'onViewClicked'");
    viewLlMine = view;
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
    // Copies target to a local and clears the field first, so a repeat call fails fast with
    // IllegalStateException.
    MainBzhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all eleven activity fields the constructor set, so the activity no longer points at
    // views of the released layout.
    target.mImgHomePage = null;
    target.mTxtHomePage = null;
    target.mImgInformation = null;
    target.mTxtInformation = null;
    target.mImgCollect = null;
    target.mTxtCollect = null;
    target.mImgMine = null;
    target.mTxtMine = null;
    target.mImgSearch = null;
    target.mRlSearch = null;
    target.mTxtInformationnum = null;

    // Each of the five views loses its listener, and with it the captured activity, before its
    // field is nulled; no null checks are needed because the constructor either assigned all five
    // or threw.
    viewRlSearch.setOnClickListener(null);
    viewRlSearch = null;
    viewLlHomePage.setOnClickListener(null);
    viewLlHomePage = null;
    viewLlInformation.setOnClickListener(null);
    viewLlInformation = null;
    viewLlCollect.setOnClickListener(null);
    viewLlCollect = null;
    viewLlMine.setOnClickListener(null);
    viewLlMine = null;
  }
}
