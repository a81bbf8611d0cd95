/*
 * Connects MemberCertificationBzhiActivity's form views to its fields and routes clicks to its
 * single onViewClicked, then detaches everything on unbind. The constructor resolves every id
 * under the given root in a fixed order. It throws as soon as one id is missing or has the wrong
 * class, so no binding object comes back for a half-bound activity. Views that are only clickable
 * are not stored in the activity; they live in this object's fields solely so unbind can clear
 * their listeners. unbind may run only once, and afterwards all 21 activity fields are null.
 */
package com.welsarex.android_d.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.welsarex.android_d.R;

/**
 * Binds the certification screen's views and routes its ten clickable ids to onViewClicked; the
 * number 2131231221 in @OnClick names no view here, so it gets no listener.
 */
public class MemberCertificationBzhiActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value means the bindings were already
   * released.
   */
  private MemberCertificationBzhiActivity target;
  /**
   * These ten fields hold the views given a click listener, kept only for unbind; six of them are
   * also activity fields, while the four Rl_ rows are not.
   */
  private View imgHandidentityView;
  private View imgJustidentityView;
  private View imgAgainstidentityView;
  private View imgOthersIdView;
  private View txtConfirmView;
  private View imgBusinessLicenseIdView;
  private View rlPersonalCertificateView;
  private View rlEnterpriseCertificationView;
  private View rlEnterpriseView;
  private View rlThirdpartyView;

  @UiThread
  public MemberCertificationBzhiActivity_ViewBinding(MemberCertificationBzhiActivity target) {
    // Binds against the decor view, so every id must be in activity_membercertification.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The root may be any view that contains the certification layout; each lookup searches that
   * view and its descendants.
   */
  @UiThread
  public MemberCertificationBzhiActivity_ViewBinding(final MemberCertificationBzhiActivity target, View source) {
    this.target = target;

    View view;
    // The header tabs each bind a label and a plain View. The View ones use findRequiredView with
    // no cast because it already returns a View, and a missing id throws an error naming the
    // field.
    target.mTxtPersonalCertificate = Utils.findRequiredViewAsType(source, R.id.Txt_personal_certificate, "field 'mTxtPersonalCertificate'", TextView.class);
    target.mViPersonalCertificate = Utils.findRequiredView(source, R.id.Vi_personal_certificate, "field 'mViPersonalCertificate'");
    target.mTxtEnterpriseCertification = Utils.findRequiredViewAsType(source, R.id.Txt_enterprise_certification, "field 'mTxtEnterpriseCertification'", TextView.class);
    target.mViEnterpriseCertification = Utils.findRequiredView(source, R.id.Vi_enterprise_certification, "field 'mViEnterpriseCertification'");
    target.mTxtEnterprise = Utils.findRequiredViewAsType(source, R.id.Txt_enterprise, "field 'mTxtEnterprise'", TextView.class);
    target.mTxtThirdparty = Utils.findRequiredViewAsType(source, R.id.Txt_thirdparty, "field 'mTxtThirdparty'", TextView.class);
    target.mLlHeade = Utils.findRequiredViewAsType(source, R.id.Ll_Heade, "field 'mLlHeade'", LinearLayout.class);
    // Image views that also take clicks are fetched once with a message naming both the field and
    // the method, then cast to ImageView, so an error points at whichever use failed.
    view = Utils.findRequiredView(source, R.id.Img_handidentity, "field 'mImgHandidentity' and method 'onViewClicked'");
    target.mImgHandidentity = Utils.castView(view, R.id.Img_handidentity, "field 'mImgHandidentity'", ImageView.class);
    imgHandidentityView = view;
    // Every listener calls the same onViewClicked, which must branch on the view id; each
    // anonymous listener captures target, so the view holds the activity until unbind removes the
    // listener.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_justidentity, "field 'mImgJustidentity' and method 'onViewClicked'");
    target.mImgJustidentity = Utils.castView(view, R.id.Img_justidentity, "field 'mImgJustidentity'", ImageView.class);
    imgJustidentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_againstidentity, "field 'mImgAgainstidentity' and method 'onViewClicked'");
    target.mImgAgainstidentity = Utils.castView(view, R.id.Img_againstidentity, "field 'mImgAgainstidentity'", ImageView.class);
    imgAgainstidentityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain fields with no listener; only views in the @OnClick list are given one.
    target.mEdtName = Utils.findRequiredViewAsType(source, R.id.Edt_name, "field 'mEdtName'", EditText.class);
    target.mEdtIdentity = Utils.findRequiredViewAsType(source, R.id.Edt_identity, "field 'mEdtIdentity'", EditText.class);
    target.mLlPersonalcertificate = Utils.findRequiredViewAsType(source, R.id.Ll_personalcertificate, "field 'mLlPersonalcertificate'", LinearLayout.class);
    target.mEdtCompanyName = Utils.findRequiredViewAsType(source, R.id.Edt_company_name, "field 'mEdtCompanyName'", EditText.class);
    target.mEdtShortName = Utils.findRequiredViewAsType(source, R.id.Edt_short_name, "field 'mEdtShortName'", EditText.class);
    // img_addLog is bound as an ImageView but gets no listener from this class.
    target.mImgAddLog = Utils.findRequiredViewAsType(source, R.id.img_addLog, "field 'mImgAddLog'", ImageView.class);
    target.mLlEnterprisecertification = Utils.findRequiredViewAsType(source, R.id.Ll_enterprisecertification, "field 'mLlEnterprisecertification'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.Img_others_id, "field 'mImgOthersId' and method 'onViewClicked'");
    target.mImgOthersId = Utils.castView(view, R.id.Img_others_id, "field 'mImgOthersId'", ImageView.class);
    imgOthersIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlSanfang = Utils.findRequiredViewAsType(source, R.id.Ll_sanfang, "field 'mLlSanfang'", LinearLayout.class);
    // Txt_confirm is the only TextView among the click targets; castView checks its class before
    // it is assigned to mTxtConfirm.
    view = Utils.findRequiredView(source, R.id.Txt_confirm, "field 'mTxtConfirm' and method 'onViewClicked'");
    target.mTxtConfirm = Utils.castView(view, R.id.Txt_confirm, "field 'mTxtConfirm'", TextView.class);
    txtConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Img_business_license_id, "field 'mImgBusinessLicenseId' and method 'onViewClicked'");
    target.mImgBusinessLicenseId = Utils.castView(view, R.id.Img_business_license_id, "field 'mImgBusinessLicenseId'", ImageView.class);
    imgBusinessLicenseIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The four Rl_ rows are looked up only for clicks and are kept just in this class, so the
    // activity cannot reach them through a field.
    view = Utils.findRequiredView(source, R.id.Rl_personal_certificate, "method 'onViewClicked'");
    rlPersonalCertificateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_enterprise_certification, "method 'onViewClicked'");
    rlEnterpriseCertificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_enterprise, "method 'onViewClicked'");
    rlEnterpriseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.Rl_thirdparty, "method 'onViewClicked'");
    rlThirdpartyView = view;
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
    // Copies and clears target first, so a second call throws IllegalStateException instead of
    // nulling the fields twice.
    MemberCertificationBzhiActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all 21 activity fields the constructor set, dropping the activity's references to the
    // old view tree; a field added to the constructor needs a matching line here.
    target.mTxtPersonalCertificate = null;
    target.mViPersonalCertificate = null;
    target.mTxtEnterpriseCertification = null;
    target.mViEnterpriseCertification = null;
    target.mTxtEnterprise = null;
    target.mTxtThirdparty = null;
    target.mLlHeade = null;
    target.mImgHandidentity = null;
    target.mImgJustidentity = null;
    target.mImgAgainstidentity = null;
    target.mEdtName = null;
    target.mEdtIdentity = null;
    target.mLlPersonalcertificate = null;
    target.mEdtCompanyName = null;
    target.mEdtShortName = null;
    target.mImgAddLog = null;
    target.mLlEnterprisecertification = null;
    target.mImgOthersId = null;
    target.mLlSanfang = null;
    target.mTxtConfirm = null;
    target.mImgBusinessLicenseId = null;

    // Each of the ten click views loses its listener before its field is cleared; no null checks
    // are needed because the constructor either assigned all ten or threw.
    imgHandidentityView.setOnClickListener(null);
    imgHandidentityView = null;
    imgJustidentityView.setOnClickListener(null);
    imgJustidentityView = null;
    imgAgainstidentityView.setOnClickListener(null);
    imgAgainstidentityView = null;
    imgOthersIdView.setOnClickListener(null);
    imgOthersIdView = null;
    txtConfirmView.setOnClickListener(null);
    txtConfirmView = null;
    imgBusinessLicenseIdView.setOnClickListener(null);
    imgBusinessLicenseIdView = null;
    rlPersonalCertificateView.setOnClickListener(null);
    rlPersonalCertificateView = null;
    rlEnterpriseCertificationView.setOnClickListener(null);
    rlEnterpriseCertificationView = null;
    rlEnterpriseView.setOnClickListener(null);
    rlEnterpriseView = null;
    rlThirdpartyView.setOnClickListener(null);
    rlThirdpartyView = null;
  }
}
