/*
 * Looks up each view the home tab uses under the inflated root and stores it in the fragment's
 * fields. Five of them also get a click listener that forwards to onViewClicked(View), and those
 * views are kept here so unbind can detach them. unbind reverses the work: it nulls every field
 * and removes every listener, after which the fragment must not touch its views. A missing id, or
 * a view of the wrong type, fails at bind time with a message naming the field.
 */
package com.welsarex.android_d.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.welsarex.android_d.R;
import com.welsarex.android_d.tools.LinearLayoutBzhiView;
import com.youth.banner.Banner;

/**
 * Binds the home tab's views under the fragment's root; the five clickable ones go to
 * onViewClicked.
 */
public class HomePageBzhiFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind sets it to null, and that is how a second
   * unbind is detected.
   */
  private HomePageBzhiFragment target;

  /**
   * Each view that got a listener is kept here, including Img_exchange, which has no field in the
   * fragment, so that unbind can clear its listener.
   */
  private View rlSearchClickView;
  private View txtSearchClickView;
  private View rlHeadClickView;
  private View rlCollectClickView;
  private View imgExchangeClickView;

  /**
   * Must run on the UI thread, with source being the tab's root view; every lookup below searches
   * under it.
   */
  @UiThread
  public HomePageBzhiFragment_ViewBinding(final HomePageBzhiFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType both finds and casts. If the id is absent or the view isn't a Banner,
    // it throws IllegalStateException naming mBanner.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'mBanner'", Banner.class);
    target.mRvRefresh = Utils.findRequiredViewAsType(source, R.id.Rv_refresh, "field 'mRvRefresh'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'mRefresh'", TwinklingRefreshLayout.class);
    target.mEvDeliveryCity = Utils.findRequiredViewAsType(source, R.id.ev_delivery_city, "field 'mEvDeliveryCity'", EditText.class);
    target.mEvReceivingCity = Utils.findRequiredViewAsType(source, R.id.ev_receiving_city, "field 'mEvReceivingCity'", EditText.class);
    // Clickable views are found and cast in two steps so that the same View can be kept for unbind
    // and given a listener.
    view = Utils.findRequiredView(source, R.id.Rl_search, "field 'mRlSearch' and method 'onViewClicked'");
    target.mRlSearch = Utils.castView(view, R.id.Rl_search, "field 'mRlSearch'", RelativeLayout.class);
    rlSearchClickView = view;
    // The debouncing wrapper ignores taps that follow the first before the main thread has run
    // again, so a fast double tap gives one onViewClicked call. The tapped view is passed on so
    // onViewClicked can tell the five apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Txt_search forwards to the same method as Rl_search, so onViewClicked receives whichever of
    // the two was tapped.
    view = Utils.findRequiredView(source, R.id.Txt_search, "field 'mTxtSearch' and method 'onViewClicked'");
    target.mTxtSearch = Utils.castView(view, R.id.Txt_search, "field 'mTxtSearch'", TextView.class);
    txtSearchClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlCourierto = Utils.findRequiredViewAsType(source, R.id.Ll_courierto, "field 'mLlCourierto'", LinearLayoutBzhiView.class);
    view = Utils.findRequiredView(source, R.id.rl_head, "field 'mRlHead' and method 'onViewClicked'");
    target.mRlHead = Utils.castView(view, R.id.rl_head, "field 'mRlHead'", RelativeLayout.class);
    rlHeadClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvFrom = Utils.findRequiredViewAsType(source, R.id.tv_from, "field 'mTvFrom'", TextView.class);
    target.mTvTo = Utils.findRequiredViewAsType(source, R.id.tv_to, "field 'mTvTo'", TextView.class);
    // The views from here to Txt_homecollect use the same ids that SearchBzhiActivity fills in
    // each item_homepage row.
    target.mImgContent = Utils.findRequiredViewAsType(source, R.id.Img_content, "field 'mImgContent'", ImageView.class);
    target.mTxtCompany = Utils.findRequiredViewAsType(source, R.id.Txt_company, "field 'mTxtCompany'", TextView.class);
    target.mTxtAddress = Utils.findRequiredViewAsType(source, R.id.Txt_address, "field 'mTxtAddress'", TextView.class);
    target.mTvMainLine = Utils.findRequiredViewAsType(source, R.id.tv_main_line, "field 'mTvMainLine'", TextView.class);
    target.mTvGeneralize = Utils.findRequiredViewAsType(source, R.id.tv_generalize, "field 'mTvGeneralize'", TextView.class);
    target.mTvDiscounts = Utils.findRequiredViewAsType(source, R.id.tv_discounts, "field 'mTvDiscounts'", TextView.class);
    target.mTvMock = Utils.findRequiredViewAsType(source, R.id.tv_mock, "field 'mTvMock'", TextView.class);
    target.mTvSpecial = Utils.findRequiredViewAsType(source, R.id.tv_special, "field 'mTvSpecial'", TextView.class);
    target.mTvSpecial1 = Utils.findRequiredViewAsType(source, R.id.tv_special1, "field 'mTvSpecial1'", TextView.class);
    target.mTvCompetitive = Utils.findRequiredViewAsType(source, R.id.tv_competitive, "field 'mTvCompetitive'", TextView.class);
    // Eight label views, mTvLabel1 to mTvLabel8, use the same ids as the eight-entry LABELS array
    // of the search screen.
    target.mTvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'mTvLabel1'", TextView.class);
    target.mTvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'mTvLabel2'", TextView.class);
    target.mTvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'mTvLabel3'", TextView.class);
    target.mTvLabel4 = Utils.findRequiredViewAsType(source, R.id.tv_label4, "field 'mTvLabel4'", TextView.class);
    target.mTvLabel5 = Utils.findRequiredViewAsType(source, R.id.tv_label5, "field 'mTvLabel5'", TextView.class);
    target.mTvLabel6 = Utils.findRequiredViewAsType(source, R.id.tv_label6, "field 'mTvLabel6'", TextView.class);
    target.mTvLabel7 = Utils.findRequiredViewAsType(source, R.id.tv_label7, "field 'mTvLabel7'", TextView.class);
    target.mTvLabel8 = Utils.findRequiredViewAsType(source, R.id.tv_label8, "field 'mTvLabel8'", TextView.class);
    target.mTxtHomewatching = Utils.findRequiredViewAsType(source, R.id.Txt_homewatching, "field 'mTxtHomewatching'", TextView.class);
    target.mTxtHomethumbs = Utils.findRequiredViewAsType(source, R.id.Txt_homethumbs, "field 'mTxtHomethumbs'", TextView.class);
    target.mTxtHomeshare = Utils.findRequiredViewAsType(source, R.id.Txt_homeshare, "field 'mTxtHomeshare'", TextView.class);
    target.mTxtHomecollect = Utils.findRequiredViewAsType(source, R.id.Txt_homecollect, "field 'mTxtHomecollect'", TextView.class);
    // Rl_collect, which the search rows hide, gets a listener here and reaches onViewClicked like
    // the other clickable views.
    view = Utils.findRequiredView(source, R.id.Rl_collect, "field 'mRlCollect' and method 'onViewClicked'");
    target.mRlCollect = Utils.castView(view, R.id.Rl_collect, "field 'mRlCollect'", RelativeLayout.class);
    rlCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRlHeda = Utils.findRequiredViewAsType(source, R.id.Rl_heda, "field 'mRlHeda'", RelativeLayout.class);
    // Img_exchange binds only the method. The fragment has no field for it, so
    // imgExchangeClickView is the only reference to it.
    view = Utils.findRequiredView(source, R.id.Img_exchange, "method 'onViewClicked'");
    imgExchangeClickView = view;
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
    HomePageBzhiFragment target = this.target;
    // A second unbind throws instead of doing nothing, because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so unbind can't run a second time even if a later line throws.
    this.target = null;

    // Nulling the fields drops the fragment's references to the old view tree so it can be
    // collected. Any of these fields read after this is null.
    target.mBanner = null;
    target.mRvRefresh = null;
    target.mRefresh = null;
    target.mEvDeliveryCity = null;
    target.mEvReceivingCity = null;
    target.mRlSearch = null;
    target.mTxtSearch = null;
    target.mLlCourierto = null;
    target.mRlHead = null;
    target.mTvFrom = null;
    target.mTvTo = null;
    target.mImgContent = null;
    target.mTxtCompany = null;
    target.mTxtAddress = null;
    target.mTvMainLine = null;
    target.mTvGeneralize = null;
    target.mTvDiscounts = null;
    target.mTvMock = null;
    target.mTvSpecial = null;
    target.mTvSpecial1 = null;
    target.mTvCompetitive = null;
    target.mTvLabel1 = null;
    target.mTvLabel2 = null;
    target.mTvLabel3 = null;
    target.mTvLabel4 = null;
    target.mTvLabel5 = null;
    target.mTvLabel6 = null;
    target.mTvLabel7 = null;
    target.mTvLabel8 = null;
    target.mTxtHomewatching = null;
    target.mTxtHomethumbs = null;
    target.mTxtHomeshare = null;
    target.mTxtHomecollect = null;
    target.mRlCollect = null;
    target.mRlHeda = null;

    // Removing each listener breaks the link from the view back to target that the anonymous
    // listener holds; the kept reference is then dropped.
    rlSearchClickView.setOnClickListener(null);
    rlSearchClickView = null;
    txtSearchClickView.setOnClickListener(null);
    txtSearchClickView = null;
    rlHeadClickView.setOnClickListener(null);
    rlHeadClickView = null;
    rlCollectClickView.setOnClickListener(null);
    rlCollectClickView = null;
    // Img_exchange's listener is cleared here too, although it had no fragment field to null
    // above.
    imgExchangeClickView.setOnClickListener(null);
    imgExchangeClickView = null;
  }
}
