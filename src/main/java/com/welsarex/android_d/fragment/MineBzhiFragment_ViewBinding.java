/*
 * Finds the mine tab's views under the inflated root and stores them in the fragment's fields.
 * Each clickable view gets a listener that forwards to onViewClicked(View) and is also kept here
 * for unbind. Six of them, Ll_mineidentification, rl_mycollect, tv_close_account,
 * Txt_withdraw_account, ly_mine_privacy and ly_mine_privacy2, have no field in the fragment, so
 * the references kept here are their only ones. unbind nulls all twenty fields and removes every
 * listener, and calling it again throws.
 */
package com.welsarex.android_d.fragment;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsarex.android_d.R;
import com.welsarex.android_d.tools.RoundImageBzhiView;

/**
 * Binds the mine tab's views under the fragment's root; the eleven clickable ones go to
 * onViewClicked.
 */
public class MineBzhiFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by unbind. A null value is how a repeated unbind is
   * detected.
   */
  private MineBzhiFragment target;

  /**
   * One reference for each view that has a listener; for six of them it is the only reference,
   * because the fragment has no field for that view.
   */
  private View llMineidentificationClickView;
  private View rlMycollectClickView;
  private View tvCloseAccountClickView;
  private View txtWithdrawAccountClickView;
  private View lyMineCloseClickView;
  private View lyMinePrivacyClickView;
  private View lyMinePrivacy2ClickView;
  private View lyMinePrivacy3ClickView;
  private View rlBycollectClickView;
  private View txtBycollectClickView;
  private View llApproveTypeClickView;

  /**
   * Must run on the UI thread, with source being the tab's inflated root; each lookup below
   * searches the whole root on its own, so their order does not matter.
   */
  @UiThread
  public MineBzhiFragment_ViewBinding(final MineBzhiFragment target, View source) {
    this.target = target;

    View view;
    // Img_head must be a RoundImageBzhiView, the app's own view class; a plain ImageView with that
    // id would make the cast throw.
    target.mImgHead = Utils.findRequiredViewAsType(source, R.id.Img_head, "field 'mImgHead'", RoundImageBzhiView.class);
    target.mTxtCompanyname = Utils.findRequiredViewAsType(source, R.id.Txt_companyname, "field 'mTxtCompanyname'", TextView.class);
    // The ids tv_label1 to tv_label8 are the same as on the home tab and in the search rows, but
    // here they are found under this tab's root and give this layout's own views.
    target.mTvLabel1 = Utils.findRequiredViewAsType(source, R.id.tv_label1, "field 'mTvLabel1'", TextView.class);
    target.mTvLabel2 = Utils.findRequiredViewAsType(source, R.id.tv_label2, "field 'mTvLabel2'", TextView.class);
    target.mTvLabel3 = Utils.findRequiredViewAsType(source, R.id.tv_label3, "field 'mTvLabel3'", TextView.class);
    target.mTvLabel4 = Utils.findRequiredViewAsType(source, R.id.tv_label4, "field 'mTvLabel4'", TextView.class);
    target.mTvLabel5 = Utils.findRequiredViewAsType(source, R.id.tv_label5, "field 'mTvLabel5'", TextView.class);
    target.mTvLabel6 = Utils.findRequiredViewAsType(source, R.id.tv_label6, "field 'mTvLabel6'", TextView.class);
    target.mTvLabel7 = Utils.findRequiredViewAsType(source, R.id.tv_label7, "field 'mTvLabel7'", TextView.class);
    target.mTvLabel8 = Utils.findRequiredViewAsType(source, R.id.tv_label8, "field 'mTvLabel8'", TextView.class);
    target.mTxtMycollect = Utils.findRequiredViewAsType(source, R.id.Txt_mycollect, "field 'mTxtMycollect'", TextView.class);
    target.mRcvRecycwaptwwo = Utils.findRequiredViewAsType(source, R.id.Rcv_recycwaptwwo, "field 'mRcvRecycwaptwwo'", RecyclerView.class);
    target.mTxtApprove = Utils.findRequiredViewAsType(source, R.id.Txt_approve, "field 'mTxtApprove'", TextView.class);
    target.mTxtApproveType = Utils.findRequiredViewAsType(source, R.id.Txt_approveType, "field 'mTxtApproveType'", TextView.class);
    // Found and cast in two steps, so the same View can be stored in the fragment field, kept for
    // unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.Ll_approveType, "field 'mLlApproveType' and method 'onViewClicked'");
    target.mLlApproveType = Utils.castView(view, R.id.Ll_approveType, "field 'mLlApproveType'", LinearLayout.class);
    llApproveTypeClickView = view;
    // Every listener calls the same onViewClicked with the tapped view, so that method must branch
    // on the view's id. The debouncing wrapper ignores a repeat tap made before the main thread
    // has run again.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mine_close, "field 'ly_mine_close' and method 'onViewClicked'");
    target.ly_mine_close = Utils.castView(view, R.id.ly_mine_close, "field 'ly_mine_close'", LinearLayout.class);
    lyMineCloseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mine_privacy3, "field 'ly_mine_privacy3' and method 'onViewClicked'");
    target.ly_mine_privacy3 = Utils.castView(view, R.id.ly_mine_privacy3, "field 'ly_mine_privacy3'", LinearLayout.class);
    lyMinePrivacy3ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRcvRecycwap = Utils.findRequiredViewAsType(source, R.id.Rcv_recycwap, "field 'mRcvRecycwap'", RecyclerView.class);
    // Rl_bycollect and Txt_bycollect both route to onViewClicked, which gets whichever of the two
    // was tapped.
    view = Utils.findRequiredView(source, R.id.Rl_bycollect, "field 'mRlBycollect' and method 'onViewClicked'");
    target.mRlBycollect = Utils.castView(view, R.id.Rl_bycollect, "field 'mRlBycollect'", RelativeLayout.class);
    rlBycollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Txt_bycollect, "field 'mTxtBycollect' and method 'onViewClicked'");
    target.mTxtBycollect = Utils.castView(view, R.id.Txt_bycollect, "field 'mTxtBycollect'", TextView.class);
    txtBycollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here on only the method is bound. No fragment field is set, and the view is held only
    // in its kept reference.
    view = Utils.findRequiredView(source, R.id.Ll_mineidentification, "method 'onViewClicked'");
    llMineidentificationClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_mycollect, "method 'onViewClicked'");
    rlMycollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_close_account, "method 'onViewClicked'");
    tvCloseAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Txt_withdraw_account, "method 'onViewClicked'");
    txtWithdrawAccountClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mine_privacy, "method 'onViewClicked'");
    lyMinePrivacyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ly_mine_privacy2, "method 'onViewClicked'");
    lyMinePrivacy2ClickView = view;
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
    MineBzhiFragment target = this.target;
    // Throws on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the fragment's references to the old view tree; after this, fragment code reading
    // these fields gets null.
    target.mImgHead = null;
    target.mTxtCompanyname = null;
    target.mTvLabel1 = null;
    target.mTvLabel2 = null;
    target.mTvLabel3 = null;
    target.mTvLabel4 = null;
    target.mTvLabel5 = null;
    target.mTvLabel6 = null;
    target.mTvLabel7 = null;
    target.mTvLabel8 = null;
    target.mTxtMycollect = null;
    target.mRcvRecycwaptwwo = null;
    target.mTxtApprove = null;
    target.mTxtApproveType = null;
    target.mLlApproveType = null;
    target.ly_mine_close = null;
    target.ly_mine_privacy3 = null;
    target.mRcvRecycwap = null;
    target.mRlBycollect = null;
    target.mTxtBycollect = null;

    // Removing each listener breaks the link from the view, through the anonymous listener, back
    // to target; the kept reference is released right after.
    llMineidentificationClickView.setOnClickListener(null);
    llMineidentificationClickView = null;
    rlMycollectClickView.setOnClickListener(null);
    rlMycollectClickView = null;
    tvCloseAccountClickView.setOnClickListener(null);
    tvCloseAccountClickView = null;
    txtWithdrawAccountClickView.setOnClickListener(null);
    txtWithdrawAccountClickView = null;
    lyMineCloseClickView.setOnClickListener(null);
    lyMineCloseClickView = null;
    lyMinePrivacyClickView.setOnClickListener(null);
    lyMinePrivacyClickView = null;
    lyMinePrivacy2ClickView.setOnClickListener(null);
    lyMinePrivacy2ClickView = null;
    lyMinePrivacy3ClickView.setOnClickListener(null);
    lyMinePrivacy3ClickView = null;
    rlBycollectClickView.setOnClickListener(null);
    rlBycollectClickView = null;
    txtBycollectClickView.setOnClickListener(null);
    txtBycollectClickView = null;
    // Ll_approveType, which was bound first, is released last; each listened view is detached
    // exactly once.
    llApproveTypeClickView.setOnClickListener(null);
    llApproveTypeClickView = null;
  }
}
