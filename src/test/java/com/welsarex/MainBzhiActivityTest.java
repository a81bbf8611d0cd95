package com.welsarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Dialog;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.welsarex.android_d.AppTestBase;
import com.welsarex.android_d.R;
import com.welsarex.android_d.activity.LogInBzhiActivity;
import com.welsarex.android_d.activity.SearchBzhiActivity;
import com.welsarex.android_d.activity.web.NewWebActivity;
import com.welsarex.android_d.dlg.BzhiPrivacyDlg;
import com.welsarex.android_d.dlg.UpdateBzhiApp;
import com.welsarex.android_d.eventmodel.IsLoginBzhi;
import com.welsarex.android_d.fragment.HomePageBzhiFragment;
import com.welsarex.android_d.fragment.InformationBzhiFragment;
import com.welsarex.android_d.intro.AppIntroBzhiActivity;
import com.welsarex.network.SharedUtil;
import com.welsarex.network.util.ActivityManager;

import java.security.Permission;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

public class MainBzhiActivityTest extends AppTestBase {
    private ActivityController<MainBzhiActivity> controller;

    /**
     * Each test builds a fresh activity, and close() destroys the last one kept in controller.
     */
    private MainBzhiActivity launch() {
        controller = Robolectric.buildActivity(MainBzhiActivity.class).setup();
        settle();
        return controller.get();
    }

    @After
    public void close() {
        // Null when a test failed before launching.
        if (controller != null) {
            controller.destroy();
        }
    }

    /**
     * Returns the first dialog of the type that is still showing, or null; dismissed ones are
     * skipped.
     */
    private static <D extends Dialog> D shown(Class<D> type) {
        for (Dialog dialog : ShadowDialog.getShownDialogs()) {
            if (type.isInstance(dialog) && dialog.isShowing()) {
                return type.cast(dialog);
            }
        }
        return null;
    }

    /**
     * The visible fragment is the current tab; hidden tabs stay in the manager.
     */
    private Fragment tab(MainBzhiActivity main) {
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.isVisible()) {
                return fragment;
            }
        }
        return null;
    }

    @Test
    public void tabsNeedALoginAndTheMessagesTabListsAndReadsThem() {
        // A stored count of 2 must drop to 0 once the messages tab has been read.
        SharedUtil.saveInt("Jpush_num", 2);
        MainBzhiActivity main = launch();
        assertTrue(tab(main) instanceof HomePageBzhiFragment);
        // Without a session, the tab opens login and the home tab stays.
        main.findViewById(R.id.Ll_information).performClick();
        settle();
        assertEquals(LogInBzhiActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(tab(main) instanceof HomePageBzhiFragment);

        login("13800000001");
        main.findViewById(R.id.Ll_information).performClick();
        settle();
        assertTrue(tab(main) instanceof InformationBzhiFragment);
        RecyclerView list = tab(main).getView().findViewById(R.id.Rv_information);
        // Robolectric lays nothing out by itself; measure and layout create the rows that
        // getChildAt reads.
        list.measure(0, 0);
        list.layout(0, 0, 1000, 1000);
        assertEquals(2, list.getAdapter().getItemCount());
        assertEquals("认证通过", ((TextView) list.getChildAt(0).findViewById(R.id.tv_information_title)).getText().toString());
        // Reading the list also resets this user's count on the server.
        assertEquals(0, server.users.get("13800000001").get("notification_count").getAsInt());
        assertEquals(View.GONE, main.mTxtInformationnum.getVisibility());
        assertEquals(0, SharedUtil.getInt("Jpush_num", -1));
    }

    @Test
    public void searchTabOpensACompanySearchByName() {
        login("13800000002");
        MainBzhiActivity main = launch();
        main.findViewById(R.id.Ll_collect).performClick();
        settle();
        View view = tab(main).getView();
        view.findViewById(R.id.Txt_company_search).performClick();
        // An empty name only shows a toast and starts nothing.
        assertEquals("请输入公司名称", lastToast());
        assertNull(nextStarted());

        ((TextView) view.findViewById(R.id.Edt_company_name)).setText(" 顺丰物流 ");
        // The padded name set above must reach the intent trimmed.
        view.findViewById(R.id.Txt_company_search).performClick();
        Intent intent = nextStarted();
        assertEquals(SearchBzhiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals("company_name=顺丰物流&logistics_park=", intent.getStringExtra("data"));
    }

    @Test
    public void badgeShowsTheStoredCount() {
        SharedUtil.saveInt("Jpush_num", 3);
        MainBzhiActivity main = launch();
        assertEquals(View.VISIBLE, main.mTxtInformationnum.getVisibility());
        assertEquals("3", main.mTxtInformationnum.getText().toString());
        // Destroyed here so the next launch builds a new activity that reads the new count;
        // close() then destroys that one.
        controller.destroy();

        SharedUtil.saveInt("Jpush_num", 0);
        main = launch();
        assertEquals(View.GONE, main.mTxtInformationnum.getVisibility());
    }

    @Test
    public void consentIsAskedUntilAgreedAndItsLinksOpenThePages() {
        launch();
        BzhiPrivacyDlg dlg = shown(BzhiPrivacyDlg.class);
        dlg.findViewById(R.id.tv_privacy_user).performClick();
        Intent page = nextStarted();
        assertEquals(NewWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/user.html", page.getStringExtra("url"));
        dlg.findViewById(R.id.tv_privacy_policy).performClick();
        assertEquals("file:///android_asset/user2.html", nextStarted().getStringExtra("url"));

        // Agreeing stores agree=1, which keeps the dialog away on the next launch.
        dlg.findViewById(R.id.btn_privacy_agree).performClick();
        assertFalse(dlg.isShowing());
        assertEquals(1, SharedUtil.getInt("agree", 0));
        controller.destroy();
        launch();
        assertNull(shown(BzhiPrivacyDlg.class));
    }

    @Test
    public void refusingConsentLeavesTheApp() {
        MainBzhiActivity main = launch();
        shown(BzhiPrivacyDlg.class).findViewById(R.id.btn_privacy_refuse).performClick();
        assertTrue(main.isFinishing());
        // Refusing stores nothing, so the dialog is asked again on the next start.
        assertEquals(0, SharedUtil.getInt("agree", 0));
    }

    @Test
    public void updateDialogOnlyForAHigherVersion() {
        launch();
        // The default platform version is not higher than the app's, so no dialog appears.
        assertNull(shown(UpdateBzhiApp.class));
        controller.destroy();

        // Raising app_version above the installed one makes the next launch offer the update.
        server.data.getAsJsonObject("platform").addProperty("app_version", "v1.0.1");
        launch();
        UpdateBzhiApp update = shown(UpdateBzhiApp.class);
        assertEquals("修复已知问题", ((TextView) update.findViewById(R.id.tv_update_des)).getText().toString());
        update.findViewById(R.id.btn_update).performClick();
        Intent open = nextStarted();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("https://app-server.example/download/app.apk", open.getDataString());
    }

    @Test
    public void logoutEventEndsTheSessionAndGoesHome() {
        login("13800000001");
        MainBzhiActivity main = launch();
        main.findViewById(R.id.Ll_information).performClick();
        settle();
        // The event alone must end the session: login opens, the token is emptied and the home tab
        // returns.
        EventBus.getDefault().post(new IsLoginBzhi(false));
        settle();
        assertEquals(LogInBzhiActivity.class.getName(), nextStarted().getComponent().getClassName());
        // The default 1 shows that a stored 0 was read, not a missing key.
        assertEquals(0, SharedUtil.getInt("Is_Login", 1));
        // The default null tells an emptied token apart from a removed key.
        assertEquals("", SharedUtil.getString("access_token", null));
        assertTrue(tab(main) instanceof HomePageBzhiFragment);
    }

    @Test
    public void backTwiceWithinTwoSecondsExits() {
        MainBzhiActivity main = launch();
        KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
        // The first back press is consumed and only warns.
        assertTrue(main.onKeyDown(KeyEvent.KEYCODE_BACK, back));
        assertEquals("再按一次退出程序", lastToast());

        // Registered so the test can check that the exit path also finishes other screens.
        AppIntroBzhiActivity intro = Robolectric.buildActivity(AppIntroBzhiActivity.class).get();
        ActivityManager.getInstance().addActivity(intro);
        SecurityManager old = System.getSecurityManager();
        // Turns System.exit into an exception.
        System.setSecurityManager(new SecurityManager() {
            // Every other permission is allowed, so the manager can be restored afterwards.
            @Override
            public void checkPermission(Permission permission) {
            }

            @Override
            public void checkExit(int status) {
                throw new SecurityException("exit " + status);
            }
        });
        try {
            // A second back press within two seconds must call System.exit(0).
            main.onKeyDown(KeyEvent.KEYCODE_BACK, back);
            fail("no exit");
        } catch (SecurityException e) {
            assertEquals("exit 0", e.getMessage());
        } finally {
            // Restored in finally, so later tests run under the previous manager.
            System.setSecurityManager(old);
        }
        // The exit path must also have finished the registered intro screen.
        assertTrue(intro.isFinishing());
    }
}
