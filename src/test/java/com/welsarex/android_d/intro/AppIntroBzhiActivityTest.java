/*
 * Launches AppIntroBzhiActivity against the test server and checks where it leads: a countdown
 * that ends in MainBzhiActivity, an immediate start when there is no guide page, the skip button,
 * and a guide image that opens its company only for a logged-in user. Time is moved on with the
 * main looper's idleFor.
 */
package com.welsarex.android_d.intro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.google.gson.JsonArray;
import com.welsarex.MainBzhiActivity;
import com.welsarex.android_d.AppTestBase;
import com.welsarex.android_d.activity.CompanyDetailsTwoBzhiActivity;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AppIntroBzhiActivityTest extends AppTestBase {

    /**
     * setup runs create, start and resume, then settle, before any check.
     */
    private AppIntroBzhiActivity launch() {
        AppIntroBzhiActivity intro = Robolectric.buildActivity(AppIntroBzhiActivity.class).setup().get();
        settle();
        return intro;
    }

    @Test
    public void countsDownToTheMainScreen() {
        AppIntroBzhiActivity intro = launch();
        // Exactly these two requests, voice_settings first.
        assertEquals(Arrays.asList("GET voice_settings", "GET guide_page"), server.log);
        assertEquals("跳过 3s", intro.tvStart.getText().toString());
        // The label drops one per second: "跳过 3s" at launch, "跳过 1s" after 2100 ms, and nothing
        // starts until 3100 ms have passed.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2100));
        assertEquals("跳过 1s", intro.tvStart.getText().toString());
        assertNull(nextStarted());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1000));
        assertEquals(MainBzhiActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void noGuidePageGoesStraightToTheMainScreen() {
        // An empty data array is expected to skip the countdown and start the main screen on
        // launch.
        server.data.getAsJsonObject("guide_page").add("data", new JsonArray());
        AppIntroBzhiActivity intro = launch();
        assertEquals(MainBzhiActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void skipGoesOnAtOnce() {
        AppIntroBzhiActivity intro = launch();
        intro.findViewById(com.welsarex.android_d.R.id.ly_start).performClick();
        settle();
        assertEquals(MainBzhiActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(intro.isFinishing());
    }

    @Test
    public void theGuideImageOpensItsCompanyOnlyWhenLoggedIn() {
        // With the second entry removed, the image stands for an entry whose id the test expects
        // to be "1".
        server.data.getAsJsonObject("guide_page").getAsJsonArray("data").remove(1);
        AppIntroBzhiActivity intro = launch();
        intro.ivBg.performClick();
        settle();
        assertEquals("还未登录,暂不能查看!", lastToast());
        assertNull(nextStarted());

        // Logging in after launch shows the login check is made at click time.
        login("13800000001");
        intro.ivBg.performClick();
        settle();
        // The company page starts first, then the main screen.
        Intent company = nextStarted();
        assertEquals(CompanyDetailsTwoBzhiActivity.class.getName(), company.getComponent().getClassName());
        assertEquals("1", company.getStringExtra("id"));
        assertEquals(MainBzhiActivity.class.getName(), nextStarted().getComponent().getClassName());
    }
}
