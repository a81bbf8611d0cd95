/*
 * Opens each screen reachable from the mine tab's menus under Robolectric and checks what it shows
 * or sends. open logs in as PHONE before building, so every screen started through it runs as that
 * user. row fetches an item the list has already bound, and collect appends a user–company pair to
 * server.data collections before a screen loads them. Each test first adjusts server.users or
 * server.data, then opens a screen and settles. It then compares views, started intents or the
 * server's stored data.
 */
package com.welsarex.android_d.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.welsarex.android_d.AppTestBase;
import com.welsarex.android_d.R;
import com.welsarex.android_d.eventmodel.BaseEventBzhiBean;
import com.welsarex.android_d.model.UserBzhiBean;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

/** Each screen that the mine tab's menus open, with its data from the stand-in server. */
public class MineScreensTest extends AppTestBase {
    /**
     * The collect pairs below treat this user as id 1 and its company as id 1.
     */
    private static final String PHONE = "13800000001";

    private <A extends Activity> A open(Class<A> screen, Intent intent) {
        // Login precedes setup(), so the screen's first requests are made as this user.
        login(PHONE);
        A activity = Robolectric.buildActivity(screen, intent).setup().get();
        settle();
        return activity;
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    private static View row(Activity activity, int position) {
        // Works only for positions the list has already bound. For any other position
        // findViewHolderForAdapterPosition gives null and this throws.
        return ((RecyclerView) activity.findViewById(R.id.Rv_list)).findViewHolderForAdapterPosition(position).itemView;
    }

    private void collect(int userId, int companyId) {
        JsonObject collection = new JsonObject();
        collection.addProperty("user_id", userId);
        collection.addProperty("company_id", companyId);
        // Ids are stored as numbers, in the same shape as the entries the collect tests expect.
        server.data.getAsJsonArray("collections").add(collection);
    }

    @Test
    public void memberInformationShowsTheUser() {
        // The screen receives the user as a UserBzhiBean parsed from the server's own user JSON.
        Intent intent = new Intent().putExtra("User", new Gson().fromJson(server.users.get(PHONE), UserBzhiBean.class));
        Activity screen = open(MemberInformationBzhiActivity.class, intent);
        assertEquals("公司：苏州苏沪快运有限公司", text(screen.getWindow().getDecorView(), R.id.Txt_company));
        assertEquals("手机号：" + PHONE, text(screen.getWindow().getDecorView(), R.id.Txt_phone));
    }

    @Test
    public void stationInformationGivesTheUserItsCompany() {
        // An empty company_id leaves the user without a company, so submitting creates one.
        server.users.get(PHONE).addProperty("company_id", "");
        Activity screen = open(StationInformationBzhiActivity.class, new Intent());
        ((EditText) screen.findViewById(R.id.Edt_companyname)).setText("新站点");
        ((EditText) screen.findViewById(R.id.Edt_address)).setText("苏州");
        ((EditText) screen.findViewById(R.id.Edt_phone)).setText("13900000000");
        screen.findViewById(R.id.Txt_submit).performClick();
        settle();

        String id = server.users.get(PHONE).get("company_id").getAsString();
        assertEquals("新站点", server.users.get(PHONE).get("company_name").getAsString());
        // The new company is expected as the eighth entry of companies, and its id must match the
        // user's new company_id.
        JsonObject company = server.data.getAsJsonArray("companies").get(7).getAsJsonObject();
        assertEquals(id, company.get("id").getAsString());
        assertEquals("苏州", company.get("address").getAsString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void companyDetailsShowsTheCompanyAndReloadsAfterPhotos() {
        ActivityController<CompanyDetailsBzhiActivity> controller =
                Robolectric.buildActivity(CompanyDetailsBzhiActivity.class, new Intent().putExtra("company_id", "1"));
        login(PHONE);
        Activity screen = controller.setup().get();
        settle();
        assertEquals("苏沪快运", text(screen.getWindow().getDecorView(), R.id.Txt_company));

        screen.findViewById(R.id.Txt_photos).performClick();
        Intent photos = nextStarted();
        assertEquals(CompanyPhotosBzhiActivity.class.getName(), photos.getComponent().getClassName());
        // The details screen got its id as the string "1" but passes it to the photos screen as
        // the int 1.
        assertEquals(1, photos.getIntExtra("company_id", 0));

        EventBus.getDefault().post(new BaseEventBzhiBean("CompanyPhotosLemiLemiActivity"));
        settle();
        // The event posted above makes the screen fetch company 1 again, which gives two GET
        // lines: the first load and the reload.
        assertEquals(2, server.log.stream().filter(line -> line.startsWith("GET companies/1?")).count());
        controller.destroy();
    }

    @Test
    public void myLineListsTheCompanysLines() {
        JsonObject line = new JsonObject();
        line.addProperty("from", "苏州");
        line.addProperty("to", "南京");
        // Adds a line to company 1 before the screen loads it. The row joins from and to with " —
        // ".
        server.data.getAsJsonArray("companies").get(0).getAsJsonObject().getAsJsonArray("transfer_line").add(line);
        Activity screen = open(MyLineBzhiActivity.class, new Intent().putExtra("company_id", "1"));
        assertEquals("苏州 — 南京", text(row(screen, 0), R.id.Txt_title));
    }

    @Test
    public void collectListsCollectedCompaniesAndOpensOne() {
        collect(1, 2);
        Activity screen = open(CollectBzhiActivity.class, new Intent());
        // Index 1 is the company with id 2, the one collected above.
        String name = server.data.getAsJsonArray("companies").get(1).getAsJsonObject().get("short_name").getAsString();
        assertEquals(name, text(row(screen, 0), R.id.Txt_company));

        row(screen, 0).performClick();
        Intent company = nextStarted();
        assertEquals(CompanyDetailsTwoBzhiActivity.class.getName(), company.getComponent().getClassName());
        // The id reaches the details screen as the string "2" under the key "id".
        assertEquals("2", company.getStringExtra("id"));
    }

    @Test
    public void beCollectedListsWhoCollectedTheCompany() {
        collect(2, 1);
        Activity screen = open(BeCollectedBzhiActivity.class, new Intent());
        // User 2 collected company 1, so the row shows that user's phone twice, separated by two
        // spaces.
        assertEquals("13800000002  13800000002", text(row(screen, 0), R.id.Txt_title));
    }

    @Test
    public void onThePlatformShowsThePlatformCertification() {
        server.users.get(PHONE).addProperty("has_been_platform_authenticated_tips", "平台认证至2026-12-31");
        server.users.get(PHONE).addProperty("purchase_platform_auth_count", 2);
        Activity screen = open(OnThePlatformBzhiActivity.class, new Intent());
        assertEquals("平台认证至2026-12-31", text(screen.getWindow().getDecorView(), R.id.Txt_tips));
        // The purchase count of 2 is shown as a number of years.
        assertEquals("平台认证：2年", text(screen.getWindow().getDecorView(), R.id.Txt_count));
    }

    @Test
    public void proposalNeedsTextAndIsSent() {
        Activity screen = open(MyProposalBzhiActivity.class, new Intent());
        screen.findViewById(R.id.Txt_submit).performClick();
        // No settle is needed here: the empty-text check answers at once with a toast and sends
        // nothing.
        assertEquals("请输入您的意见与建议", lastToast());

        ((EditText) screen.findViewById(R.id.Edt_content)).setText("希望增加线路");
        screen.findViewById(R.id.Txt_submit).performClick();
        settle();
        assertEquals("希望增加线路", server.data.getAsJsonArray("proposals").get(0).getAsJsonObject().get("content").getAsString());
        assertTrue(screen.isFinishing());
    }
}
