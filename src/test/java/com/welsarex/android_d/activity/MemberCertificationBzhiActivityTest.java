/*
 * Checks the member certification screen in the two modes picked by the int "type" extra: 0 fills
 * in and sends a form, and 1 shows the stored record. open builds and settles the activity.
 * confirm types into one field and clicks confirm. pick taps an image slot, answers the picker
 * with a copy of the app's logo drawable, and returns the newest key of server.data images.
 * Results are read from the authentications object keyed by phone, from server.users, from
 * server.log and from the last toast.
 */
package com.welsarex.android_d.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import com.google.gson.JsonObject;
import com.welsarex.android_d.AppTestBase;
import com.welsarex.android_d.R;
import com.welsarex.network.SharedUtil;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MemberCertificationBzhiActivityTest extends AppTestBase {

    private MemberCertificationBzhiActivity open(int type) {
        // In these tests 0 opens the editable form and 1 opens the read-only detail view.
        Intent intent = new Intent(app(), MemberCertificationBzhiActivity.class).putExtra("type", type);
        MemberCertificationBzhiActivity activity = Robolectric.buildActivity(MemberCertificationBzhiActivity.class, intent).setup().get();
        settle();
        return activity;
    }

    private void confirm(MemberCertificationBzhiActivity activity, int field, String text) {
        ((EditText) activity.findViewById(field)).setText(text);
        activity.findViewById(R.id.Txt_confirm).performClick();
        settle();
    }

    private JsonObject record(String phone) {
        // Records are keyed by the user's phone string.
        return server.data.getAsJsonObject("authentications").getAsJsonObject(phone);
    }

    /** Taps the slot and answers the picker with a picture the test writes; the upload's id. */
    private String pick(MemberCertificationBzhiActivity activity, int slot) throws Exception {
        activity.findViewById(slot).performClick();
        // The slot tap must start a GET_CONTENT picker for a result. Otherwise this line or the
        // next assertion fails.
        Intent picker = shadowOf(activity).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_GET_CONTENT, picker.getAction());
        File picture = File.createTempFile("picture", ".png");
        // Copies a real PNG from the app's resources. The path is relative, so it resolves against
        // the directory the tests run in.
        Files.copy(Paths.get("src/main/res/drawable/ic_logo.png"), picture.toPath(), StandardCopyOption.REPLACE_EXISTING);
        shadowOf(activity).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        settle();
        String id = null;
        // The last key of the insertion-ordered images object is the newest upload. The result is
        // null when nothing was uploaded.
        for (String key : server.data.getAsJsonObject("images").keySet()) {
            id = key;
        }
        return id;
    }

    @Test
    public void pickedIdPicturesAreUploadedSentAndShownInDetail() throws Exception {
        login("13800000002");
        // The camera permission is granted before the screen opens, so the slot taps reach the
        // picker that pick answers.
        shadowOf(app()).grantPermissions(Manifest.permission.CAMERA);
        MemberCertificationBzhiActivity activity = open(0);
        String front = pick(activity, R.id.Img_justidentity);
        String hand = pick(activity, R.id.Img_handidentity);
        ((EditText) activity.findViewById(R.id.Edt_name)).setText("张三");
        // An 18-character ID number, which passes the length check that rejects the 14-character
        // one below.
        confirm(activity, R.id.Edt_identity, "32050119900101123X");

        JsonObject record = record("13800000002");
        assertEquals("张三", record.get("name").getAsString());
        assertEquals("32050119900101123X", record.get("card_number").getAsString());
        assertEquals(front, record.get("card_front_id").getAsString());
        assertEquals(hand, record.get("card_hand_hold_id").getAsString());
        // The reverse-side slot was never filled, so its id is sent as an empty string.
        assertEquals("", record.get("card_reverse_id").getAsString());
        // A personal submission sets both auth_status and auth_type to 100 on the user.
        assertEquals(100, server.users.get("13800000002").get("auth_status").getAsInt());
        assertEquals(100, server.users.get("13800000002").get("auth_type").getAsInt());
        assertTrue(activity.isFinishing());

        ImageView slot = open(1).findViewById(R.id.Img_justidentity);
        // Reopening in detail mode loads the stored front picture. waitFor polls until the slot no
        // longer shows the ic_addimg placeholder.
        waitFor(() -> shadowOf(slot.getDrawable()).getCreatedFromResId() != R.drawable.ic_addimg);
    }

    @Test
    public void emptyNameOrShortIdIsRefusedWithoutSending() {
        login("13800000002");
        MemberCertificationBzhiActivity activity = open(0);
        // The name is empty, and that is reported first even though the ID number is valid.
        confirm(activity, R.id.Edt_identity, "32050119900101123X");
        assertEquals("请输入姓名", lastToast());

        ((EditText) activity.findViewById(R.id.Edt_name)).setText("张三");
        confirm(activity, R.id.Edt_identity, "32050119900101");
        assertEquals("请输入正确的身份证号码", lastToast());

        // Neither refusal logged a POST authentication, so both checks run before any request is
        // made.
        assertFalse(server.log.contains("POST authentication"));
        assertFalse(activity.isFinishing());
    }

    @Test
    public void storedSpecialLineTypeForcesTheEnterpriseForm() {
        login("13800000001");
        // With a stored SharedUtil "type" of 100, the enterprise form is shown even though the
        // extra asks for mode 0.
        SharedUtil.saveInt("type", 100);
        MemberCertificationBzhiActivity activity = open(0);
        assertEquals(View.GONE, activity.findViewById(R.id.Ll_Heade).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.Ll_personalcertificate).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Ll_enterprisecertification).getVisibility());

        confirm(activity, R.id.Edt_company_name, "苏州新运物流有限公司");
        // The enterprise form sends auth_type 101.
        assertEquals(101, record("13800000001").get("auth_type").getAsInt());
        assertEquals("苏州新运物流有限公司", record("13800000001").get("company_name").getAsString());
    }

    @Test
    public void detailModeShowsTheStoredRecordReadOnly() {
        login("13800000001");
        MemberCertificationBzhiActivity activity = open(1);

        assertTrue(server.log.contains("GET authentication"));
        EditText company = activity.findViewById(R.id.Edt_company_name);
        assertEquals("苏州苏沪快运有限公司", company.getText().toString());
        // In detail mode the fields are disabled and the confirm button is hidden.
        assertFalse(company.isEnabled());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.Ll_enterprisecertification).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.Ll_personalcertificate).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.Txt_confirm).getVisibility());
        assertEquals("认证详情", activity.getTitle().toString());
    }

    @Test
    public void aRefusedRequestShowsItsMessageAndStays() {
        login("13800000002");
        MemberCertificationBzhiActivity activity = open(1);
        // This user has no stored record. The server's refusal message is shown as a toast, and
        // the screen stays open.
        assertEquals("未提交认证", lastToast());
        assertFalse(activity.isFinishing());
    }
}
