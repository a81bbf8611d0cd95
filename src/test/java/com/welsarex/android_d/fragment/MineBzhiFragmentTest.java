/*
 * Drives MineBzhiFragment inside a bare FragmentActivity against the test base's server, logged in
 * as PHONE. Each test clicks one entry of the fragment's view and then checks the view, the
 * server's log, users and tokens, the last toast, the next started intent, or the IsLoginBzhi
 * events collected in loginEvents. Setup runs in a fixed order: register for events, log in, add
 * the fragment, settle, then read its view. Teardown unregisters before destroying the host.
 */
package com.welsarex.android_d.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.welsarex.android_d.AppTestBase;
import com.welsarex.android_d.R;
import com.welsarex.android_d.activity.web.NewWebActivity;
import com.welsarex.android_d.eventmodel.BaseEventBzhiBean;
import com.welsarex.android_d.eventmodel.IsLoginBzhi;
import com.welsarex.network.SharedUtil;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

public class MineBzhiFragmentTest extends AppTestBase {
    /**
     * The account that login uses: the tests expect it shown as the company name and used as the
     * key in server.users.
     */
    private static final String PHONE = "13800000001";
    /**
     * Is_Login of each IsLoginBzhi posted while this instance is registered, in order; asserting
     * exactly List.of(false) proves there was one event, reporting logged out, and no other.
     */
    private final List<Boolean> loginEvents = new ArrayList<>();
    private ActivityController<FragmentActivity> host;
    private View root;

    @Subscribe
    public void onLogin(IsLoginBzhi event) {
        loginEvents.add(event.Is_Login);
    }

    @Before
    public void open() {
        // Registering before login and before the fragment starts means any IsLoginBzhi posted by
        // either lands in loginEvents too, so the exact-list asserts also rule those out.
        EventBus.getDefault().register(this);
        // Logging in before the fragment exists is what lets its first view show PHONE, as the
        // first test checks.
        login(PHONE);
        host = Robolectric.buildActivity(FragmentActivity.class).setup();
        // commitNow performs the add at once, so findFragmentByTag("mine") below finds it.
        host.get().getSupportFragmentManager().beginTransaction().add(android.R.id.content, new MineBzhiFragment(), "mine").commitNow();
        settle();
        root = host.get().getSupportFragmentManager().findFragmentByTag("mine").getView();
    }

    @After
    public void close() {
        // The default EventBus outlives this test instance, so without unregistering it would keep
        // delivering to old instances.
        EventBus.getDefault().unregister(this);
        host.destroy();
    }

    private RecyclerView menu(int id) {
        return root.findViewById(id);
    }

    private String text(int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void specialLineShowsFiveRowsOnceCertifiedAndFourBefore() {
        assertEquals(PHONE, text(R.id.Txt_companyname));
        assertEquals("专线认证", text(R.id.Txt_approve));
        assertEquals("专线", text(R.id.tv_label1));
        assertEquals(5, menu(R.id.Rcv_recycwap).getAdapter().getItemCount());
        assertEquals(5, menu(R.id.Rcv_recycwaptwwo).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, root.findViewById(R.id.Rl_bycollect).getVisibility());

        server.users.get(PHONE).addProperty("has_been_authenticated", 100);
        EventBus.getDefault().post(new BaseEventBzhiBean("MainSantidLemiActivity"));
        settle();

        assertEquals("未认证", text(R.id.Txt_approve));
        assertEquals(4, menu(R.id.Rcv_recycwap).getAdapter().getItemCount());
        assertEquals(View.GONE, root.findViewById(R.id.Rl_bycollect).getVisibility());
    }

    @Test
    public void aViewMadeAgainStillTakesEvents() {
        FragmentManager fragments = host.get().getSupportFragmentManager();
        Fragment mine = fragments.findFragmentByTag("mine");
        fragments.beginTransaction().detach(mine).commitNow();
        fragments.beginTransaction().attach(mine).commitNow();
        settle();
        root = mine.getView();
        server.users.get(PHONE).addProperty("has_been_authenticated", 100);
        EventBus.getDefault().post(new BaseEventBzhiBean("MainSantidLemiActivity"));
        settle();
        assertEquals("未认证", text(R.id.Txt_approve));
    }

    @Test
    public void logoutForgetsTheSessionAndPostsLoggedOut() {
        // Read before logout, since the test then checks that this very token is gone from the
        // server.
        String token = SharedUtil.getString("access_token", "");
        root.findViewById(R.id.Txt_withdraw_account).performClick();
        settle();

        assertTrue(server.log.contains("DELETE authorizations/current"));
        assertFalse(server.tokens.containsKey(token));
        assertEquals("请登录后使用", lastToast());
        assertEquals(List.of(false), loginEvents);
    }

    @Test
    public void closingTheAccountAfterConfirmingDeletesTheUser() {
        // The close-account entry opens a popup; only confirming it is expected to delete the
        // account.
        root.findViewById(R.id.tv_close_account).performClick();
        confirm(shadowOf(app()).getLatestPopupWindow());
        settle();

        assertTrue(server.log.contains("DELETE logoff"));
        assertFalse(server.users.containsKey(PHONE));
        // No token left on the server may still map to the deleted account.
        assertFalse(server.tokens.containsValue(PHONE));
        assertEquals(List.of(false), loginEvents);
    }

    @Test
    public void serviceRowOffersToDialTheServicePhone() {
        // Position 2 of the second menu is taken as the service row;
        // findViewHolderForAdapterPosition gives null unless that row has been laid out.
        menu(R.id.Rcv_recycwaptwwo).findViewHolderForAdapterPosition(2).itemView.performClick();
        settle();
        PopupWindow popup = shadowOf(app()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        String tel = "4001234567";
        assertEquals(tel, SharedUtil.getString("ServicePhone", null));
        // Only the joined title and text are checked, so how the words split between the two views
        // is free.
        assertEquals("客服电话：" + tel, text(popup, R.id.tv_pw_title) + text(popup, R.id.tv_pw_text));

        confirm(popup);
        Intent dial = nextStarted();
        // ACTION_DIAL only opens the dialer with the number filled in, so placing no call needs no
        // call permission.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:" + tel, dial.getDataString());
    }

    @Test
    public void revokingThePrivacyConsentPostsLoggedOut() {
        root.findViewById(R.id.ly_mine_privacy3).performClick();
        confirm();
        assertEquals("撤销成功", lastToast());
        assertEquals(List.of(false), loginEvents);
    }

    @Test
    public void closingCustomMessagesHidesTheEntry() {
        root.findViewById(R.id.ly_mine_close).performClick();
        confirm();
        assertEquals(View.GONE, root.findViewById(R.id.ly_mine_close).getVisibility());
    }

    @Test
    public void privacyEntryOpensThePrivacyPage() {
        root.findViewById(R.id.ly_mine_privacy).performClick();
        settle();
        Intent page = nextStarted();
        assertEquals(NewWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("file:///android_asset/user.html", page.getStringExtra("url"));
    }

    /**
     * Needs an AlertDialog to have been shown: it clicks the latest one's positive button and then
     * settles.
     */
    private void confirm() {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        settle();
    }

    private static void confirm(PopupWindow popup) {
        popup.getContentView().findViewById(R.id.tv_pw_confirm).performClick();
    }

    private static String text(PopupWindow popup, int id) {
        return ((TextView) popup.getContentView().findViewById(id)).getText().toString();
    }
}
