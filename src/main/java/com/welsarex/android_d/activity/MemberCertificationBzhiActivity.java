/*
 * Collects member certification data, either for a person or for a company, uploads the chosen
 * pictures and submits the form, or shows an earlier submission read-only. Every network call goes
 * through the inherited presenter. Each step first sets Url, diffType and the shared hashMap, then
 * calls request or requestFile. The single success callback branches on diffType: 0 stores an
 * uploaded picture's id, 1 finishes a submission and 2 fills the form from fetched details.
 * Because diffType and mImgType are fields, a reply is read with whatever values they hold when it
 * arrives. A picture goes through a slot tap, the camera permission, the picker, onActivityResult,
 * the upload and then success.
 */
package com.welsarex.android_d.activity;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarex.android_d.R;
import com.welsarex.android_d.app.PerCallBack;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.eventmodel.MemberBzhiCertificationEvent;
import com.welsarex.android_d.model.MemberCertificationBzhiBean;
import com.welsarex.android_d.tools.Imag_BzhiPrompt;
import com.welsarex.network.SharedUtil;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 会员认证
 */
public class MemberCertificationBzhiActivity extends AppBzhiActivity<MemberCertificationBzhiBean, Nullable> {


    @BindView(R.id.Txt_personal_certificate)
    TextView mTxtPersonalCertificate;
    @BindView(R.id.Vi_personal_certificate)
    View mViPersonalCertificate;
    @BindView(R.id.Txt_enterprise_certification)
    TextView mTxtEnterpriseCertification;
    @BindView(R.id.Vi_enterprise_certification)
    View mViEnterpriseCertification;
    @BindView(R.id.Txt_enterprise)
    TextView mTxtEnterprise;
    @BindView(R.id.Txt_thirdparty)
    TextView mTxtThirdparty;
    @BindView(R.id.Ll_Heade)
    LinearLayout mLlHeade;
    @BindView(R.id.Img_handidentity)
    ImageView mImgHandidentity;
    @BindView(R.id.Img_justidentity)
    ImageView mImgJustidentity;
    @BindView(R.id.Img_againstidentity)
    ImageView mImgAgainstidentity;
    @BindView(R.id.Edt_name)
    EditText mEdtName;
    @BindView(R.id.Edt_identity)
    EditText mEdtIdentity;
    @BindView(R.id.Ll_personalcertificate)
    LinearLayout mLlPersonalcertificate;
    @BindView(R.id.Edt_company_name)
    EditText mEdtCompanyName;
    @BindView(R.id.Edt_short_name)
    EditText mEdtShortName;
    @BindView(R.id.img_addLog)
    ImageView mImgAddLog;
    @BindView(R.id.Ll_enterprisecertification)
    LinearLayout mLlEnterprisecertification;
    @BindView(R.id.Img_others_id)
    ImageView mImgOthersId;
    @BindView(R.id.Ll_sanfang)
    LinearLayout mLlSanfang;
    @BindView(R.id.Txt_confirm)
    TextView mTxtConfirm;
    @BindView(R.id.Img_business_license_id)
    ImageView mImgBusinessLicenseId;
    /**
     * Index of the picture slot being filled: 0 hand-held card, 1 card front, 2 card reverse, 3
     * business licence, 4 others. This order matches both the keys sent on confirm and the slots
     * array in onActivityResult.
     */
    private int mImgType = 0;

    /**
     * There are six slots, indexed by mImgType, and they are written only by success when diffType
     * is 0. Confirm sends slots 0 to 4 as the pictures' ids.
     */
    private String[] ImgArray = new String[6];

    /**
     * Chooses which form confirm validates and sends.
     */
    private boolean Is_personage = true;
    /**
     * The value sent as "auth_type": "100" on the personal tab, "101" on the enterprise tab or
     * after Rl_enterprise, and "102" after Rl_thirdparty.
     */
    private String auth_type = "100";


    @Override
    protected int provideContentViewId() {
        return R.layout.activity_membercertification;
    }


    @Override
    protected void initView() {
        setTitle(getString(R.string.membercertification));

        // A "type" extra of 1 opens the screen in detail mode: diffType 2 makes reType return get,
        // and success then fills the form read-only. Otherwise, a stored type of 100 opens
        // straight onto the company form with auth_type 101 and hides the tab header and
        // third-party row.
        if (getIntent() != null) {
            if (getIntent().getIntExtra("type", 0) == 1) {
                Url = "authentication";
                diffType = 2;
                presenter.request();
            } else {
                if (SharedUtil.getInt("type", 0) == 100) {
                    auth_type = "101";
                    mLlHeade.setVisibility(View.GONE);
                    mLlSanfang.setVisibility(View.GONE);
                    Is_personage = false;
                    mLlPersonalcertificate.setVisibility(View.GONE);
                    mLlEnterprisecertification.setVisibility(View.VISIBLE);
                }


            }
        }
    }


    @OnClick({R.id.Rl_personal_certificate, R.id.Img_justidentity, R.id.Img_handidentity, R.id.Img_againstidentity,
            R.id.Rl_enterprise_certification, R.id.Img_business_license_id, R.id.Txt_confirm, R.id.Rl_enterprise, R.id.Rl_thirdparty, R.id.Img_others_id,
            2131231221})
    public void onViewClicked(View view) {

        // Ids with no case below fall through the switch and do nothing.
        switch (view.getId()) {
            case R.id.Rl_personal_certificate:
                // Switching tabs resets auth_type to that tab's default, so a third-party choice
                // of 102 becomes 101 again if the enterprise tab is tapped.
                auth_type = "100";
                Is_personage = true;
                setpersonalcertificate();
                break;
            case R.id.Rl_enterprise_certification:
                auth_type = "101";
                Is_personage = false;
                enterprisecertification();
                break;
            case R.id.Img_justidentity:
                // The slot is chosen, and the image picker opened, only after the camera permission
                // callback says yes. On no, mImgType keeps its previous value.
                toinitPerCamera(new PerCallBack() {
                    @Override
                    public void yes() {
                        setImgType(1);
                        openPicker();
                    }

                    @Override
                    public void no() {

                    }
                });

                break;
            case R.id.Img_handidentity:
                toinitPerCamera(new PerCallBack() {
                    @Override
                    public void yes() {
                        setImgType(0);
                        openPicker();
                    }

                    @Override
                    public void no() {

                    }
                });
                break;
            case R.id.Img_againstidentity:
                toinitPerCamera(new PerCallBack() {
                    @Override
                    public void yes() {
                        setImgType(2);
                        openPicker();
                    }

                    @Override
                    public void no() {

                    }
                });
                break;
            case R.id.Img_business_license_id:
                toinitPerCamera(new PerCallBack() {
                    @Override
                    public void yes() {
                        setImgType(3);
                        openPicker();
                    }

                    @Override
                    public void no() {

                    }
                });
                break;
            case R.id.Img_others_id:
                toinitPerCamera(new PerCallBack() {
                    @Override
                    public void yes() {
                        setImgType(4);
                        openPicker();
                    }

                    @Override
                    public void no() {

                    }
                });
                break;

            // These two rows change only auth_type and the highlight colours, and they leave
            // Is_personage as it is.
            case R.id.Rl_enterprise:
                auth_type = "101";
                mTxtEnterprise.setTextColor(ContextCompat.getColor(this, R.color.bg_headblue));
                mTxtThirdparty.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
                break;
            case R.id.Rl_thirdparty:
                auth_type = "102";
                mTxtEnterprise.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
                mTxtThirdparty.setTextColor(ContextCompat.getColor(this, R.color.bg_headblue));

                break;
            case R.id.Txt_confirm:
                // diffType 1 routes the reply to the submission branch of success, which shows a
                // toast, posts the event and closes the screen.
                diffType = 1;
                Url = "authentication";
                if (Is_personage) {
                    // Values go into hashMap before validation, so a rejected form still leaves
                    // them in the map for the next attempt.
                    hashMap.put("auth_type", auth_type);
                    hashMap.put("name", mEdtName.getText().toString().trim());
                    hashMap.put("card_number", mEdtIdentity.getText().toString().trim());
                    if (StringUtils.isEmpty(mEdtName.getText().toString().trim())) {
                        Toast.makeText(this, "请输入姓名", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // Only the length is checked: fewer than 15 trimmed characters is rejected. A
                    // 15- or 18-digit number passes, and so does any other text of 15 or more
                    // characters.
                    if (mEdtIdentity.getText().toString().trim().length() < 15) {
                        Toast.makeText(this, "请输入正确的身份证号码", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    // The ids of the uploaded pictures, by slot.
                    hashMap.put("card_hand_hold_id", ImgArray[0]);

                    hashMap.put("card_front_id", ImgArray[1]);
                    hashMap.put("card_reverse_id", ImgArray[2]);
                    Log.d("123456", "onViewClicked: " + hashMap.toString());
                } else {
                    hashMap.put("auth_type", auth_type);
                    // The name is sent untrimmed but checked trimmed: "   " is rejected, while "
                    // Acme " is sent with its spaces.
                    hashMap.put("company_name", mEdtCompanyName.getText().toString());
                    if (StringUtils.isEmpty(mEdtCompanyName.getText().toString().trim())) {
                        Toast.makeText(this, "请输入公司名称", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    hashMap.put("business_license_id", ImgArray[3]);

                    hashMap.put("others_id", ImgArray[4]);

                }


                // Once the parameters are built, the request goes out; success answers it.
                presenter.request();
                break;
        }
    }

    /**
     * Set by onActivityResult to the picked picture and handed out by getFile for the file upload.
     */
    private String picturePath;

    @Override
    public String getFile() {
        return picturePath;
    }

    /**
     * Only diffType 2, the detail fetch, uses get; uploads, submissions and any other value use
     * post.
     */
    @Override
    public String reType() {
        if (diffType == 0) {
            return "post";
        } else if (diffType == 1) {
            return "post";
        } else if (diffType == 2) {
            return "get";
        }
        return "post";
    }

    @Override
    public Class classType() {
        return MemberCertificationBzhiBean.class;
    }

    @Override
    public void success(MemberCertificationBzhiBean bean) {
        super.success(bean);
        // The returned id is stored as text in the slot named by mImgType. For example, with
        // mImgType 3 and id 57, ImgArray[3] becomes "57" and is later sent as business_license_id.
        if (diffType == 0) {
            if (mImgType == 0) {
                ImgArray[0] = bean.getId() + "";
            } else if (mImgType == 1) {
                ImgArray[1] = bean.getId() + "";
            } else if (mImgType == 2) {
                ImgArray[2] = bean.getId() + "";
            } else if (mImgType == 3) {
                ImgArray[3] = bean.getId() + "";
            } else if (mImgType == 4) {
                ImgArray[4] = bean.getId() + "";
            } else if (mImgType == 5) {
                ImgArray[5] = bean.getId() + "";
            }
        } else if (diffType == 1) {
            // A successful submission shows this toast and posts the event so that subscribers
            // can react, then closes the screen.
            ToastUtils.showShort("提交成功");
            EventBus.getDefault().post(new MemberBzhiCertificationEvent(true));
            finish();
        } else if (diffType == 2) {
            // In detail mode, the tabs, confirm button and third-party row are hidden so nothing
            // can be edited or resubmitted.
            setTitle("认证详情");
            mLlHeade.setVisibility(View.GONE);
            mTxtConfirm.setVisibility(View.GONE);
            mLlSanfang.setVisibility(View.GONE);

            // An auth_type of 101 or 102 shows the disabled company form, with the colour marking
            // which of the two was chosen. Any other value, including 100, shows the disabled
            // personal form.
            if (bean.getAuth_type() == 101 || bean.getAuth_type() == 102) {
                mEdtCompanyName.setText(bean.getCompany_name().toString());
                mEdtCompanyName.setEnabled(false);
                mImgBusinessLicenseId.setEnabled(false);
                mImgOthersId.setEnabled(false);
                mTxtEnterprise.setEnabled(false);
                mTxtThirdparty.setEnabled(false);

                mLlPersonalcertificate.setVisibility(View.GONE);
                mLlEnterprisecertification.setVisibility(View.VISIBLE);
                if (bean.getAuth_type() == 101) {
                    mTxtEnterprise.setTextColor(ContextCompat.getColor(this, R.color.bg_headblue));
                    mTxtThirdparty.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
                } else {
                    mTxtEnterprise.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
                    mTxtThirdparty.setTextColor(ContextCompat.getColor(this, R.color.bg_headblue));
                }
                Imag_BzhiPrompt.getImagPrompt().glideIv(this, bean.getBusiness_license(), mImgBusinessLicenseId);
                Imag_BzhiPrompt.getImagPrompt().glideIv(this, bean.getOthers(), mImgOthersId);

            } else {
                mLlPersonalcertificate.setVisibility(View.VISIBLE);
                mLlEnterprisecertification.setVisibility(View.GONE);
                mEdtName.setText(bean.getName().toString());
                mEdtIdentity.setText(bean.getCard_number().toString());


                mEdtName.setEnabled(false);
                mEdtIdentity.setEnabled(false);
                mImgHandidentity.setEnabled(false);
                mImgJustidentity.setEnabled(false);
                mImgAgainstidentity.setEnabled(false);

                // The three card pictures are loaded into the same views a user would tap to
                // replace them, and those views are disabled just above.
                Imag_BzhiPrompt.getImagPrompt().glideIv(this, bean.getCard_hand_hold(), mImgHandidentity);
                Imag_BzhiPrompt.getImagPrompt().glideIv(this, bean.getCard_front(), mImgJustidentity);
                Imag_BzhiPrompt.getImagPrompt().glideIv(this, bean.getCard_reverse(), mImgAgainstidentity);
            }
        }

    }

    @Override
    public String getKey() {
        return "image";
    }

    private void setImgType(int type) {
        mImgType = type;
    }

    /**
     * 个人认证
     */
    private void setpersonalcertificate() {
        // setpersonalcertificate and enterprisecertification mirror each other. Each switches the
        // colours, the form visibility and the underline views together, so only one form and one
        // underline show.
        mTxtPersonalCertificate.setTextColor(ContextCompat.getColor(this, R.color.bg_headblue));
        mTxtEnterpriseCertification.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
        mLlPersonalcertificate.setVisibility(View.VISIBLE);
        mLlEnterprisecertification.setVisibility(View.GONE);

        mViPersonalCertificate.setVisibility(View.VISIBLE);
        mViEnterpriseCertification.setVisibility(View.GONE);
    }

    /**
     * 企业认证
     */
    private void enterprisecertification() {
        mTxtPersonalCertificate.setTextColor(ContextCompat.getColor(this, R.color.txt_gray));
        mTxtEnterpriseCertification.setTextColor(ContextCompat.getColor(this, R.color.bg_headblue));
        mLlPersonalcertificate.setVisibility(View.GONE);
        mLlEnterprisecertification.setVisibility(View.VISIBLE);


        mViPersonalCertificate.setVisibility(View.GONE);
        mViEnterpriseCertification.setVisibility(View.VISIBLE);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The picked picture becomes picturePath, shows in the tapped slot and goes up; a
        // cancelled picker changes nothing.
        if (requestCode != PICK_IMAGE || resultCode != RESULT_OK || data == null || data.getData() == null) {
            return;
        }
        picturePath = pickedPath(data.getData());
        if (picturePath == null) {
            return;
        }
        // The array order matches the mImgType values set in onViewClicked, so the tapped slot
        // gets the preview.
        ImageView[] slots = {mImgHandidentity, mImgJustidentity, mImgAgainstidentity, mImgBusinessLicenseId, mImgOthersId};
        Imag_BzhiPrompt.getImagPrompt().glideIv(this, picturePath, slots[mImgType]);
        // The upload starts only after the preview; when pickedPath returns null, nothing is shown
        // or uploaded.
        setResultImg(mImgType);
    }


    /**
     * The type argument is not read. The upload relies on the current mImgType, which success
     * reads back when the reply arrives.
     */
    private void setResultImg(int type) {
        try {
            // diffType 0 sends the reply to the branch that stores the id. getHint shows its
            // upload text, and reType returns post.
            diffType = 0;
            Url = "images";
            hashMap.put("type", "id_card");
            presenter.requestFile();
        } catch (Exception e) {

        }
    }

    @Override
    public String getHint() {
        // Only picture uploads have a hint text; submission and the detail fetch return an empty
        // string.
        if (diffType == 0) {
            return "图片上传中";
        }
        return "";
    }

    @Override
    public void fail(MemberCertificationBzhiBean bean) {
        // A failed request shows the server's message and leaves the screen open.
        super.fail(bean);
        Toast.makeText(this, bean.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
