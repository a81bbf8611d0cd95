package com.welsarex.android_d;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.welsarex.network.SharedUtil;
import com.welsarex.network.data.net.RequestPresenter;
import com.welsarex.stub.server.AppServer;

import java.util.function.BooleanSupplier;

import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Runs each test against a fresh stand-in server, with helpers to sign in and to wait until the
 * app's requests and the main thread have settled.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
    protected AppServer server;

    /**
     * Each test gets a new server, so users, tokens and log entries one test creates do not reach
     * the next.
     */
    @Before
    public void startServer() throws Exception {
        server = AppServer.start();
    }

    @After
    public void stopServer() {
        server.stop();
    }

    protected Application app() {
        return RuntimeEnvironment.getApplication();
    }

    /** Stores a session for the phone's user, as logging in does. */
    protected void login(String phone) {
        // The token is issued by the server, so server.tokens maps it back to this phone; these
        // four keys are the ones AccountTest reads after a real log-in.
        SharedUtil.saveString("access_token", server.issueToken(phone));
        SharedUtil.saveString("bearer", "Bearer");
        SharedUtil.saveString("phone", phone);
        SharedUtil.saveInt("Is_Login", 1);
    }

    /** Runs the main thread until no request is in flight and nothing is left to run now. */
    protected void settle() {
        // The limit is 10 s of wall time. idle() runs only what is due now, and responses are
        // posted back from OkHttp threads later, so this loop keeps polling.
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            // Both clients are checked because requests can go through either. The looper is
            // checked after them because a finished call posts its callback to it.
            if (idle(RequestPresenter.CLIENT) && idle(OkGo.CLIENT) && shadowOf(Looper.getMainLooper()).isIdle()) {
                return;
            }
            sleep();
        }
        throw new AssertionError("requests did not settle");
    }

    /** Settles, then waits until the condition holds. */
    protected void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end) {
            // This settles first because the condition usually depends on a response. A settle
            // that runs out of time throws instead of returning here.
            settle();
            if (condition.getAsBoolean()) {
                return;
            }
            sleep();
        }
        throw new AssertionError("condition not reached");
    }

    protected Intent nextStarted() {
        return shadowOf(app()).getNextStartedActivity();
    }

    protected String lastToast() {
        return ShadowToast.getTextOfLatestToast();
    }

    private static boolean idle(OkHttpClient client) {
        return client.dispatcher().runningCallsCount() == 0 && client.dispatcher().queuedCallsCount() == 0;
    }

    private static void sleep() {
        try {
            Thread.sleep(10);
        } catch (InterruptedException e) {
            // This restores the interrupt flag for callers. The loop itself keeps polling until
            // its deadline.
            Thread.currentThread().interrupt();
        }
    }
}
