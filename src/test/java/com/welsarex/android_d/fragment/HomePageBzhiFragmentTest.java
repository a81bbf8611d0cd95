/*
 * Hosts the home tab fragment in a bare FragmentActivity and checks its feed, paging, call flow
 * and event handling against the server object from AppTestBase. open builds the activity, adds
 * the fragment into android.R.id.content with commitNow, settles and keeps the fragment's root
 * view. close destroys the activity after each test, so a fragment left over from one test cannot
 * answer events or call-state changes in the next. drag fakes a pull-to-refresh gesture and popup
 * reads the newest PopupWindow. The tests compare server.log lines, list rows and started intents.
 */
package com.welsarex.android_d.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.telephony.TelephonyManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonObject;
import com.welsarex.android_d.AppTestBase;
import com.welsarex.android_d.R;
import com.welsarex.android_d.activity.CompanyDetailsTwoBzhiActivity;
import com.welsarex.android_d.activity.SearchBzhiActivity;
import com.welsarex.android_d.eventmodel.BaseEventBzhiBean;

import java.util.Arrays;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowTelephonyManager;

public class HomePageBzhiFragmentTest extends AppTestBase {
    /**
     * Every feed request starts with this prefix. Tests append the page number and, for the first
     * page, the city.
     */
    private static final String PAGE = "GET companies?include=company_ext,company_galleries&page=";
    private FragmentActivity activity;
    private View root;
    private ActivityController<FragmentActivity> controller;

    private void open() {
        controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        activity = controller.get();
        HomePageBzhiFragment home = new HomePageBzhiFragment();
        // commitNow creates the fragment's view at once, so getView() below is not null.
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        settle();
        root = home.getView();
    }

    /** Ends the home tab, so that it no longer takes events. */
    @After
    public void close() {
        // A test may destroy the activity itself and clear the controller, and this check keeps
        // close from destroying it a second time.
        if (controller != null) {
            controller.destroy();
        }
    }

    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    private RecyclerView rows() {
        return root.findViewById(R.id.Rv_refresh);
    }

    private View popup() {
        return shadowOf(app()).getLatestPopupWindow().getContentView();
    }

    /** A finger drag on the pull-to-refresh layout from y to y. */
    private void drag(float from, float to) {
        ViewGroup refresh = root.findViewById(R.id.refresh);
        // For an upward drag (from > to) the inner view is scrolled to its far end, and for a
        // downward drag to the top. This makes the layout read the gesture as load more or as
        // refresh.
        refresh.getChildAt(0).scrollTo(0, from > to ? 100000 : 0);
        // Down, move and up at x = 50, with event times 10 ms apart, make one drag from `from` to
        // `to`.
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 50, from, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 10, MotionEvent.ACTION_MOVE, 50, to, 0));
        refresh.dispatchTouchEvent(MotionEvent.obtain(0, 20, MotionEvent.ACTION_UP, 50, to, 0));
        settle();
    }

    @Test
    public void feedFillsBannerHeaderRowsAndFloatBar() {
        open();
        // Opening sends exactly these four requests in this order: float ad, system config, ads,
        // then page 1 for the city.
        assertEquals(Arrays.asList("GET floatAd?city=320500", "GET system_config", "GET ads", PAGE + "1&city=320500"), server.log);
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.banner)).getChildCount());
        assertEquals("苏沪快运", text(root.findViewById(R.id.rl_head), R.id.Txt_company));
        assertEquals(2, rows().getAdapter().getItemCount());
        // Row 0 is the first company after the one shown in the header.
        assertEquals("吴中物流", text(rows().getChildAt(0), R.id.Txt_company));
        assertEquals("苏州-无锡-上海", text(rows().getChildAt(1), R.id.tv_main_line));
        assertEquals("杭州", text(root, R.id.tv_to));
    }

    @Test
    public void pullingDownReloadsWithoutDoubling() {
        open();
        // Clearing the log leaves only the refresh's own requests to count.
        server.log.clear();
        drag(50, 300);
        // A refresh repeats the four opening requests. The banner and row counts stay at 2, so old
        // items are replaced and not appended.
        assertEquals(4, server.log.size());
        assertEquals(2, ((ViewGroup) root.findViewById(R.id.banner)).getChildCount());
        assertEquals(2, rows().getAdapter().getItemCount());
    }

    @Test
    public void loadMoreStopsAtTheLastPage() {
        open();
        drag(300, 50);
        // The first upward drag loads page 2 and brings the rows from 2 to 4. The second finds no
        // further page and sends nothing, so page 2 is requested once and page 3 never.
        drag(300, 50);
        assertEquals(4, rows().getAdapter().getItemCount());
        assertEquals(1, server.log.stream().filter(line -> line.startsWith(PAGE + "2")).count());
        assertFalse(server.log.stream().anyMatch(line -> line.startsWith(PAGE + "3")));
    }

    @Test
    public void aRowOpensItsCompanyWhichCollectsOnce() {
        login("13800000002");
        open();
        drag(300, 50);
        rows().getChildAt(0).performClick();
        Intent intent = nextStarted();
        assertEquals(CompanyDetailsTwoBzhiActivity.class.getName(), intent.getComponent().getClassName());
        // The started intent is used to build the details screen, so it checks what the row
        // actually passed.
        CompanyDetailsTwoBzhiActivity page = Robolectric.buildActivity(CompanyDetailsTwoBzhiActivity.class, intent).setup().get();
        settle();
        View content = page.findViewById(android.R.id.content);
        assertEquals("吴中物流", text(content, R.id.Txt_company));
        assertEquals("苏州-南京-合肥", text(content, R.id.tv_main_line));
        assertEquals("13912340002", text(content, R.id.tv_phone));

        page.findViewById(R.id.Txt_collection).performClick();
        settle();
        assertEquals("收藏成功", lastToast());
        JsonObject collection = new JsonObject();
        collection.add("user_id", server.users.get("13800000002").get("id"));
        collection.addProperty("company_id", 2);
        // JsonArray.contains compares by value, so the expected entry must carry the user's id as
        // the server stores it and company 2.
        assertTrue(server.data.getAsJsonArray("collections").contains(collection));
        // Collecting makes the home tab fetch page 1 again, which gives two such requests in all.
        assertEquals(2, server.log.stream().filter(line -> line.startsWith(PAGE + "1")).count());
        page.findViewById(R.id.Txt_collection).performClick();
        settle();
        // A second tap on an already collected company is answered with a different toast.
        assertEquals("已收藏", lastToast());
    }

    @Test
    public void confirmedCallSendsTheNoticeOnOffHook() {
        login("13800000002");
        open();
        // Rl_collect in a row is the call button. The confirm in its popup starts the dialer and
        // begins listening to the call state.
        rows().getChildAt(0).findViewById(R.id.Rl_collect).performClick();
        popup().findViewById(R.id.tv_pw_confirm).performClick();
        Intent dial = nextStarted();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13912340002", dial.getDataString());
        shadowOf(activity.getSystemService(TelephonyManager.class)).setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        settle();
        // Going off-hook sends the notice for company 2 as the last request.
        assertEquals("POST 2/send_notify", server.log.get(server.log.size() - 1));
        assertEquals("短信发送成功", lastToast());
    }

    @Test
    public void callListeningEndsAtOffHookEvenRefusedAndWithTheTab() {
        login("13800000002");
        open();
        ShadowTelephonyManager phone = shadowOf(activity.getSystemService(TelephonyManager.class));
        rows().getChildAt(0).findViewById(R.id.Rl_collect).performClick();
        popup().findViewById(R.id.tv_pw_confirm).performClick();
        // Removing this company entry makes the server refuse the notice that follows.
        server.data.getAsJsonArray("companies").remove(1);
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        settle();
        // These later changes come without a new confirm, so listening must already have ended at
        // the first off-hook, even though the notice was refused.
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        phone.setCallState(TelephonyManager.CALL_STATE_IDLE);

        rows().getChildAt(0).findViewById(R.id.Rl_collect).performClick();
        popup().findViewById(R.id.tv_pw_confirm).performClick();
        // A new confirm starts listening again. Destroying the tab before going off-hook must stop
        // it, and clearing controller keeps close from destroying it twice.
        controller.destroy();
        controller = null;
        phone.setCallState(TelephonyManager.CALL_STATE_OFFHOOK);
        settle();
        // Exactly one notice was sent across the whole sequence.
        assertEquals(1, server.log.stream().filter("POST 2/send_notify"::equals).count());
    }

    @Test
    public void aReattachedHomeTabStillTakesEvents() {
        open();
        Fragment home = activity.getSupportFragmentManager().getFragments().get(0);
        // After detach and attach the fragment must still receive events, and exactly once: a
        // single page-1 request below proves both.
        activity.getSupportFragmentManager().beginTransaction().detach(home).commitNow();
        activity.getSupportFragmentManager().beginTransaction().attach(home).commitNow();
        settle();
        server.log.clear();
        EventBus.getDefault().post(new BaseEventBzhiBean("CompanyDetailsTwoLemiLemiActivity"));
        settle();
        assertEquals(Arrays.asList(PAGE + "1&city=320500"), server.log);
    }

    @Test
    public void callWithoutLoginOffersTheLogin() {
        open();
        root.findViewById(R.id.rl_head).findViewById(R.id.Rl_collect).performClick();
        settle();
        // Without a login, the call button opens a popup prompting to log in instead of dialing.
        assertEquals("登录后才能拨打电话", text(popup(), R.id.tv_pw_text));
    }

    @Test
    public void cityWithoutFloatAdStillLoadsAndOffersTheService() {
        // With no float ad for the city, the feed still loads, and the bar falls back to the
        // customer service entry, whose popup shows a number.
        server.data.getAsJsonObject("float_ads").remove("320500");
        login("13800000002");
        open();
        assertEquals("联系客服", text(root, R.id.tv_to));
        assertEquals(2, rows().getAdapter().getItemCount());
        root.findViewById(R.id.Ll_courierto).performClick();
        assertEquals("13000000000", text(popup(), R.id.tv_pw_text));
    }

    @Test
    public void logisticsButtonShowsTheCityParks() {
        open();
        root.findViewById(R.id.Rl_search).performClick();
        settle();
        assertEquals("苏州物流园区", text(popup(), R.id.tv_pw_title));
        // The popup lists the number of parks and companies in the city, then one line per park.
        assertEquals("共2个物流园区，5家物流公司\n苏州物流园：3家\n相城物流港：2家", text(popup(), R.id.tv_pw_text));
    }

    @Test
    public void swappedCitiesGoToTheSearch() {
        login("13800000002");
        open();
        ((EditText) root.findViewById(R.id.ev_receiving_city)).setText("杭州");
        // The exchange button swaps the sending and receiving cities before the search is started.
        root.findViewById(R.id.Img_exchange).performClick();
        settle();
        root.findViewById(R.id.Txt_search).performClick();
        settle();
        Intent intent = nextStarted();
        assertEquals(SearchBzhiActivity.class.getName(), intent.getComponent().getClassName());
        // After the swap the origin goes in data3 and the destination in data1, the keys that type
        // 1 searches read.
        assertEquals("杭州", intent.getStringExtra("data3"));
        assertEquals("苏州", intent.getStringExtra("data1"));
    }
}
