/*
 * Hosts the main screen: a bottom bar of tabs that swaps four lazily created fragments inside
 * tab_content, plus a center button that starts voice dictation and turns the spoken text into a
 * logistics search. Every tab click except the home tab first checks the stored Is_Login flag and
 * opens the login screen instead when that flag is 0. EventBus events drive two things: logout
 * handling, which rebuilds the fragments and returns to the home tab, and the unread badge.
 * Dictation results flow from the speech listeners into printResult, which joins segments in
 * arrival order and launches SearchBzhiActivity with extras cut from the text.
 */
package com;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.welsarex.android_d.R;
import com.welsarex.android_d.activity.LogInBzhiActivity;
import com.welsarex.android_d.activity.SearchBzhiActivity;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.dlg.BzhiPrivacyDlg;
import com.welsarex.android_d.eventmodel.BaseEventBzhiBean;
import com.welsarex.android_d.eventmodel.IsLoginBzhi;
import com.welsarex.android_d.fragment.HomePageBzhiFragment;
import com.welsarex.android_d.fragment.InformationBzhiFragment;
import com.welsarex.android_d.fragment.MineBzhiFragment;
import com.welsarex.android_d.fragment.SearchBzhi_Fragment;
import com.welsarex.android_d.intro.AppIntroBzhiActivity;
import com.welsarex.android_d.model.UserBzhiBean;
import com.welsarex.android_d.util.FucBzhiUtil;
import com.welsarex.android_d.util.JsonBzhiParser;
import com.welsarex.network.HuiSouCation;
import com.welsarex.network.SharedUtil;
import com.welsarex.network.util.ActivityManager;
import com.blankj.utilcode.util.StringUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechConstant;
import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechRecognizer;
import com.iflytek.cloud.ui.RecognizerDialog;
import com.iflytek.cloud.ui.RecognizerDialogListener;

import java.util.HashMap;
import java.util.LinkedHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

//bzhi  主页
public class MainBzhiActivity extends AppBzhiActivity<UserBzhiBean, Nullable> {

    /**
     * Bottom bar views bound by ButterKnife from activity_main; setTabSelection resets each icon
     * and label to the unselected look and then highlights one pair.
     */
    @BindView(R.id.Img_home_page)
    ImageView mImgHomePage;
    @BindView(R.id.Txt_home_page)
    TextView mTxtHomePage;
    @BindView(R.id.Img_information)
    ImageView mImgInformation;
    @BindView(R.id.Txt_information)
    TextView mTxtInformation;
    @BindView(R.id.Img_search)
    ImageView mImgSearch;
    @BindView(R.id.Rl_search)
    RelativeLayout mRlSearch;
    @BindView(R.id.Img_collect)
    ImageView mImgCollect;
    @BindView(R.id.Txt_collect)
    TextView mTxtCollect;
    @BindView(R.id.Img_mine)
    ImageView mImgMine;
    @BindView(R.id.Txt_mine)
    TextView mTxtMine;

    /**
     * Each tab fragment stays null until its tab is first chosen; removeFragment sets all four
     * back to null so the next setTabSelection builds fresh instances.
     */
    private HomePageBzhiFragment mHomePageFragment;//查询
    private InformationBzhiFragment mInformationFragment;//物流通知
    private SearchBzhi_Fragment mCollectFragment;//信息查询
    private MineBzhiFragment mMineFragment;//个人
    /**
     * Holds the transaction of the latest setTabSelection call; it is begun, filled and committed
     * within that one call.
     */
    private FragmentTransaction transaction;
    /**
     * Unread badge on the information tab, shown with the stored Jpush_num count only while that
     * count is above zero.
     */
    @BindView(R.id.Txt_informationnum)
    TextView mTxtInformationnum;

    /**
     * 两次点击的间隔时间
     */
    private long exitTime = 0;
    /**
     * 定义当前的点击
     */
    private int onclick = 0;

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        // Registers before anything is posted, so the badge event posted below reaches this
        // activity's own handler. The removeFragment call that follows drops any fragments the
        // FragmentManager already holds, such as ones restored with saved state, so the home tab
        // built next does not sit on top of stale copies.
        EventBus.getDefault().register(this);
        //remove top fragment
        removeFragment();
        // 启动时选中首页tab
        setTabSelection(1);
        SharedUtil.user(MainBzhiActivity.this);

        // Posting the Jpush/增加 pair makes this activity's handler read Jpush_num, so the badge
        // matches the stored count from startup.
        EventBus.getDefault().post(new BaseEventBzhiBean("Jpush", "增加"));

        // 初始化识别无UI识别对象
        // 使用SpeechRecognizer对象，可根据回调消息自定义界面；
        mIat = SpeechRecognizer.createRecognizer(this, mInitListener);

        // 初始化听写Dialog，如果只使用有UI听写功能，无需创建SpeechRecognizer
        // 使用UI听写功能，请根据sdk文件目录下的notice.txt,放置布局文件和图片资源
        mIatDialog = new RecognizerDialog(this, mInitListener);

        // Store for the speech options that discern and setParam read; every key read from it has
        // a default, so an empty store still gives a working dictation session.
        mSharedPreferences = getSharedPreferences("com.iflytek.setting",
                MODE_PRIVATE);

        //获取用户是否第一次打开app，如果第一次 则弹出 个人信息说明
        if (0 == SharedUtil.getInt("agree", 0)) {

            // Shown only while the stored agree value is 0; setCancelable(false) keeps back
            // presses and outside taps from dismissing it.
            BzhiPrivacyDlg bzhiPrivacyDlg = new BzhiPrivacyDlg(MainBzhiActivity.this);
            bzhiPrivacyDlg.setCancelable(false);
            bzhiPrivacyDlg.show();
        }

        // Requests the server config only after the views, fragments and speech objects are set
        // up.
        getsystem_config();

    }


    /**
     * Reads the installed build's versionCode from the PackageManager with no extra flags; a
     * failed lookup surfaces as the declared exception, which success catches.
     */
    public int getVersionCode() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // getPackageName()是你当前类的包名，0代表是获取版本信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionCode;
    }

    /**
     * 获取服务器版本号
     */
    @Override
    public void success(UserBzhiBean en) {
        super.success(en);
        try {
            // The server string is reduced to digits by dropping every v and dot, so "v1.2.3"
            // becomes 123 and is logged next to the local versionCode. A value that is still not a
            // number throws NumberFormatException, which is caught below along with any lookup
            // failure.
            Log.e("TAG", "success: >>" + Integer.parseInt(en.getApp_version().replace("v", "").replace(".", "")));
            Log.e("TAG", "success: >>>" + getVersionCode());
            int versionCode = getVersionCode();
            int v = Integer.parseInt(en.getApp_version().replace("v", "").replace(".", "").trim());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 获取 是否更新
     */
    private void getsystem_config() {

        // Fills the inherited Url and diffType fields before calling presenter.request(), so the
        // values are in place when the request starts.
        Url = "platform";
        diffType = 8;
        presenter.request();
    }

    @Override
    public String reType() {
        // reType and classType return the request method and the response bean class for the
        // inherited request code; success takes the same UserBzhiBean type.
        return "get";
    }

    @Override
    public Class classType() {
        return UserBzhiBean.class;
    }

    @OnClick({R.id.Ll_home_page, R.id.Ll_information, R.id.Rl_search, R.id.Ll_collect, R.id.Ll_mine})
    public void onViewClicked(View view) {
        // Home needs no login. The other four items first pass Is_Login, which opens the login
        // screen and returns false when the user is not signed in, so the current tab stays as it
        // was. The center search item starts dictation instead of switching tabs.
        switch (view.getId()) {
            case R.id.Ll_home_page://首页/公司查询
                setTabSelection(1);
                break;
            case R.id.Ll_information://消息通知
                if (Is_Login()) {  //判断是否登录
                    setTabSelection(2);
                }
                break;
            case R.id.Rl_search://语音识别
                if (Is_Login()) {//判断是否登录
                    discern();

                }
                break;
            case R.id.Ll_collect://信息查询
                if (Is_Login()) {//判断是否登录
                    setTabSelection(4);
                }

                break;
            case R.id.Ll_mine://个人中心
                if (Is_Login()) { //判断是否登录
                    setTabSelection(5);
                }
                break;
        }
    }

    //判断是否登录 如果没有登录 就跳转到登录
    private boolean Is_Login() {
        // Reads Is_Login from the preferences that SharedUtil.user returns. Only 0, which is also
        // the default when the key is absent, counts as logged out; any other value counts as
        // logged in.
        if (0 == (SharedUtil.user(MainBzhiActivity.this).getInt("Is_Login", 0))) {
            //没有登录 跳转到 登录
            Jumstart(LogInBzhiActivity.class);
            return false;

        } else {  //已经登录
            return true;
        }
    }

    /**
     * 切换底部tab
     */
    private void setTabSelection(int index) {
        // Every call clears IsReuo and resets onclick to 0. Only the information tab sets onclick
        // to 1, so onclick records whether that tab is the current one.
        SharedUtil.saveBoolean("IsReuo", false);
        onclick = 0;
        mImgHomePage.setImageResource(R.drawable.ic_unhome_page);
        mImgInformation.setImageResource(R.drawable.ic_uninformation);
        mImgCollect.setImageResource(R.drawable.main_seacher);
        mImgMine.setImageResource(R.drawable.ic_unmine);
        mTxtHomePage.setTextColor(ContextCompat.getColor(this, R.color.txt_unselected));
        mTxtInformation.setTextColor(ContextCompat.getColor(this, R.color.txt_unselected));
        mTxtCollect.setTextColor(ContextCompat.getColor(this, R.color.txt_unselected));
        mTxtMine.setTextColor(ContextCompat.getColor(this, R.color.txt_unselected));
        // A fresh transaction per call: all existing fragments are hidden first, then the chosen
        // one is added on first use or shown. At most one tab fragment is therefore visible after
        // commit, and index 3 leaves every fragment hidden and no tab highlighted.
        transaction = getSupportFragmentManager().beginTransaction();
        hideFragments(transaction);
        switch (index) {
            case 1:
                if (mHomePageFragment == null) {
                    //如果fragment为空的时候  重新创建并添加
                    mHomePageFragment = new HomePageBzhiFragment();
                    transaction.add(R.id.tab_content, mHomePageFragment);
                } else {
                    transaction.show(mHomePageFragment);
                }
                //更改颜色
                mImgHomePage.setImageResource(R.drawable.ic_home_page);  //选中状态
                mTxtHomePage.setTextColor(ContextCompat.getColor(this, R.color.mine_orange));
                break;
            case 2:
                // Opening the information tab posts the Jpush/清空 pair, which this class's own
                // handler ignores because it only acts on 增加. It also clears the pushed
                // notifications from the status bar.
                onclick = 1;
                if (mInformationFragment == null) {
                    mInformationFragment = new InformationBzhiFragment();
                    transaction.add(R.id.tab_content, mInformationFragment);
                } else {
                    transaction.show(mInformationFragment);
                }

                //更改颜色
                EventBus.getDefault().post(new BaseEventBzhiBean("Jpush", "清空"));
                JPushInterface.clearAllNotifications(MainBzhiActivity.this);
                mImgInformation.setImageResource(R.drawable.ic_information);  //选中状态
                mTxtInformation.setTextColor(ContextCompat.getColor(this, R.color.mine_orange));
                break;
            case 3:
                // Index 3 has no fragment; the center item calls discern instead, so this case
                // only leaves the bar reset.
                break;
            case 4:
                if (mCollectFragment == null) {
                    mCollectFragment = new SearchBzhi_Fragment();
                    transaction.add(R.id.tab_content, mCollectFragment);
                } else {
                    transaction.show(mCollectFragment);
                }

                //更改颜色
                mImgCollect.setImageResource(R.drawable.main_seacher_up);  //选中状态
                mTxtCollect.setTextColor(ContextCompat.getColor(this, R.color.mine_orange));
                break;
            case 5:
                if (mMineFragment == null) {
                    mMineFragment = new MineBzhiFragment();
                    transaction.add(R.id.tab_content, mMineFragment);
                } else {
                    // On repeat visits a MainSantidLemiActivity event is posted for subscribers
                    // outside this class before the existing fragment is shown; the first visit
                    // only adds the new fragment.
                    EventBus.getDefault().post(new BaseEventBzhiBean("MainSantidLemiActivity"));
                    transaction.show(mMineFragment);
                }
                //更改颜色
                mImgMine.setImageResource(R.drawable.ic_mine);  //选中状态
                mTxtMine.setTextColor(ContextCompat.getColor(this, R.color.mine_orange));
                break;
        }

        // commitAllowingStateLoss lets the switch run even after the activity state is saved, for
        // example when an event arrives late. The cost is that the change is lost if that saved
        // state is later restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 隐藏所有的fragment
     *
     * @param transaction
     */
    private void hideFragments(FragmentTransaction transaction) {
        // The null checks skip fragments that were never created and so were never added to the
        // manager.
        if (mHomePageFragment != null) {
            transaction.hide(mHomePageFragment);
        }
        if (mInformationFragment != null) {
            transaction.hide(mInformationFragment);
        }
        if (mCollectFragment != null) {
            transaction.hide(mCollectFragment);
        }
        if (mMineFragment != null) {
            transaction.hide(mMineFragment);
        }
    }

    /**
     * Both branches end the session the same way: exitback, Is_Login set to 0, all fragments
     * dropped and the home tab rebuilt. removeFragment must run before setTabSelection(1),
     * otherwise the old home fragment would just be shown again.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(IsLoginBzhi isLoginEvent) {

        /**
         * 退出 清空登录状态和内存值
         */
        if (!isLoginEvent.Is_Login) {
            HuiSouCation.getHuiSouCation().exitback();
            // When the event says logged out, the login screen opens only if the stored flag was
            // still 1, so a repeat event after the flag is already 0 does not reopen it; the flag
            // is cleared afterwards.
            if (1 == (SharedUtil.getInt("Is_Login", 0))) {
                Jumstart(LogInBzhiActivity.class);
            }
            SharedUtil.saveInt("Is_Login", 0);

            //操作界面

            removeFragment();
            setTabSelection(1);
        } else {

            HuiSouCation.getHuiSouCation().exitback();
            // When the event carries Is_Login true, the login screen always opens, before the flag
            // is reset.
            Jumstart(LogInBzhiActivity.class);
            SharedUtil.saveInt("Is_Login", 0);

            //操作界面

            removeFragment();
            setTabSelection(1);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBzhiBean lemiClickBean) {

        // Only the Jpush/增加 pair is handled; other BaseEventBzhiBean posts, including 清空 and
        // MainSantidLemiActivity, change nothing here. Example: a Jpush_num of 3 shows a badge
        // reading 3, while 0 or a missing key hides the badge, though its text is still set to 0.
        if ("Jpush".equals(lemiClickBean.type) && "增加".equals(lemiClickBean.content)) {

            if (SharedUtil.getInt("Jpush_num", 0) > 0) {
                mTxtInformationnum.setVisibility(View.VISIBLE);
            } else {
                mTxtInformationnum.setVisibility(View.GONE);
            }

            mTxtInformationnum.setText(SharedUtil.getInt("Jpush_num", 0) + "");
        }
    }


    /**
     * 清除所有的fragment
     */
    public void removeFragment() {
        // Nulling the references after clearStack makes each later setTabSelection add a new
        // fragment instead of showing one that was removed.
        clearStack();
        mHomePageFragment = null;
        mInformationFragment = null;
        mCollectFragment = null;
        mMineFragment = null;
    }

    @SuppressLint("RestrictedApi")
    public void clearStack() {
        //加入判断，否则当回退栈内Fragment数量为0时，下面语句运行时会发生crash
        int count = getSupportFragmentManager().getBackStackEntryCount();
        // Pops the back stack once per entry counted beforehand, each pop done immediately. It
        // then removes every fragment still in the manager, each in its own transaction committed
        // with state loss allowed.
        if (count > 0) {
            for (int i = 0; i < count; ++i) {
                getSupportFragmentManager().popBackStackImmediate();
            }
        }

        if (getSupportFragmentManager().getFragments() != null &&
                getSupportFragmentManager().getFragments().size() > 0) {
            // The removals are committed rather than run at once, so the fragment list does not
            // shrink while this loop walks it.
            for (int i = 0; i < getSupportFragmentManager().getFragments().size(); i++) {
                Fragment mFragment = getSupportFragmentManager().getFragments().get(i);
                if (mFragment != null) {
                    getSupportFragmentManager().beginTransaction().remove(mFragment).commitAllowingStateLoss();
                }
            }

        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters so EventBus keeps no reference to a destroyed activity, then cancels any
        // running dictation before destroying the recognizer.
        EventBus.getDefault().unregister(this);

        if (null != mIat) {
            // 退出时释放连接
            mIat.cancel();
            mIat.destroy();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //调用Activity所包含的Fragment的onActivityResult
        if (getSupportFragmentManager().getFragments() != null &&
                getSupportFragmentManager().getFragments().size() > 0) {
            // Passes every result to each fragment the manager holds, hidden ones included, so
            // each fragment can check the requestCode for itself.
            for (Fragment fragment : getSupportFragmentManager().getFragments()) {
                fragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses more than 2000 ms apart only show a hint and store the time; a second press
        // within 2000 ms finishes the intro activity and ends the process. Example: presses at
        // 10000 and 11500 ms exit, while presses at 10000 and 12500 ms show the hint again. The
        // initial exitTime of 0 makes the first press always a hint, and returning true consumes
        // the key.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {
                Toast.makeText(MainBzhiActivity.this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {
                ActivityManager.getInstance().finishActivity(AppIntroBzhiActivity.class);
                System.exit(0);

            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }


    // 语音听写UI
    private RecognizerDialog mIatDialog;
    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();
    /**
     * Opened in initView; discern and setParam read the dictation options from it.
     */
    private SharedPreferences mSharedPreferences;
    // 语音听写对象
    private SpeechRecognizer mIat;
    // 引擎类型
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    // 函数调用返回值
    int ret = 0;
    /**
     * Set to true by discern and cleared by printResult on the first final result, so each
     * dictation session launches at most one search.
     */
    boolean first = true;
    // 是否是翻译听写
    private boolean mTranslateEnable = false;
    /**
     * Sent as the result format in setParam, and checked again in onResult to choose between JSON
     * parsing and appending raw text to buffer.
     */
    private String resultType = "json";
    /**
     * When true, the last result of a session schedules executeStream through han 100 ms later.
     */
    private boolean cyclic = false;//音频流识别是否循环调用
    private StringBuffer buffer = new StringBuffer();

    public void discern() {
        //启动实现语音搜索时 关闭当前app启动页
        ActivityManager.getInstance().finishActivity(AppIntroBzhiActivity.class);

        // Resets the per-session state before anything starts. Segments from an earlier session
        // then cannot merge into this one's text, and the next final result can trigger a search
        // again.
        first = true;
        buffer.setLength(0);
        mIatResults.clear();
        // 设置参数
        setParam();
        // iat_show defaults to true, so without a stored setting the dialog flow with
        // mRecognizerDialogListener is used; otherwise recognition runs without UI and results
        // arrive through mRecognizerListener.
        boolean isShowDialog = mSharedPreferences.getBoolean(
                "iat_show", true);
        if (isShowDialog) {
            // 显示听写对话框
            mIatDialog.setListener(mRecognizerDialogListener);
            mIatDialog.show();
            // The view tagged textlink is looked up only after show, once the dialog's window and
            // views exist, and is then hidden.
            TextView txt = mIatDialog.getWindow().getDecorView().findViewWithTag("textlink");
            txt.setVisibility(View.GONE);
            txt.setText("11111111");


        } else {
            // 不显示听写对话框
            ret = mIat.startListening(mRecognizerListener);
            if (ret != ErrorCode.SUCCESS) {
                Toast.makeText(MainBzhiActivity.this, "识别失败,错误码：" + ret, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(MainBzhiActivity.this, "请开始说话", Toast.LENGTH_SHORT).show();
            }
        }

    }

    /**
     * 参数设置
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, resultType);

        // Turning on translation adds three extra parameters here and, further down, a source and
        // target language pair that matches the chosen language.
        mTranslateEnable = mSharedPreferences.getBoolean("translate", false);
        if (mTranslateEnable) {
            mIat.setParameter(SpeechConstant.ASR_SCH, "1");
            mIat.setParameter(SpeechConstant.ADD_CAP, "translate");
            mIat.setParameter(SpeechConstant.TRS_SRC, "its");
        }

        String lag = mSharedPreferences.getString("iat_language_preference",
                "mandarin");
        // Any value other than en_us is used as the Chinese accent, with mandarin as the default,
        // and the language is set to zh_cn.
        if (lag.equals("en_us")) {
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "en_us");
            mIat.setParameter(SpeechConstant.ACCENT, null);

            if (mTranslateEnable) {
                mIat.setParameter(SpeechConstant.ORI_LANG, "en");
                mIat.setParameter(SpeechConstant.TRANS_LANG, "cn");
            }
        } else {
            // 设置语言
            mIat.setParameter(SpeechConstant.LANGUAGE, "zh_cn");
            // 设置语言区域
            mIat.setParameter(SpeechConstant.ACCENT, lag);

            if (mTranslateEnable) {
                mIat.setParameter(SpeechConstant.ORI_LANG, "cn");
                mIat.setParameter(SpeechConstant.TRANS_LANG, "en");
            }
        }

        // 设置语音前端点:静音超时时间，即用户多长时间不说话则当做超时处理
        mIat.setParameter(SpeechConstant.VAD_BOS, mSharedPreferences.getString("iat_vadbos_preference", "4000"));

        // 设置语音后端点:后端点静音检测时间，即用户停止说话多长时间内即认为不再输入， 自动停止录音
        mIat.setParameter(SpeechConstant.VAD_EOS, mSharedPreferences.getString("iat_vadeos_preference", "1000"));

        // 设置标点符号,设置为"0"返回结果无标点,设置为"1"返回结果有标点
        mIat.setParameter(SpeechConstant.ASR_PTT, mSharedPreferences.getString("iat_punc_preference", "1"));

        // 设置音频保存路径，保存音频格式支持pcm、wav，设置路径为sd卡请注意WRITE_EXTERNAL_STORAGE权限
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // Each session's audio is saved as iat.wav under msc on external storage. setParam clears
        // all parameters first, so a caller that needs more, such as executeStream's audio source,
        // must set them after this call.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }

    /**
     * 初始化监听。
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // Only a failure code is reported; a successful start shows nothing.
            if (code != ErrorCode.SUCCESS) {
                Toast.makeText(MainBzhiActivity.this, "初始化失败，错误码", Toast.LENGTH_SHORT).show();
            }
        }
    };

    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        // Routes results the same way as mRecognizerListener, but without the plain-text branch or
        // the cyclic restart.
        public void onResult(RecognizerResult results, boolean isLast) {
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results, isLast);
            }

        }

        /**
         * 识别回调错误.
         */
        public void onError(SpeechError error) {
            // Error 14002 while translation is on leaves the dialog open and shows the SDK's
            // description with the translation hint. Any other error closes the dialog and tells
            // the user no speech was detected.
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                Toast.makeText(MainBzhiActivity.this, error.getPlainDescription(true) + "\n请确认是否已开通翻译功能", Toast.LENGTH_SHORT).show();

            } else {
                mIatDialog.dismiss();
                Toast.makeText(MainBzhiActivity.this, "没有检测到说话哦...", Toast.LENGTH_SHORT).show();

                Log.e("TAG", "onError: 》》1111111》》说话失败");
            }
        }

    };

    private void printTransResult(RecognizerResult results) {
        // Both the dst and src fields are taken from the same result string. If either is empty a
        // hint is shown; otherwise the pair is only logged and no search starts.
        String trans = JsonBzhiParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonBzhiParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            Toast.makeText(MainBzhiActivity.this, "解析结果失败，请确认是否已开通翻译功能。", Toast.LENGTH_SHORT).show();
        } else {
            Log.e("TAG", "onResult: >>>>>>>>>>原始语言:\n" + oris + "\n目标语言:\n" + trans);
        }
    }

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            Toast.makeText(MainBzhiActivity.this, "开始说话...", Toast.LENGTH_SHORT).show();
        }

        public void onError(SpeechError error) {
            // Without the dialog, errors other than 14002 with translation are only logged, with
            // no message to the user.
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                Toast.makeText(MainBzhiActivity.this, error.getPlainDescription(true) + "\n请确认是否已开通翻译功能", Toast.LENGTH_SHORT).show();

            } else {
                Log.e("TAG", "onError: 》》》》说话失败");
            }
        }

        public void onEndOfSpeech() {
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
            Toast.makeText(MainBzhiActivity.this, "结束说话", Toast.LENGTH_SHORT).show();
        }

        public void onResult(RecognizerResult results, boolean isLast) {
            // JSON results get the same translation or dictation handling as in the dialog
            // listener. Plain results are appended to buffer, which discern and executeStream
            // empty at each start.
            if (resultType.equals("json")) {
                if (mTranslateEnable) {
                    printTransResult(results);
                } else {
                    printResult(results, isLast);
                    Log.e("TAG", "onResult: >>>>>>>>>识别1");

                }
            } else if (resultType.equals("plain")) {
                buffer.append(results.getResultString());
                Log.e("TAG", "onResult: >>>>>>>>>>" + buffer.toString());
            }
            // With cyclic set, the last result queues message 1 on han 100 ms later, which runs
            // executeStream for another round.
            if (cyclic & isLast) {
                Message message = Message.obtain();
                message.what = 1;
                han.sendMessageDelayed(message, 100);
            }
        }

        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }

        private Toast volumeToast;

        public void onVolumeChanged(int volume, byte[] data) {
            // This fires on every volume change, so each toast replaces the one before it.
            if (volumeToast != null) {
                volumeToast.cancel();
            }
            volumeToast = Toast.makeText(MainBzhiActivity.this, "当前正在说话，音量大小：" + volume, Toast.LENGTH_SHORT);
            volumeToast.show();
            Log.d("TAG", "返回音频数据：" + data.length);
        }
    };
    /**
     * Created with the no-argument constructor while the activity is being built, so its messages
     * run on the main thread, where executeStream can show toasts.
     */
    Handler han = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) executeStream();
        }
    };

    private void printResult(RecognizerResult results, boolean isLast) {
        // Each callback carries one segment, and its sn field keys that segment in mIatResults, a
        // LinkedHashMap. The joined text therefore follows arrival order, and a repeated sn
        // replaces its earlier text in place. If the JSON cannot be parsed, sn stays null, which
        // the map also accepts as a key.
        String text = JsonBzhiParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        Log.e("TAG", "onResult: >>>>>>>2222>>>" + resultBuffer.toString());
        // Only the session's last result, once discern() has reset the flag, is turned into a
        // search, so the text holds every segment merged into mIatResults.
        if (first && isLast) {
            first = false;
            // Text containing 到 becomes a route search, type 1. Example: "北京到上海的物流。" gives data3
            // "北京", the part before the last 到, and data1 "上海", the part between the first 到 and
            // the last 的物流.
            if (!StringUtils.isEmpty(resultBuffer.toString()) && resultBuffer.toString().contains("到")) {
                Intent intent = new Intent(MainBzhiActivity.this, SearchBzhiActivity.class);
                intent.putExtra("type", 1);
                Log.e("TAG", "onResult: >>>>>>>666>>>" + resultBuffer.toString().substring(0, resultBuffer.toString().lastIndexOf("到")));
                intent.putExtra("data3", resultBuffer.toString().substring(0, resultBuffer.toString().lastIndexOf("到")));
                if (resultBuffer.toString().contains("的物流")) {
                    intent.putExtra("data1", resultBuffer.toString().substring(resultBuffer.toString().indexOf("到") + 1, resultBuffer.toString().lastIndexOf("的物流")));
                } else {
                    Log.e("TAG", "printResult:截取 " + resultBuffer.toString().substring(resultBuffer.toString().indexOf("到") + 1, resultBuffer.toString().replaceAll("\\p{P}$", "").length()));
                    // Without "的物流", only a closing punctuation mark is dropped, such as the "。" the
                    // recognizer adds when punctuation is on. "北京到上海。" and "北京到上海" give "上海".
                    intent.putExtra("data1", resultBuffer.toString().substring(resultBuffer.toString().indexOf("到") + 1, resultBuffer.toString().replaceAll("\\p{P}$", "").length()));
                }
                Jumstart(intent);
            } else if (!StringUtils.isEmpty(resultBuffer.toString()) && resultBuffer.toString().contains("物流")) {
                Log.e("TAG", "printResult: >>" + resultBuffer.toString().replace("。", ""));
                Intent intent = new Intent(MainBzhiActivity.this, SearchBzhiActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("data", "company_name=" + resultBuffer.toString().replace("。", "") + "&logistics_park=");
                intent.putExtra("data1", "");
                intent.putExtra("data2", "&is_auth=&tel=&combine_time=&car_type=&go_and_back=&others=");

                Jumstart(intent);
            } else {
                // Any other text, including empty text, only shows the accepted spoken formats.
                ToastUtils.showLong("请严格按照以下格式进行语音搜索\n" + "1、xx  到  xx  或者  xx 到 xx 的物流。\n" + "2、xx物流");
            }
        }
    }

    /**
     * 音频流识别
     */
    private void executeStream() {
        // Clears the collected text as discern does, but leaves first unchanged.
        buffer.setLength(0);
        mIatResults.clear();
        // 设置参数
        setParam();
        // 设置音频来源为外部文件
        mIat.setParameter(SpeechConstant.AUDIO_SOURCE, "-1");
        ret = mIat.startListening(mRecognizerListener);
        if (ret != ErrorCode.SUCCESS) {
            Toast.makeText(MainBzhiActivity.this, "识别失败,错误码：" + ret, Toast.LENGTH_SHORT).show();
        } else {
            // On a successful start, the whole iattest.wav content is written in one call and
            // stopListening ends input. A null read cancels the session instead, so no session is
            // left open.
            byte[] audioData = FucBzhiUtil.readAudioFile(MainBzhiActivity.this, "iattest.wav");

            if (null != audioData) {
                Toast.makeText(MainBzhiActivity.this, "开始音频流识别", Toast.LENGTH_SHORT).show();
                // 一次写入音频文件数据后停止听写
                mIat.writeAudio(audioData, 0, audioData.length);
                mIat.stopListening();
            } else {
                mIat.cancel();
                Toast.makeText(MainBzhiActivity.this, "读取音频流失败", Toast.LENGTH_SHORT).show();
            }
        }
    }
}
