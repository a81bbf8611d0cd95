package com.iflytek.cloud.ui;

import android.app.Dialog;
import android.content.Context;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.iflytek.cloud.ErrorCode;
import com.iflytek.cloud.InitListener;
import com.iflytek.cloud.RecognizerResult;
import com.iflytek.cloud.SpeechError;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stand-in for iFlytek's recogniser dialog (the SDK is not served by any registry here, and a
 * microphone and the vendor's recognition service are not to be had): a text field stands in for
 * the microphone. Its finish button closes and hands the typed words in segments, as the service
 * does: each part between spaces is one result in the recogniser's JSON, {sn, ls, ws:[{cw:[{w}]}]},
 * and only the last has ls true and goes to onResult(…, true). No words go to onError as a
 * SpeechError. As the service does with punctuation on, a sentence without a closing mark gets
 * "。". Like the vendor's dialog it holds a line of text tagged "textlink".
 */
public class RecognizerDialog extends Dialog {
    private final EditText input;
    private RecognizerDialogListener listener;
    private int sn;

    public RecognizerDialog(Context context, InitListener initListener) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(40, 40, 40, 40);
        TextView link = new TextView(context);
        link.setTag("textlink");
        link.setText("语音输入由文字代替");
        input = new EditText(context);
        input.setHint("请说话（在此输入）");
        Button done = new Button(context);
        done.setText("说完了");
        done.setOnClickListener(v -> finishSpeech());
        root.addView(link);
        root.addView(input);
        root.addView(done);
        setContentView(root);
        if (initListener != null) {
            initListener.onInit(ErrorCode.SUCCESS);
        }
    }

    public void setListener(RecognizerDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void show() {
        input.setText("");
        super.show();
    }

    private void finishSpeech() {
        String text = input.getText().toString().trim();
        if (text.isEmpty()) {
            listener.onError(new SpeechError(ErrorCode.ERROR_NO_SPEECH, "没有说话"));
            return;
        }
        if (!text.matches(".*[。？！.?!]$")) {
            text += "。";
        }
        dismiss();
        String[] segments = text.split("\\s+");
        for (int i = 0; i < segments.length; i++) {
            boolean last = i == segments.length - 1;
            try {
                JSONArray ws = new JSONArray().put(new JSONObject().put("cw", new JSONArray().put(new JSONObject().put("w", segments[i]))));
                listener.onResult(new RecognizerResult(new JSONObject().put("sn", ++sn).put("ls", last).put("ws", ws).toString()), last);
            } catch (JSONException e) {
                throw new IllegalStateException(e);
            }
        }
    }
}
