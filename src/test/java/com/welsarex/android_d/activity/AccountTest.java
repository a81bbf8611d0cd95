/*
 * Exercises registration, password reset and login against the server started by AppTestBase,
 * reading its state (issued codes, users, tokens, request log) to check each outcome. fill opens a
 * register or reset screen, requests a code and types it with the password twice; logIn ticks the
 * consent box and submits; click settles after each tap so responses and toasts are in place
 * before the asserts.
 */
package com.welsarex.android_d.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.welsarex.android_d.AppTestBase;
import com.welsarex.android_d.R;
import com.welsarex.android_d.activity.web.NewWebActivity;
import com.welsarex.network.SharedUtil;

import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.junit.Test;
import org.robolectric.Robolectric;

public class AccountTest extends AppTestBase {

    /** The code the server last issued for the phone, read from its state. */
    private String codeFor(String phone) {
        String code = null;
        // Every issued code is scanned and the last matching entry in the server's order wins;
        // null when the phone has none.
        for (java.util.Map.Entry<String, JsonElement> e : server.data.getAsJsonObject("verification_codes").entrySet()) {
            JsonObject issued = e.getValue().getAsJsonObject();
            if (issued.get("phone").getAsString().equals(phone)) code = issued.get("code").getAsString();
        }
        return code;
    }

    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private void click(Activity a, int id) {
        a.findViewById(id).performClick();
        settle();
    }

    private LogInBzhiActivity logIn(String phone, String password) {
        LogInBzhiActivity a = Robolectric.buildActivity(LogInBzhiActivity.class).setup().get();
        type(a, R.id.Edt_phone, phone);
        type(a, R.id.Edt_password, password);
        ((CheckBox) a.findViewById(R.id.btn_checkbox)).setChecked(true);
        click(a, R.id.Txt_login);
        return a;
    }

    /** Fills a register or reset screen up to the code; the server's code if code is null. */
    private <A extends Activity> A fill(Class<A> screen, String phone, String code, String password) {
        A a = Robolectric.buildActivity(screen).setup().get();
        type(a, R.id.Edt_phone, phone);
        // The code is requested before codeFor reads the server's state, so the code this click
        // issued is already there.
        click(a, R.id.tv_register_code);
        type(a, R.id.Edt_verification, code == null ? codeFor(phone) : code);
        type(a, R.id.Edt_password, password);
        type(a, R.id.Edt_passwordagain, password);
        return a;
    }

    @Test
    public void registerThenLogIn() {
        // A null code makes fill type the code the server actually issued.
        RegisterBzhiActivity r = fill(RegisterBzhiActivity.class, "13900000003", null, "abcdef");
        click(r, R.id.Rl_user);
        click(r, R.id.Txt_register);

        assertTrue(r.isFinishing());
        assertEquals("注册成功", lastToast());
        assertEquals(101, server.users.get("13900000003").get("type").getAsInt());

        LogInBzhiActivity l = logIn("13900000003", "abcdef");
        assertTrue(l.isFinishing());
        // The saved token must map back to the phone in the server's token table, which shows
        // login stored the token it was issued.
        assertEquals("13900000003", server.tokens.get(SharedUtil.getString("access_token", "")));
        assertEquals("Bearer", SharedUtil.getString("bearer", ""));
        assertEquals("13900000003", SharedUtil.getString("phone", ""));
        assertEquals(1, SharedUtil.getInt("Is_Login", 0));
    }

    @Test
    public void resetThenLogInWithTheNewPassword() {
        RetrievePasswordBzhiActivity r = fill(RetrievePasswordBzhiActivity.class, "13800000002", null, "654321");
        TextView codeButton = r.findViewById(R.id.tv_register_code);
        // After the code request the button is disabled and shows a 60-second countdown; idling 61
        // s of simulated time below runs it out and restores the label.
        assertFalse(codeButton.isEnabled());
        assertEquals("60s", codeButton.getText().toString());
        click(r, R.id.Txt_confirm);

        assertTrue(r.isFinishing());
        assertEquals("密码找回成功", lastToast());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertTrue(codeButton.isEnabled());
        assertEquals("获取验证码", codeButton.getText().toString());

        // The old password 123456 now fails and the new one succeeds, so the reset reached the
        // server.
        assertFalse(logIn("13800000002", "123456").isFinishing());
        assertEquals("手机号或密码错误", lastToast());
        assertTrue(logIn("13800000002", "654321").isFinishing());
        assertEquals(1, SharedUtil.getInt("Is_Login", 0));
    }

    @Test
    public void aWrongCodeIsRefusedWithTheServersMessage() {
        RegisterBzhiActivity r = fill(RegisterBzhiActivity.class, "13900000004", null, "abcdef");
        // Picks a code sure to differ from the issued one: 1111 if the server issued 0000,
        // otherwise 0000.
        type(r, R.id.Edt_verification, "0000".equals(codeFor("13900000004")) ? "1111" : "0000");
        click(r, R.id.Txt_register);

        assertEquals("验证码错误", lastToast());
        assertFalse(r.isFinishing());
        // No user record may exist when the code is refused.
        assertNull(server.users.get("13900000004"));
    }

    @Test
    public void codesAreRefusedForARegisteredOrUnknownPhone() {
        // Only the code request matters here: 13800000001 is already registered and 13900000005 is
        // not, and fill never submits, so the toast comes from the code button.
        fill(RegisterBzhiActivity.class, "13800000001", "0000", "abcdef");
        assertEquals("该手机号已注册", lastToast());
        fill(RetrievePasswordBzhiActivity.class, "13900000005", "0000", "abcdef");
        assertEquals("该手机号未注册", lastToast());
    }

    @Test
    public void logInIsRefusedWithoutConsent() {
        // The service phone saved beforehand must appear on the login screen, showing the screen
        // reads it from preferences.
        SharedUtil.saveString("ServicePhone", "4001234567");
        LogInBzhiActivity a = Robolectric.buildActivity(LogInBzhiActivity.class).setup().get();
        assertEquals("4001234567", ((TextView) a.findViewById(R.id.tv_phone)).getText().toString());
        type(a, R.id.Edt_phone, "13800000001");
        type(a, R.id.Edt_password, "123456");
        click(a, R.id.Txt_login);

        assertEquals("请阅读并同意用户协议", lastToast());
        // The server's log has no login request, so the refusal happens in the app before anything
        // is sent.
        assertFalse(server.log.contains("POST authorizations"));
        assertEquals(0, SharedUtil.getInt("Is_Login", 0));
    }

    @Test
    public void theAgreementAndPrivacyPagesShow() throws Exception {
        LogInBzhiActivity a = Robolectric.buildActivity(LogInBzhiActivity.class).setup().get();
        click(a, R.id.ly_login_privacy);
        Intent intent = nextStarted();
        LabesHtmlBzhiActivity agreement = Robolectric.buildActivity(LabesHtmlBzhiActivity.class, intent).setup().get();
        // The agreement screen loads a bundled asset; the asset is also read directly below to
        // check it holds the agreement title.
        assertEquals("file:///android_asset/user.html", shadowOf((WebView) agreement.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(asset("user.html").contains("用户协议"));

        // The privacy page is opened with a hand-built intent carrying its asset address in "url".
        Intent privacy = new Intent(app(), NewWebActivity.class).putExtra("url", "file:///android_asset/user2.html");
        NewWebActivity web = Robolectric.buildActivity(NewWebActivity.class, privacy).setup().get();
        assertEquals("file:///android_asset/user2.html", shadowOf((WebView) web.findViewById(R.id.web_view)).getLastLoadedUrl());
        assertTrue(asset("user2.html").contains("隐私政策"));
    }

    private String asset(String name) throws Exception {
        try (InputStream in = app().getAssets().open(name)) {
            // Reads the asset whole and decodes it as UTF-8 so the Chinese titles can be matched.
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        }
    }
}
