/*
 * Checks the launch screen's token renewal. With an access token and a bearer stored in
 * SharedUtil, launching sends PUT authorizations/current. A token the server issued is replaced by
 * a new one mapped to the same phone, and the old one leaves server.tokens. The screen then starts
 * the intro activity and finishes, while an unknown token stays stored unchanged.
 */
package com.welsarex.android_d.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welsarex.android_d.AppTestBase;
import com.welsarex.android_d.intro.AppIntroBzhiActivity;
import com.welsarex.network.SharedUtil;

import org.junit.Test;
import org.robolectric.Robolectric;

public class StartBzhiActivityTest extends AppTestBase {

    @Test
    public void launchRenewsAStoredTokenAndMovesOn() {
        // issueToken registers a token for this phone in server.tokens, so the renewal can
        // succeed.
        String old = server.issueToken("13800000001");
        SharedUtil.saveString("access_token", old);
        SharedUtil.saveString("bearer", "Bearer");

        StartBzhiActivity start = Robolectric.buildActivity(StartBzhiActivity.class).setup().get();
        settle();

        assertTrue(server.log.contains("PUT authorizations/current"));
        String renewed = SharedUtil.getString("access_token", "");
        assertFalse(renewed.equals(old));
        assertEquals("13800000001", server.tokens.get(renewed));
        assertFalse(server.tokens.containsKey(old));
        // The bearer prefix is kept unchanged through the renewal.
        assertEquals("Bearer", SharedUtil.getString("bearer", ""));
        assertEquals(AppIntroBzhiActivity.class.getName(), nextStarted().getComponent().getClassName());
        assertTrue(start.isFinishing());
    }

    @Test
    public void launchKeepsAnUnknownToken() {
        SharedUtil.saveString("access_token", "unknown");
        SharedUtil.saveString("bearer", "Bearer");

        // The activity is not kept, since only the stored token and the log are checked.
        Robolectric.buildActivity(StartBzhiActivity.class).setup();
        settle();

        assertTrue(server.log.contains("PUT authorizations/current"));
        // The renewal is still attempted. When it fails, the stored token is left as it was.
        assertEquals("unknown", SharedUtil.getString("access_token", ""));
    }
}
