/*
 * An empty activity that adds nothing to Activity's default behaviour.
 */
package com.welsarex.android_d.wxapi;

import android.app.Activity;

public class WXEntryActivity extends Activity {
}
