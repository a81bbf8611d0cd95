/*
 * Main screen of the app. It hosts four tabs in one fragment container and asks for login, via a
 * stored flag, before most tabs and voice search open. It also checks the installed version
 * against the server config and keeps an unread-notification badge in step through EventBus
 * events. initView() registers for events, resets fragments, shows the home tab, refreshes the
 * badge, builds the speech recognizer and dialog, and requests the platform config. Voice search
 * runs discern() → setParam() → a listener → printResult(). mIatResults, buffer and first are
 * shared across each session and are reset when one starts.
 */
package com.welsarex;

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
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.welsarex.android_d.R;
import com.welsarex.android_d.activity.LogInBzhiActivity;
import com.welsarex.android_d.activity.SearchBzhiActivity;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.dlg.BzhiPrivacyDlg;
import com.welsarex.android_d.dlg.UpdateBzhiApp;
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

/**
 * The first type argument matches the class returned by classType() and the type that success()
 * receives, so change all three together.
 */
public class MainBzhiActivity extends AppBzhiActivity<UserBzhiBean, Nullable> {

    @BindView(R.id.Img_home_page)
    ImageView mImgHomePage;
    @BindView(R.id.Txt_home_page)
    TextView mTxtHomePage;
    @BindView(R.id.Img_information)
    ImageView mImgInformation;
    @BindView(R.id.Txt_information)
    TextView mTxtInformation;
    @BindView(R.id.Img_collect)
    ImageView mImgCollect;
    @BindView(R.id.Txt_collect)
    TextView mTxtCollect;
    @BindView(R.id.Img_mine)
    ImageView mImgMine;
    @BindView(R.id.Txt_mine)
    TextView mTxtMine;
    /**
     * Each tab fragment is created only on its first selection. Null means it has not been added
     * to tab_content yet, and removeFragment() sets all four back to null.
     */
    private HomePageBzhiFragment mHomePageFragment;
    private InformationBzhiFragment mInformationFragment;
    private SearchBzhi_Fragment mCollectFragment;
    private MineBzhiFragment mMineFragment;
    /**
     * Reassigned on every setTabSelection() call, so it holds only the most recent transaction.
     */
    private FragmentTransaction transaction;
    @BindView(R.id.Img_search)
    ImageView mImgSearch;
    @BindView(R.id.Rl_search)
    RelativeLayout mRlSearch;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * is always more than 2000 ms after it.
     */
    private long exitTime = 0;

    @BindView(R.id.Txt_informationnum)
    TextView mTxtInformationnum;
    /**
     * Set to 1 when the information tab is chosen and to 0 when any other tab is chosen.
     */
    private int onclick = 0;

    @Override
    public String reType() {
        return "get";
    }


    @Override
    protected void initView() {

        // Registration must come before the "增加" post below, so this activity's own
        // event(BaseEventBzhiBean) receives it and draws the badge from the stored count.
        EventBus.getDefault().register(this);
        // Clears any fragments the manager already holds before the home tab is added, so only the
        // new instance sits in the container.
        removeFragment();
        setTabSelection(1);
        SharedUtil.user(MainBzhiActivity.this);
        EventBus.getDefault().post(new BaseEventBzhiBean("Jpush", "增加"));

        //语音识别
        mIat = SpeechRecognizer.createRecognizer(MainBzhiActivity.this, mInitListener);

        mIatDialog = new RecognizerDialog(MainBzhiActivity.this, mInitListener);

        // Settings file read by discern() and setParam(). When a key has never been saved, the
        // defaults given at each read apply.
        mSharedPreferences = getSharedPreferences("com.iflytek.setting", MODE_PRIVATE);
        // A value of 0, which is also the default when nothing is stored, shows the privacy
        // dialog. setCancelable(false) stops back or an outside tap from closing it.
        int agree = SharedUtil.getInt("agree", 0);

        if (agree == 0) {
            BzhiPrivacyDlg dlg = new BzhiPrivacyDlg(MainBzhiActivity.this);
            dlg.setCancelable(false);
            dlg.show();
        }

        getsystem_config();

    }

    /**
     * Reads the installed versionCode. If the package lookup fails it throws, and success()
     * catches that, so no update dialog appears.
     */
    public int getVersionCode() throws Exception {
        // 获取packagemanager的实例
        PackageManager packageManager = getPackageManager();
        // 读取当前应用的包信息
        PackageInfo packInfo = packageManager.getPackageInfo(getPackageName(), 0);
        return packInfo.versionCode;
    }

    /**
     * The server version string is turned into a plain integer by removing "v" and every dot. For
     * example, "v1.2.3" becomes "1.2.3", then "123", then 123. An installed versionCode of 122
     * then shows the update dialog. A null or non-numeric string throws into the catch, and
     * nothing is shown.
     */
    @Override
    public void success(UserBzhiBean data) {
        super.success(data);
        try {
            Log.e("TAG", "success: >>" + Integer.parseInt(data.getApp_version().replace("v", "").replace(".", "")));
            Log.e("TAG", "success: >>>" + getVersionCode());
            if (getVersionCode() < Integer.parseInt(data.getApp_version().replace("v", "").replace(".", "").trim())) {
                // 版本更新弹窗
                UpdateBzhiApp updateApp = new UpdateBzhiApp(MainBzhiActivity.this, data.getUpdate_des(), data.getApp_download_url());
                updateApp.show();
                updateApp.setCancelable(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * Url and diffType are set on the base class just before presenter.request(), so set them
     * first for any new request made this way.
     */
    private void getsystem_config() {

        Url = "platform";   // 配置
        diffType = 8;
        presenter.request();
    }


    @Override
    public Class classType() {
        return UserBzhiBean.class;
    }

    /**
     * The home tab always opens. Voice search and the other three tabs first pass Is_Login(), and
     * when it fails the login screen opens and the current tab stays.
     */
    @OnClick({R.id.Rl_search, R.id.Ll_home_page, R.id.Ll_information, R.id.Ll_collect, R.id.Ll_mine})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.Rl_search:

                if (Is_Login()) {
                    discern();
                }
                break;
            case R.id.Ll_home_page:
                setTabSelection(1);
                break;
            case R.id.Ll_information:

                if (Is_Login()) {
                    setTabSelection(2);
                }
                break;
            case R.id.Ll_collect:
                if (Is_Login()) {
                    setTabSelection(4);
                }
                break;
            case R.id.Ll_mine:

                if (Is_Login()) {
                    setTabSelection(5);
                }
                break;
        }
    }

    /**
     * A stored "Is_Login" of 0, which is also the default when it is absent, opens the login
     * screen and returns false. Any other value returns true.
     */
    private boolean Is_Login() {
        int islogin = SharedUtil.user(MainBzhiActivity.this).getInt("Is_Login", 0);

        if (islogin == 0) {
            Jumstart(LogInBzhiActivity.class);
            return false;
        } else {
            return true;
        }
    }


    /**
     * Every icon and label is reset to the unselected look and every existing fragment is hidden.
     * Then only the chosen tab is added or shown and highlighted, all in one transaction. Index 3
     * and unknown values leave every tab hidden and unhighlighted.
     */
    private void setTabSelection(int index) {

        // "IsReuo" is written as false on every tab switch, whichever tab is chosen.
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
        FragmentManager fm = getSupportFragmentManager();
        transaction = fm.beginTransaction();
        // 先隐藏掉所有的Fragment，以防止有多个Fragment显示在界面上的情况
        hideFragments(transaction);
        switch (index) {
            case 1:
                // Later selections show the same instance again, so the fragment keeps its state
                // between tab switches.
                if (mHomePageFragment == null) {

                    mHomePageFragment = new HomePageBzhiFragment();
                    transaction.add(R.id.tab_content, mHomePageFragment);
                } else {
                    transaction.show(mHomePageFragment);
                }
                mImgHomePage.setImageResource(R.drawable.ic_home_page);
                mTxtHomePage.setTextColor(ContextCompat.getColor(this, R.color.mine_orange));

                break;
            case 2:

                onclick = 1;

                if (mInformationFragment == null) {
                    mInformationFragment = new InformationBzhiFragment();
                    transaction.add(R.id.tab_content, mInformationFragment);
                } else {
                    transaction.show(mInformationFragment);
                }

                // Opening the information tab posts a "清空" event, which zeroes the stored count and
                // hides the badge, and clears system notifications.
                EventBus.getDefault().post(new BaseEventBzhiBean("Jpush", "清空"));
                JPushInterface.clearAllNotifications(this);
                mImgInformation.setImageResource(R.drawable.ic_information);
                mTxtInformation.setTextColor(ContextCompat.getColor(this, R.color.mine_orange));
                break;
            case 3:
                break;
            case 4:
                if (mCollectFragment == null) {
                    mCollectFragment = new SearchBzhi_Fragment();
                    transaction.add(R.id.tab_content, mCollectFragment);
                } else {
                    transaction.show(mCollectFragment);
                }
                mImgCollect.setImageResource(R.drawable.main_seacher_up);
                mTxtCollect.setTextColor(ContextCompat.getColor(this, R.color.mine_orange));
                break;
            case 5:
                if (mMineFragment == null) {
                    mMineFragment = new MineBzhiFragment();
                    transaction.add(R.id.tab_content, mMineFragment);
                } else {
                    // Posted only when the mine fragment already exists, that is, on a return to
                    // the tab and not on its first creation.
                    EventBus.getDefault().post(new BaseEventBzhiBean("MainSantidLemiActivity"));
                    transaction.show(mMineFragment);
                }
                mImgMine.setImageResource(R.drawable.ic_mine);
                mTxtMine.setTextColor(ContextCompat.getColor(this, R.color.mine_orange));
                break;
        }
        // commitAllowingStateLoss() lets this run after state has been saved, for example from an
        // EventBus callback, without an IllegalStateException. The change is then not kept if the
        // activity is restored.
        transaction.commitAllowingStateLoss();
    }

    /**
     * 将所有的Fragment都置为隐藏状态。
     *
     * @param transaction 用于对Fragment执行操作的事务
     */
    private void hideFragments(FragmentTransaction transaction) {
        // The null checks skip tabs that have never been opened and so were never added.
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
     * Both branches call exitback(), set "Is_Login" to 0, drop every fragment and go back to the
     * home tab. They differ only in when login opens. A false flag opens login only if the stored
     * value was still 1, and a true flag always opens it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(IsLoginBzhi isLogin) {

        if (!isLogin.Is_Login) {
            HuiSouCation.getHuiSouCation().exitback();
            if (SharedUtil.getInt("Is_Login", 0) == 1) {
                Jumstart(LogInBzhiActivity.class);
            }
            SharedUtil.saveInt("Is_Login", 0);
            // Dropping the fragments means any tab opened after the change is built again as a new
            // instance.
            removeFragment();
            setTabSelection(1);
        } else {
            HuiSouCation.getHuiSouCation().exitback();
            Jumstart(LogInBzhiActivity.class);
            SharedUtil.saveInt("Is_Login", 0);
            removeFragment();
            setTabSelection(1);
        }
    }

    /**
     * Only events of type "Jpush" are handled here, and every other type is ignored. For "增加", a
     * stored Jpush_num of 3 shows the badge with "3", and 0 or a missing value hides it.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void event(BaseEventBzhiBean bean) {

        if ("Jpush".equals(bean.type)) {
            if ("增加".equals(bean.content)) {

                if (SharedUtil.getInt("Jpush_num", 0) > 0) {
                    mTxtInformationnum.setVisibility(View.VISIBLE);
                } else {
                    mTxtInformationnum.setVisibility(View.GONE);
                }
                // The text is set even when the badge is hidden, so it is already correct when the
                // badge next appears.
                mTxtInformationnum.setText("" + SharedUtil.getInt("Jpush_num", 0));

            } else if ("清空".equals(bean.content)) {
                SharedUtil.saveInt("Jpush_num", 0);
                mTxtInformationnum.setVisibility(View.GONE);
            }

        }

    }

    /**
     * The references must be cleared after clearStack(), or setTabSelection() would show fragments
     * the manager no longer holds instead of adding new ones.
     */
    public void removeFragment() {
        clearStack();
        mHomePageFragment = null;
        mInformationFragment = null;
        mCollectFragment = null;
        mMineFragment = null;
    }

    /**
     * Back-stack entries are popped synchronously, one per counted entry. Each remaining fragment
     * is then removed in its own transaction. Because commit is scheduled rather than run at once,
     * getFragments() does not shrink during the loop, so every listed fragment is visited.
     */
    @SuppressLint("RestrictedApi")
    public void clearStack() {
        int size = getSupportFragmentManager().getBackStackEntryCount();
        if (size > 0) {
            for (int i = 0; i < size; i++) {
                getSupportFragmentManager().popBackStackImmediate();
            }
        }

        if (getSupportFragmentManager().getFragments() != null
                && getSupportFragmentManager().getFragments().size() > 0) {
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
        // Pairs with the register() call in initView().
        EventBus.getDefault().unregister(this);

        // cancel() ends any session still running before destroy() releases the recognizer.
        if (mIat != null) {
            mIat.cancel();
            mIat.destroy();
        }
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is passed to every attached fragment, so each fragment has to check
        // requestCode itself.
        if (getSupportFragmentManager().getFragments() != null
                && getSupportFragmentManager().getFragments().size() > 0) {
            for (Fragment mFragment : getSupportFragmentManager().getFragments()) {
                mFragment.onActivityResult(requestCode, resultCode, data);
            }
        }
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_main;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        // With two presses at 10000 ms and 11500 ms, the gap is 1500, so the second press exits
        // the process. A press at 13000 ms instead gives a gap of 3000, which shows the toast
        // again and restarts the timer. Returning true consumes the back key so the default
        // handling does not finish the activity.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            if ((System.currentTimeMillis() - exitTime) > 2000) {//如果两次按键时间间隔大于2秒，则不退出

                Toast.makeText(this, "再按一次退出程序", Toast.LENGTH_SHORT).show();
                exitTime = System.currentTimeMillis();
            } else {//两次按键小于2秒时，退出应用

                ActivityManager.getInstance().finishActivity(AppIntroBzhiActivity.class);
                System.exit(0);
            }
            return true;
        }

        return super.onKeyDown(keyCode, event);

    }


    private SpeechRecognizer mIat;// 语音识别对象

    private RecognizerDialog mIatDialog;// 语音识别Dialog

    private SharedPreferences mSharedPreferences;// 缓存对象


    /**
     * 初始化监听器
     */
    private InitListener mInitListener = new InitListener() {

        @Override
        public void onInit(int code) {
            // Any code other than SUCCESS shows the toast, and the code itself is not included in
            // the text.
            if (code != ErrorCode.SUCCESS) {
                Toast.makeText(MainBzhiActivity.this, "初始化失败，错误码", Toast.LENGTH_SHORT).show();
            }
        }
    };

    //听写UI
    public void discern() {
        // Resetting first, buffer and mIatResults starts a new session. The one-shot search in
        // printResult() is allowed again, and segments from the last session do not carry over.
        // setParam() must run before the dialog opens or listening starts.
        ActivityManager.getInstance().finishActivity(AppIntroBzhiActivity.class);
        first = true;
        buffer.setLength(0);
        // 清空参数
        mIatResults.clear();
        // 设置参数
        setParam();

        // "iat_show" defaults to true. That path uses the dialog and mRecognizerDialogListener,
        // and the other path listens without UI through mRecognizerListener.
        boolean isShowDialog = mSharedPreferences.getBoolean("iat_show", true);
        if (isShowDialog) {
            // 显示听写对话框
            mIatDialog.setListener(mRecognizerDialogListener);
            mIatDialog.show();
            // After show(), this finds the view tagged "textlink" in the dialog's window and hides
            // it.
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


    // 用HashMap存储听写结果
    private HashMap<String, String> mIatResults = new LinkedHashMap<String, String>();

    /**
     * 听写UI监听器
     */
    private RecognizerDialogListener mRecognizerDialogListener = new RecognizerDialogListener() {
        @Override
        public void onResult(RecognizerResult results, boolean isLast) {
            // With translation on, results are only logged by printTransResult(). Otherwise
            // printResult() collects them and may start a search.
            if (mTranslateEnable) {
                printTransResult(results);
            } else {
                printResult(results, isLast);
            }
        }

        /**
         * 识别回调错误.
         */
        @Override
        public void onError(SpeechError error) {
            // Error code 14002 with translation enabled gets the translation hint, and the dialog
            // stays open. Every other error closes the dialog.
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                Toast.makeText(MainBzhiActivity.this, error.getPlainDescription(true) + "\n请确认是否已开通翻译功能", Toast.LENGTH_SHORT).show();
            } else {
                mIatDialog.dismiss();
                Toast.makeText(MainBzhiActivity.this, "没有检测到说话哦...", Toast.LENGTH_SHORT).show();
                Log.e("TAG", "onError: 》》1111111》》说话失败");
            }
        }

    };

    /**
     * 听写监听器。
     */
    private RecognizerListener mRecognizerListener = new RecognizerListener() {

        @Override
        public void onBeginOfSpeech() {
            // 此回调表示：sdk内部录音机已经准备好了，用户可以开始语音输入
            Toast.makeText(MainBzhiActivity.this, "开始说话...", Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onError(SpeechError error) {
            if (mTranslateEnable && error.getErrorCode() == 14002) {
                Toast.makeText(MainBzhiActivity.this, error.getPlainDescription(true) + "\n请确认是否已开通翻译功能", Toast.LENGTH_SHORT).show();
            } else {
                Log.e("TAG", "onError: 》》》》说话失败");
            }

        }

        @Override
        public void onEndOfSpeech() {

            Toast.makeText(MainBzhiActivity.this, "结束说话", Toast.LENGTH_SHORT).show();
            // 此回调表示：检测到了语音的尾端点，已经进入识别过程，不再接受语音输入
        }

        @Override
        public void onResult(RecognizerResult results, boolean isLast) {

            // "json" results go through the same handling as the dialog path. "plain" results are
            // only appended to buffer and logged.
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

            // The single & evaluates both flags. When cyclic is set, each final result queues
            // message 1 for 100 ms later, and handler then runs executeStream(), which starts
            // another recognition round.
            if (cyclic & isLast) {
                // 最后的结果
                Message message = Message.obtain();
                message.what = 1;
                handler.sendMessageDelayed(message, 100);

            }

        }

        // Holds the last volume toast so the next callback can cancel it.
        private Toast volumeToast;

        @Override
        public void onVolumeChanged(int arg0, byte[] data) {
            // Each toast replaces the one before it, so none queue up while speaking.
            if (volumeToast != null) {
                volumeToast.cancel();
            }
            volumeToast = Toast.makeText(MainBzhiActivity.this, "当前正在说话，音量大小：" + arg0, Toast.LENGTH_SHORT);
            volumeToast.show();
            // Only the byte count of each audio chunk is logged.
            Log.d("TAG", "返回音频数据：" + data.length);
        }

        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    /**
     * Overwritten by setParam() from the "translate" setting at the start of each session.
     */
    private boolean mTranslateEnable = false;
    private String mEngineType = SpeechConstant.TYPE_CLOUD;
    /**
     * Selects the branch taken in mRecognizerListener.onResult() and is also passed to the
     * recognizer as RESULT_TYPE.
     */
    private String resultType = "json";
    private boolean cyclic = false;
    /**
     * Collects raw results only when resultType is "plain".
     */
    private StringBuffer buffer = new StringBuffer();
    int ret = 0; // 函数调用返回值

    /**
     * All earlier parameters are cleared first, then the engine, result format, translation,
     * language, endpoint timing, punctuation and audio saving are set from the fields and stored
     * settings. It must run before each startListening(), and any parameter set before it is lost.
     */
    public void setParam() {
        // 清空参数
        mIat.setParameter(SpeechConstant.PARAMS, null);

        // 设置听写引擎
        mIat.setParameter(SpeechConstant.ENGINE_TYPE, mEngineType);
        // 设置返回结果格式
        mIat.setParameter(SpeechConstant.RESULT_TYPE, resultType);

        // Translation adds three extra parameters here, and its direction is set later from the
        // chosen language.
        mTranslateEnable = mSharedPreferences.getBoolean("translate", false);
        if (mTranslateEnable) {

            mIat.setParameter(SpeechConstant.ASR_SCH, "1");
            mIat.setParameter(SpeechConstant.ADD_CAP, "translate");
            mIat.setParameter(SpeechConstant.TRS_SRC, "its");
        }


        String lag = mSharedPreferences.getString("iat_language_preference", "mandarin");
        // "en_us" gives English with no accent. Any other stored value, "mandarin" by default, is
        // passed as the accent under zh_cn.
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

        // 设置音频保存格式和路径
        mIat.setParameter(SpeechConstant.AUDIO_FORMAT, "wav");
        // Every session writes its audio to this same file under external storage, replacing the
        // last one.
        mIat.setParameter(SpeechConstant.ASR_AUDIO_PATH, Environment.getExternalStorageDirectory() + "/msc/iat.wav");
    }


    /**
     * Both the "dst" and "src" texts must be non-empty or a toast reports the failure. When both
     * are present they are only logged, and no search starts.
     */
    private void printTransResult(RecognizerResult results) {
        String trans = JsonBzhiParser.parseTransResult(results.getResultString(), "dst");
        String oris = JsonBzhiParser.parseTransResult(results.getResultString(), "src");

        if (TextUtils.isEmpty(trans) || TextUtils.isEmpty(oris)) {
            Toast.makeText(MainBzhiActivity.this, "解析结果失败，请确认是否已开通翻译功能。",
                    Toast.LENGTH_SHORT).show();
        } else {
            Log.e("TAG", "onResult: >>>>>>>>>>原始语言:\n" + oris + "\n目标语言:\n" + trans);
        }
    }

    private void printResult(RecognizerResult results, boolean isLast) {
        // Text of this segment only. The full sentence is rebuilt below from every segment stored
        // so far.
        String text = JsonBzhiParser.parseIatResult(results.getResultString());

        String sn = null;
        // 读取json结果中的sn字段
        try {
            JSONObject resultJson = new JSONObject(results.getResultString());
            sn = resultJson.optString("sn");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Storing by sn before rebuilding means resultBuffer always holds every segment of the
        // session in order.
        mIatResults.put(sn, text);

        StringBuffer resultBuffer = new StringBuffer();
        for (String key : mIatResults.keySet()) {
            resultBuffer.append(mIatResults.get(key));
        }
        Log.e("TAG", "onResult: >>>>>>>2222>>>" + resultBuffer.toString());

        // Only the session's last result is parsed, once per discern() call (which sets first back
        // to true), so the text holds every segment and no second search starts.
        if (first && isLast) {
            first = false;
            // A text with "到" gives a route search of type 1. data3 takes everything before the
            // last "到", while data1 begins after the first "到". For "甲到乙到丙", data3 is "甲到乙" and
            // data1 is "乙到丙".
            if (!StringUtils.isEmpty(resultBuffer.toString()) && resultBuffer.toString().contains("到")) {
                Intent intent = new Intent(MainBzhiActivity.this, SearchBzhiActivity.class);
                intent.putExtra("type", 1);

                Log.e("TAG", "onResult: >>>>>>>666>>>" + resultBuffer.toString().substring(0, resultBuffer.toString().lastIndexOf("到")));

                intent.putExtra("data3", resultBuffer.toString().substring(0, resultBuffer.toString().lastIndexOf("到")));
                if (resultBuffer.toString().contains("的物流")) {
                    // Everything between the first "到" and the last "的物流" is kept as the
                    // destination. Below, without "的物流", only a closing punctuation mark is
                    // dropped: "北京到上海。" and "北京到上海" both give "上海".
                    intent.putExtra("data1", resultBuffer.toString().substring(resultBuffer.toString().indexOf("到") + 1, resultBuffer.toString().lastIndexOf("的物流")));

                } else {
                    Log.e("TAG", "printResult:截取 " + resultBuffer.toString().substring(resultBuffer.toString().indexOf("到") + 1, resultBuffer.toString().replaceAll("\\p{P}$", "").length()));
                    intent.putExtra("data1", resultBuffer.toString().substring(resultBuffer.toString().indexOf("到") + 1, resultBuffer.toString().replaceAll("\\p{P}$", "").length()));

                }

                Jumstart(intent);
            } else if (!StringUtils.isEmpty(resultBuffer.toString()) && resultBuffer.toString().contains("物流")) {

                Log.e("TAG", "printResult: >>" + resultBuffer.toString().replace("。", ""));
                Intent intent = new Intent(MainBzhiActivity.this, SearchBzhiActivity.class);
                intent.putExtra("type", 2);
                intent.putExtra("data", "company_name="+resultBuffer.toString().replace("。","")+"&logistics_park=");
                intent.putExtra("data1", "");
                intent.putExtra("data2", "&is_auth=&tel=&combine_time=&car_type=&go_and_back=&others=");
                Jumstart(intent);
            } else {

                // An empty text, or one with neither keyword, shows the two accepted phrase
                // formats instead of starting a search.
                ToastUtils.showLong("请严格按照以下格式进行语音搜索\n1、xx  到  xx  或者  xx 到 xx 的物流。\n2、xx物流");

            }
        }
    }

    /**
     * Set to true by discern() and to false by printResult() once the last result has been parsed.
     */
    boolean first = true;


    /**
     * Starts a new round that reads audio from the file "iattest.wav" instead of the microphone.
     * Results arrive at mRecognizerListener. first is left unchanged here.
     */
    private void executeStream() {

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

            byte[] audioData = FucBzhiUtil.readAudioFile(MainBzhiActivity.this, "iattest.wav");

            if (null != audioData) {
                Toast.makeText(MainBzhiActivity.this, "开始音频流识别", Toast.LENGTH_SHORT).show();
                // 一次写入音频文件数据
                mIat.writeAudio(audioData, 0, audioData.length);
                mIat.stopListening();
            } else {
                // Without audio data the session just started is cancelled, so it does not stay
                // open waiting for input.
                mIat.cancel();
                Toast.makeText(MainBzhiActivity.this, "读取音频流失败", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs executeStream() on the main thread when message 1 arrives, which mRecognizerListener
     * queues with a 100 ms delay. Other message codes are ignored.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1) {
                executeStream();
            }
        }
    };

}
