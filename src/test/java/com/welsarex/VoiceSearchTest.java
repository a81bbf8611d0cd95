/*
 * Drives the main screen's voice search end to end: say logs a user in, builds MainBzhiActivity,
 * opens the recogniser dialog from the search button and submits typed text through its text
 * input, and each test then checks what the search produced. An "A到B" phrase starts
 * SearchBzhiActivity as a line search (type 1, origin in data3, destination in data1), a name
 * ending in 物流 searches companies (type 2), other words show a format hint toast, and empty input
 * closes the dialog with a no-speech toast.
 */
package com.welsarex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.iflytek.cloud.ui.RecognizerDialog;
import com.welsarex.android_d.AppTestBase;
import com.welsarex.android_d.activity.SearchBzhiActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class VoiceSearchTest extends AppTestBase {
    private ActivityController<MainBzhiActivity> controller;
    private RecognizerDialog dialog;

    @After
    public void close() {
        // controller is set only inside say, so every test must call say before this runs.
        controller.destroy();
    }

    /** Opens the speech dialog from the main screen's search button, types the words and finishes. */
    private void say(String words) {
        login("13800000001");
        controller = Robolectric.buildActivity(MainBzhiActivity.class).setup();
        settle();
        controller.get().mRlSearch.performClick();
        dialog = (RecognizerDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The typed-input box is found by its "textlink" tag and must start hidden; the test
        // relies on its parent holding the EditText at child 1 and the control that submits it at
        // child 2.
        View link = dialog.getWindow().getDecorView().findViewWithTag("textlink");
        assertEquals(View.GONE, link.getVisibility());
        ViewGroup box = (ViewGroup) link.getParent();
        ((EditText) box.getChildAt(1)).setText(words);
        box.getChildAt(2).performClick();
        // Lets the recogniser result and any request finish before the tests read the started
        // intent or the toast.
        settle();
    }

    @Test
    public void fromToSearchesTheLine() {
        say("苏州到上海的物流。");
        Intent intent = nextStarted();
        assertEquals(SearchBzhiActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(1, intent.getIntExtra("type", 0));
        assertEquals("苏州", intent.getStringExtra("data3"));
        assertEquals("上海", intent.getStringExtra("data1"));
    }

    @Test
    public void aLineSaidInSegmentsIsSearchedWhole() {
        // A space between the two places still gives a whole line: 上海 as origin and 温州 as
        // destination.
        say("上海到 温州");
        Intent intent = nextStarted();
        assertEquals("上海", intent.getStringExtra("data3"));
        assertEquals("温州", intent.getStringExtra("data1"));
    }

    @Test
    public void aNameWithLogisticsSearchesCompanies() {
        say("顺丰物流");
        Intent intent = nextStarted();
        assertEquals(2, intent.getIntExtra("type", 0));
        assertEquals("company_name=顺丰物流&logistics_park=", intent.getStringExtra("data"));
        assertEquals("&is_auth=&tel=&combine_time=&car_type=&go_and_back=&others=", intent.getStringExtra("data2"));
    }

    @Test
    public void otherWordsGetTheFormatHint() {
        say("今天天气");
        assertNull(nextStarted());
        // ToastUtils shows its text in a view of its own.
        TextView hint = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertTrue(hint.getText().toString().startsWith("请严格按照以下格式进行语音搜索\n1、xx  到  xx"));
    }

    @Test
    public void silenceClosesTheDialog() {
        say("");
        assertFalse(dialog.isShowing());
        assertEquals("没有检测到说话哦...", lastToast());
        assertNull(nextStarted());
    }
}
