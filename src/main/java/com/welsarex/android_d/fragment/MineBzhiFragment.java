/*
 * Shows the signed-in user's profile page: a header with avatar, name, certification text and up
 * to eight labels, two menu lists, and rows for collections, privacy pages, closing the account
 * and logging out. Every request goes through the inherited presenter, configured by the shared
 * fields Url and diffType; diffType picks the HTTP verb in reType(), the loading hint in getHint()
 * and the branch taken in success() and fail(). A profile load (diffType 0) stores the user's
 * values, redraws the header, rebuilds both lists and then chains a "platform" request (diffType
 * 4) that fills in the service phone. The logout and account-cancel requests (diffType 2) end by
 * posting IsLoginBzhi(false). Views must be bound and the adapters built in onCreateView before
 * any response arrives, because setdata() notifies both adapters.
 */
package com.welsarex.android_d.fragment;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.welsarex.android_d.R;
import com.welsarex.android_d.activity.BeCollectedBzhiActivity;
import com.welsarex.android_d.activity.CollectBzhiActivity;
import com.welsarex.android_d.activity.CompanyDetailsBzhiActivity;
import com.welsarex.android_d.activity.MemberCertificationBzhiActivity;
import com.welsarex.android_d.activity.MemberInformationBzhiActivity;
import com.welsarex.android_d.activity.MyLineBzhiActivity;
import com.welsarex.android_d.activity.MyProposalBzhiActivity;
import com.welsarex.android_d.activity.OnThePlatformBzhiActivity;
import com.welsarex.android_d.activity.StationInformationBzhiActivity;
import com.welsarex.android_d.activity.web.NewWebActivity;
import com.welsarex.android_d.app.PerCallBack;
import com.welsarex.android_d.base.BaseBzhiFragment;
import com.welsarex.android_d.eventmodel.BaseEventBzhiBean;
import com.welsarex.android_d.eventmodel.IsLoginBzhi;
import com.welsarex.android_d.model.MineListBzhiBean;
import com.welsarex.android_d.model.UserBzhiBean;
import com.welsarex.android_d.tools.Imag_BzhiPrompt;
import com.welsarex.android_d.tools.PW_BzhiPrompt;
import com.welsarex.android_d.tools.RoundImageBzhiView;
import com.welsarex.android_d.tools.RxBzhiHelper;
import com.welsarex.android_d.util.ChartBzhi;
import com.welsarex.network.SharedUtil;
import com.welsarex.network.adapter.CommonAdapter;
import com.welsarex.network.adapter.RyItem;
import com.welsarex.network.adapter.ViewHolder;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.tbruyelle.rxpermissions2.RxPermissions;

import java.util.ArrayList;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Every response is parsed into UserBzhiBean. As the RyItem binder it receives the row binding and
 * clicks for both menu lists, told apart by the type value 1 or 2 given to boundControl.
 */
public class MineBzhiFragment extends BaseBzhiFragment<UserBzhiBean, Nullable> implements RyItem.BindAdapter<MineListBzhiBean> {

    @BindView(R.id.Img_head)
    RoundImageBzhiView mImgHead;
    @BindView(R.id.Txt_companyname)
    TextView mTxtCompanyname;
    @BindView(R.id.tv_label1)
    TextView mTvLabel1;
    @BindView(R.id.tv_label2)
    TextView mTvLabel2;
    @BindView(R.id.tv_label3)
    TextView mTvLabel3;
    @BindView(R.id.tv_label4)
    TextView mTvLabel4;
    @BindView(R.id.tv_label5)
    TextView mTvLabel5;
    @BindView(R.id.tv_label6)
    TextView mTvLabel6;
    @BindView(R.id.tv_label7)
    TextView mTvLabel7;
    @BindView(R.id.tv_label8)
    TextView mTvLabel8;
    @BindView(R.id.Txt_mycollect)
    TextView mTxtMycollect;
    @BindView(R.id.Rcv_recycwaptwwo)
    RecyclerView mRcvRecycwaptwwo;
    @BindView(R.id.Txt_approve)
    TextView mTxtApprove;
    @BindView(R.id.Txt_approveType)
    TextView mTxtApproveType;
    @BindView(R.id.Ll_approveType)
    LinearLayout mLlApproveType;
    @BindView(R.id.ly_mine_close)
    LinearLayout ly_mine_close;
    @BindView(R.id.ly_mine_privacy3)
    LinearLayout ly_mine_privacy3;
    @BindView(R.id.Rcv_recycwap)
    RecyclerView mRcvRecycwap;
    @BindView(R.id.Rl_bycollect)
    RelativeLayout mRlBycollect;
    @BindView(R.id.Txt_bycollect)
    TextView mTxtBycollect;
    private Unbinder unbind;
    /**
     * Handed to the request layer by getFile() under the form key returned by getKey().
     */
    private String picturePath;
    /**
     * One RyItem serves both lists and calls back into bind() and onBindItemClick() with this
     * fragment as the target.
     */
    RyItem<MineListBzhiBean> ryItem;
    /**
     * Rows of the first list, cleared and rebuilt by setdata() after each profile load.
     */
    ArrayList<MineListBzhiBean> arrayMe;
    CommonAdapter<MineListBzhiBean> commonAdapter_list;
    private ArrayList<Integer> arrayClick = new ArrayList<>();
    CommonAdapter<MineListBzhiBean> commonAdapter_listtwo;
    private ArrayList<Integer> arrayClickTwo = new ArrayList<>();
    /**
     * Company id taken from the profile; a blank value sends the company row to the station
     * information page instead of company details.
     */
    private String Company_id = "";
    private int mAuth_type = 0;
    /**
     * Parsed from the profile and compared against 100 and 101; it stays 0 until the first profile
     * load, so the click handlers treat it like any other non-100/101 value.
     */
    private int mAuth_status = 0;
    /**
     * A non-empty string counts as platform-certified wherever the code checks it; a null value
     * also passes those checks, since "".equals(null) is false.
     */
    private String has_been_platform_authenticated_tips = "";
    /**
     * Service phone from the "platform" request; it is null until that chained request succeeds,
     * and is shown in the call popup.
     */
    private String Phone;
    /**
     * Number of years shown in the certified toast, e.g. 2 gives a message ending in "2年".
     */
    private int mPurchase_platform_auth_count;
    private int mType;
    private int mIsRenZhen;
    ArrayList<MineListBzhiBean> arrayMeTwo;
    /**
     * Passed to the member information page; it is null until a profile load has run all the way
     * through.
     */
    private UserBzhiBean mUserBean;
    private AlertDialog mAlertDialog2;
    private int has_been_authenticated;
    /**
     * Both dialogs are built once on first use and reused on later taps.
     */
    private AlertDialog mAlertDialog;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        // Binding has to come before initView() because boundControl receives the bound
        // RecyclerViews.
        unbind = ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        ryItem = new RyItem<>();
        this.ryItem.setBinding(this);
        arrayMe = new ArrayList<>();
        arrayMeTwo = new ArrayList<>();
        // Each view creation registers unless still registered; unregistration happens in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // The adapter fields are still null on the first call and take the value returned by
        // boundControl; the 1 and 2 arguments come back as the type parameter of bind() and
        // onBindItemClick().
        commonAdapter_list = ryItem.boundControl(arrayClick, commonAdapter_list, 1, arrayMe, mRcvRecycwap, getActivity(), false, R.layout.item_minelist, 1, 1);
        commonAdapter_listtwo = ryItem.boundControl(arrayClickTwo, commonAdapter_listtwo, 2, arrayMeTwo, mRcvRecycwaptwwo, getActivity(), false, R.layout.item_minelist, 1, 1);

        // The callback is set on the shared PW_BzhiPrompt instance, so confirming the popup opened
        // by tv_close_account runs logoff().
        PW_BzhiPrompt.getPW_prompt().setCancel(new PW_BzhiPrompt.cancel() {
            @Override
            public void cancel() {
                //确定注销
                logoff();
            }
        });
    }

    /**
     * Revoking the privacy terms sends no request: the confirm button only posts the same
     * IsLoginBzhi(false) event that logout uses and shows a toast.
     */
    private void showDialog() {
        if (mAlertDialog == null) {
            mAlertDialog = new AlertDialog.Builder(getActivity())
                    .setMessage("您确定要撤销隐私条约吗?")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //取消按钮事件
                            if (mAlertDialog != null) {
                                mAlertDialog.dismiss();
                            }
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //确定按钮事件
                            if (mAlertDialog != null) {
                                mAlertDialog.dismiss();
                            }
                            EventBus.getDefault().post(new IsLoginBzhi(false));
                            Toast.makeText(getActivity(), "撤销成功", Toast.LENGTH_SHORT).show();

                        }
                    })
                    .create();
        }
        mAlertDialog.show();
    }

    /**
     * Closing custom messages only hides the ly_mine_close row in this view; nothing is sent to
     * the server or saved.
     */
    private void showDialog2() {
        if (mAlertDialog2 == null) {
            mAlertDialog2 = new AlertDialog.Builder(getActivity())
                    .setMessage("您确定要关闭定制消息吗?")
                    .setNegativeButton("取消", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //取消按钮事件
                            if (mAlertDialog2 != null) {
                                mAlertDialog2.dismiss();
                            }
                        }
                    })
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        public void onClick(DialogInterface dialog, int which) {
                            //确定按钮事件
                            if (mAlertDialog2 != null) {
                                mAlertDialog2.dismiss();
                            }
                            ly_mine_close.setVisibility(View.GONE);
                            Toast.makeText(getActivity(), "关闭成功", Toast.LENGTH_SHORT).show();

                        }
                    })
                    .create();
        }
        mAlertDialog2.show();
    }

    @Override
    public void onResume() {
        // The profile is reloaded on every resume so the header and lists pick up changes made in
        // other activities.
        super.onResume();
        get_user();
    }

    private void get_user() {
        Url = "user";
        // diffType 0 makes reType() return "get", getHint() return the network hint, and success()
        // take the full profile branch.
        diffType = 0;
        presenter.request();
    }

    private void authorizationscurrent() {
        Url = "authorizations/current";
        // diffType 2 makes reType() return "delete"; whether the request succeeds or fails, the
        // handlers post IsLoginBzhi(false).
        diffType = 2;
        presenter.request();
    }

    private void logoff() {
        Url = "logoff";
        // Shares diffType 2 with authorizationscurrent(), so the server's answer is handled the
        // same way for both.
        diffType = 2;
        presenter.request();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the EventBus registration stays in place until onDestroy().
        unbind.unbind();
    }


    @Override
    public void bind(MineListBzhiBean bean, ViewHolder holder, int position, int type) {
        if (type == 1) {
            holder.setImageResource(R.id.Img_ico, bean.getImg());
            holder.setText(R.id.Txt_title, bean.getTitle());
            if (position == arrayMe.size() - 1) {
                holder.getView(R.id.mine_vie).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.mine_vie).setVisibility(View.VISIBLE);
            }
        } else if (type == 2) {
            holder.setImageResource(R.id.Img_ico, bean.getImg());
            holder.setText(R.id.Txt_title, bean.getTitle());
            if (position == arrayMeTwo.size() - 1) {
                holder.getView(R.id.mine_vie).setVisibility(View.GONE);
            } else {
                holder.getView(R.id.mine_vie).setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void onBindItemClick(View view, ViewHolder holder, int position, int type) {
        if (type == 1) {
            if (position == 0) {
                Intent intent = new Intent(getActivity(), MemberInformationBzhiActivity.class);
                intent.putExtra("User", mUserBean);
                Jumstart(intent);
            } else if (position == 1) {
                // Status 101 opens certification in mode 1, status 100 shows the in-review toast,
                // and any other status (including the default 0) opens mode 0.
                if (mAuth_status == 101) {
                    Intent intent = new Intent(getActivity(), MemberCertificationBzhiActivity.class);
                    intent.putExtra("type", 1);
                    Jumstart(intent);
                } else if (mAuth_status == 100) {
                    Toast.makeText(getActivity(), "信息审核中", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), MemberCertificationBzhiActivity.class);
                    intent.putExtra("type", 0);
                    Jumstart(intent);
                }
            } else if (position == 2) {
                if (mAuth_status == 101) {
                    // StringUtils.isSpace is true for null, empty or whitespace-only ids, and
                    // those go to the station information page.
                    if (StringUtils.isSpace(Company_id)) {
                        Jumstart(StationInformationBzhiActivity.class);
                    } else {
                        Intent intent = new Intent(getActivity(), CompanyDetailsBzhiActivity.class);
                        intent.putExtra("company_id", Company_id);
                        Jumstart(intent);
                    }
                } else {
                    Toast.makeText(getActivity(), "请先进行认证", Toast.LENGTH_SHORT).show();
                }

            } else if (position == 3) {
                // The line page is opened only for status 101 and gets the company id, which may
                // be blank.
                if (mAuth_status == 101) {
                    Intent intent = new Intent(getActivity(), MyLineBzhiActivity.class);
                    intent.putExtra("company_id", Company_id);
                    Jumstart(intent);
                } else {
                    Toast.makeText(getActivity(), "请先进行认证", Toast.LENGTH_SHORT).show();
                }
            } else if (position == 4) {
                // Row 4 opens the collected-by page only when the platform tips string is not
                // empty.
                if (!"".equals(has_been_platform_authenticated_tips)) {
                    Jumstart(BeCollectedBzhiActivity.class);
                } else {
                    Toast.makeText(getActivity(), "请先进行平台认证", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (type == 2) {
            // In the second list, positions 1 and 4 both open the proposal page, and position 3
            // has no action.
            if (position == 0) {
                //会员特权
                Jumstart(OnThePlatformBzhiActivity.class);
            } else if (position == 4) {
                //意见与建议
                Jumstart(MyProposalBzhiActivity.class);
            } else if (position == 1) {
                Jumstart(MyProposalBzhiActivity.class);
            } else if (position == 2) {
                //拨打客服电话
                toinitPerPHONE(new PerCallBack() {
                    @Override
                    public void yes() {
                        PW_BzhiPrompt.getPW_prompt().PwPhoneCall(mLlApproveType, "客服电话：", Phone, 1);
                    }

                    @Override
                    public void no() {

                    }
                });
            }
        }
    }

    @Override
    public void onBindItemLongClick(View view, ViewHolder holder, int position, int type) {

    }

    @Override
    public void onBindFollowStatusChange(ViewHolder holder, int follow, int position, int type) {

    }

    @OnClick({R.id.Ll_mineidentification, R.id.rl_mycollect, R.id.tv_close_account, R.id.Txt_withdraw_account, R.id.ly_mine_close, R.id.ly_mine_privacy, R.id.ly_mine_privacy2, R.id.ly_mine_privacy3, R.id.Rl_bycollect, R.id.Txt_bycollect, R.id.Ll_approveType})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Ll_approveType:
                // This runs once the permission flow has finished: a platform-certified user sees
                // the year count, and anyone else gets the customer service call popup.
                toinitPerPHONE(new PerCallBack() {
                    @Override
                    public void yes() {
                        if (!"".equals(has_been_platform_authenticated_tips)) {
                            Toast.makeText(getActivity(), "您的平台认证为" + mPurchase_platform_auth_count + "年", Toast.LENGTH_SHORT).show();
                        } else {
                            PW_BzhiPrompt.getPW_prompt().PwPhoneCall(mLlApproveType, "客服电话：", Phone, 1);
                        }
                    }

                    @Override
                    public void no() {

                    }
                });


                break;
//            我的收藏
            case R.id.rl_mycollect:
                Jumstart(CollectBzhiActivity.class);
                break;
            case R.id.Ll_mineidentification:
                // Uses the same three-way status rule as the second row of the first list.
                if (mAuth_status == 101) {
                    Intent intent = new Intent(getActivity(), MemberCertificationBzhiActivity.class);
                    intent.putExtra("type", 1);
                    Jumstart(intent);
                } else if (mAuth_status == 100) {
                    Toast.makeText(getActivity(), "信息审核中", Toast.LENGTH_SHORT).show();
                } else {
                    Intent intent = new Intent(getActivity(), MemberCertificationBzhiActivity.class);
                    intent.putExtra("type", 0);
                    Jumstart(intent);
                }


                break;

            case R.id.tv_close_account:
                // The popup is anchored on mLlApproveType; its confirm button leads to logoff()
                // through the callback set in initView().
                PW_BzhiPrompt.getPW_prompt().Pwcancel(mLlApproveType);
                break;
//            关闭定制消息
            case R.id.ly_mine_close:
                showDialog2();
                break;
//            隐私保护
            case R.id.ly_mine_privacy:
                // Both privacy rows open bundled asset pages in NewWebActivity, passing the page
                // through the "url" extra.
                Intent webViewIntent = new Intent(getActivity(), NewWebActivity.class);
                webViewIntent.putExtra("url", "file:///android_asset/user.html");
                startActivity(webViewIntent);

                break;
            case R.id.ly_mine_privacy2:
                Intent webViewIntent2 = new Intent(getActivity(), NewWebActivity.class);
                webViewIntent2.putExtra("url", "file:///android_asset/user2.html");
                startActivity(webViewIntent2);

                break;
//            撤销隐私条约
            case R.id.ly_mine_privacy3:
                showDialog();

                break;
            case R.id.Rl_bycollect:
                // Unlike row 4 of the first list, this row does not check the tips string; when it
                // is visible is decided in setdata().
                Jumstart(BeCollectedBzhiActivity.class);
                break;
            //            退出登录
            case R.id.Txt_withdraw_account:
                // Sends the delete request for the current authorization; its success or failure
                // posts the logged-out event.
                authorizationscurrent();
                break;

        }
    }

    @Override
    public String reType() {
        // Maps diffType to a verb: 0 or 4 give "get", 2 gives "delete", and anything else gives
        // "post". For example, the chained platform request set to 4 is sent as a GET.
        return diffType == 0 || diffType == 4 ? "get" : diffType == 2 ? "delete" : "post";
    }

    @Override
    public Class classType() {
        // The platform response (service_tel) and the delete responses are parsed into this same
        // bean.
        return UserBzhiBean.class;
    }

    @Override
    public String getFile() {
        // This value and the key from getKey() make up the file part the request layer may attach.
        return picturePath;
    }

    @Override
    public String getKey() {
        return "image";
    }

    @Override
    public void success(UserBzhiBean userModel) {
        // The branch is chosen by whichever diffType the most recent request set, not by the
        // response itself.
        super.success(userModel);
        if (diffType == 0) {
            // Any exception in this block, such as a NumberFormatException or a null type, is
            // swallowed and skips every later step, including the chained platform request.
            try {
                SharedUtil.saveBoolean("IsReuo", true);
                //给极光的数量赋值
                SharedUtil.saveInt("Jpush_num", userModel.getNotification_count());
                EventBus.getDefault().post(new BaseEventBzhiBean("Jpush", "增加"));
                has_been_platform_authenticated_tips = userModel.getHas_been_platform_authenticated_tips();
//                认证类型
                if (!ObjectUtils.isEmpty(userModel.getAuth_type())) {
                    // The auth values come back as objects; going through toString and
                    // Double.parseDouble turns a value like 101.0 into the int 101.
                    mAuth_type = (int) Double.parseDouble(userModel.getAuth_type().toString());
                } else {
                    mAuth_type = 0;
                }
//                认证状态
                if (!ObjectUtils.isEmpty(userModel.getAuth_status())) {
                    mAuth_status = (int) Double.parseDouble(userModel.getAuth_status().toString());
                } else {
                    mAuth_status = 0;
                }
                if (!ObjectUtils.isEmpty(userModel.getType())) {
                    mType = (int) Double.parseDouble(userModel.getType().toString());
                } else {
                    mType = 0;
                }
                // These profile fields must be set before setHeadData() and setdata(), since both
                // read them.
                Company_id = userModel.getCompany_id();
                has_been_authenticated = userModel.getHas_been_authenticated();
                mIsRenZhen = userModel.getHas_been_authenticated();
                mPurchase_platform_auth_count = userModel.getPurchase_platform_auth_count();
//            收藏
                mTxtMycollect.setText("" + userModel.getCollection_count());
                if (mTxtBycollect != null) {
                    mTxtBycollect.setText("" + userModel.getBe_collection_count());
                }
                // Runs after the three numeric fields are parsed, because the certification text
                // depends on all of them.
                setHeadData(userModel);
//            重置数据
                setdata();
                SharedUtil.saveString("avatar", "" + userModel.getAvatar());
                SharedUtil.saveString("company_name", "" + userModel.getCompany_name());
                SharedUtil.saveString("name", userModel.getName());
                // Unlike the auth values below, type is saved without an emptiness check. An empty
                // auth value is saved as 100 in preferences, while the field itself falls back to
                // 0.
                SharedUtil.saveInt("type", (int) Double.parseDouble(userModel.getType().toString()));
                if (!ObjectUtils.isEmpty(userModel.getAuth_type())) {
                    SharedUtil.saveInt("auth_type", (int) Double.parseDouble(userModel.getAuth_type().toString()));
                } else {
                    SharedUtil.saveInt("auth_type", 100);
                }

                if (!ObjectUtils.isEmpty(userModel.getAuth_status())) {
                    SharedUtil.saveInt("auth_status", (int) Double.parseDouble(userModel.getAuth_status().toString()));
                } else {
                    SharedUtil.saveInt("auth_status", 100);
                }
                // Kept only when every earlier step succeeded, so the member information page
                // never gets a half-processed profile.
                mUserBean = userModel;
                //设置值之后调用客服电话接口
                Url = "platform";
                // diffType 4 makes this request a GET, and its response is handled by the branch
                // that stores service_tel.
                diffType = 4;
                presenter.request();
            } catch (Exception e) {
            }
        } else if (diffType == 2) {
            // A successful delete ends the session locally, shows the login-required toast and
            // posts the logged-out event.
            Toast.makeText(getActivity(), "请登录后使用", Toast.LENGTH_SHORT).show();
            EventBus.getDefault().post(new IsLoginBzhi(false));
        } else if (diffType == 4) {
            // Saved both to preferences and to Phone, which the call popups read.
            SharedUtil.saveString("ServicePhone", userModel.getService_tel());
            Phone = userModel.getService_tel();
        } else {
            // Reached only for diffType values that no request in this class sets.
            Log.e("TAG", "success:图片接收成功 ");
        }


    }

    /**
     * Loads the avatar, name, certification text and labels into the header from the given
     * profile.
     */
    private void setHeadData(UserBzhiBean userModel) {
        if (userModel.getAvatar() != null) {
            Imag_BzhiPrompt.getImagPrompt().glideIv(getActivity(), userModel.getAvatar(), mImgHead);
        }
        if (mTxtCompanyname != null) {
            mTxtCompanyname.setText(userModel.getName().toString());
        }


        // The certification text is chosen by mType and has_been_authenticated. For example, type
        // 101, authenticated 101 and auth type 0 shows the third-party text; combinations not
        // listed leave the previous text as it was.
        if (mType == 100) {
            if (has_been_authenticated == 100) {
                mTxtApprove.setText("未认证");
            } else if (has_been_authenticated == 101) {
                mTxtApprove.setText("专线认证");
            }
            // A platform-certified line user gets the highlighted background; the background is
            // not reset when that changes.
            if (!"".equals(has_been_platform_authenticated_tips)) {
                mLlApproveType.setBackgroundResource(R.drawable.bg_minelv);
            }
        } else if (mType == 101) {
            if (has_been_authenticated == 100) {
                mTxtApprove.setText("未认证");
            } else if (has_been_authenticated == 101) {
                if (mAuth_type == 100) {
                    mTxtApprove.setText("个人认证");
                } else if (mAuth_type == 101) {
                    mTxtApprove.setText("企业认证");
                } else {
                    mTxtApprove.setText("三方认证");
                }
            }
        }

        // All eight labels are hidden first so a refresh with fewer labels leaves none showing
        // from before; labels past the eighth are ignored. For example, three labels make label 1
        // to 3 visible.
        mTvLabel1.setVisibility(View.GONE);
        mTvLabel2.setVisibility(View.GONE);
        mTvLabel3.setVisibility(View.GONE);
        mTvLabel4.setVisibility(View.GONE);
        mTvLabel5.setVisibility(View.GONE);
        mTvLabel6.setVisibility(View.GONE);
        mTvLabel7.setVisibility(View.GONE);
        mTvLabel8.setVisibility(View.GONE);
        if (!ObjectUtils.isEmpty(userModel.getLabels())) {
            for (int i = 0; i < userModel.getLabels().size(); i++) {
                if (i == 0) {
                    mTvLabel1.setVisibility(View.VISIBLE);
                    mTvLabel1.setText(userModel.getLabels().get(i));
                } else if (i == 1) {
                    mTvLabel2.setVisibility(View.VISIBLE);
                    mTvLabel2.setText(userModel.getLabels().get(i));
                } else if (i == 2) {
                    mTvLabel3.setVisibility(View.VISIBLE);
                    mTvLabel3.setText(userModel.getLabels().get(i));
                } else if (i == 3) {
                    mTvLabel4.setVisibility(View.VISIBLE);
                    mTvLabel4.setText(userModel.getLabels().get(i));
                } else if (i == 4) {
                    mTvLabel5.setVisibility(View.VISIBLE);
                    mTvLabel5.setText(userModel.getLabels().get(i));
                } else if (i == 5) {
                    mTvLabel6.setVisibility(View.VISIBLE);
                    mTvLabel6.setText(userModel.getLabels().get(i));
                } else if (i == 6) {
                    mTvLabel7.setVisibility(View.VISIBLE);
                    mTvLabel7.setText(userModel.getLabels().get(i));
                } else if (i == 7) {
                    mTvLabel8.setVisibility(View.VISIBLE);
                    mTvLabel8.setText(userModel.getLabels().get(i));
                }
            }
        }
    }

    private void setdata() {
        // 第一个布局重置
        arrayMe.clear();
        // Type 101 gets two rows and hides the collected-by and approve rows. Type 100 gets all
        // rows when certified, or every row but the last when not. Any other type leaves the first
        // list empty.
        if (mType == 101) {
            mRlBycollect.setVisibility(View.GONE);
            mLlApproveType.setVisibility(View.GONE);
            setDataList(2);
        } else if (mType == 100) {
            //专线
            mLlApproveType.setVisibility(View.VISIBLE);
            // Both auth status and has_been_authenticated must differ from 100; for example, if
            // mineimgone has 5 entries, a certified user gets 5 rows and an uncertified one gets
            // 4.
            if (mAuth_status != 100 && has_been_authenticated != 100) {
                mRlBycollect.setVisibility(View.VISIBLE);
                setDataList(ChartBzhi.mineimgone.length);
            } else {
                mRlBycollect.setVisibility(View.GONE);
                setDataList(ChartBzhi.mineimgone.length - 1);
            }
        }
        // 第二个布局重置
        arrayMeTwo.clear();
        // The second list is rebuilt the same way every time; mineimgtwo and minetvtwo must be the
        // same length.
        for (int i = 0; i < ChartBzhi.mineimgtwo.length; i++) {
            MineListBzhiBean minbe = new MineListBzhiBean();
            minbe.setImg(ChartBzhi.mineimgtwo[i]);
            minbe.setTitle(ChartBzhi.minetvtwo[i]);
            arrayMeTwo.add(minbe);
        }
        // Both adapters are notified only after both arrays have been rebuilt.
        commonAdapter_list.notifyDataSetChanged();
        commonAdapter_listtwo.notifyDataSetChanged();


    }

    /**
     * Appends the first length entries of the ChartBzhi image and title arrays; length must not
     * exceed either array, and setDataList(2) adds rows 0 and 1.
     */
    private void setDataList(int length) {
        for (int i = 0; i < length; i++) {
            MineListBzhiBean minbe = new MineListBzhiBean();
            minbe.setImg(ChartBzhi.mineimgone[i]);
            minbe.setTitle(ChartBzhi.minetvone[i]);
            arrayMe.add(minbe);


        }
    }

    @Override
    public String getHint() {
        // The network hint is used for the profile load; every other diffType shows the
        // verification hint.
        return diffType == 0 ? "网络请求中" : "资料验证中";
    }

    @Override
    public void fail(UserBzhiBean baseModel) {
        // Shows the server's message. A failed delete still posts the logged-out event, so logout
        // finishes locally whatever the server answered.
        super.fail(baseModel);
        Toast.makeText(getActivity(), baseModel.getMessage(), Toast.LENGTH_SHORT).show();
        if (diffType == 2) {
            EventBus.getDefault().post(new IsLoginBzhi(false));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Matches the registration made in initView(), which the registered check keeps to a
        // single subscription.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 接收广播的通知，然后进行业务处理  刷新数据
     *
     * @param message
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBzhiBean message) {
        // Only events of type "MainSantidLemiActivity" reload the profile; other types are
        // ignored.
        if (message.type.equals("MainSantidLemiActivity")) {
            get_user();
        }
    }

    @SuppressLint("CheckResult")
    public void toinitPerPHONE(PerCallBack perBack) {
        RxPermissions rxPermissions = new RxPermissions(this);
        rxPermissions
                .request(
                        Manifest.permission.READ_PHONE_STATE,
                        Manifest.permission.CALL_PHONE)
                .subscribe(granted -> {
                    if (granted) {
                        RxBzhiHelper.countdown(1).subscribe(new Observer<Long>() {
                            @Override
                            public void onSubscribe(Disposable d) {

                            }

                            @Override
                            public void onNext(Long aLong) {
                                if (PW_BzhiPrompt.getPW_prompt().PopupIs()) {
                                    perBack.yes();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                            }

                            @Override
                            public void onComplete() {
                            }
                        });

                    } else {

                        perBack.yes();
                    }
                });
    }
}
