package com.welsarex.android_d.tools;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.welsarex.android_d.R;
import com.welsarex.android_d.activity.LogInBzhiActivity;
import com.welsarex.android_d.model.HomePagerBzhiBean;

import java.util.List;

/**
 * A lazily created singleton. The callbacks and the last prompt it holds live as long as the
 * process.
 */
public class PW_BzhiPrompt {
    private static PW_BzhiPrompt sPW_prompt;
    private send_notify sendNotify;

    /**
     * A popup (pw_home) with a title, a text, 取消 and a confirm button that runs onConfirm
     * and closes it; a null confirm hides that button.
     */
    private PopupWindow homePopup(Context context, String title, String text, String confirm, Runnable onConfirm) {
        View view = LayoutInflater.from(context).inflate(R.layout.pw_home, null);
        // The popup is focusable, so it takes key input and the back key closes it.
        PopupWindow popup = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ((TextView) view.findViewById(R.id.tv_pw_title)).setText(title);
        ((TextView) view.findViewById(R.id.tv_pw_text)).setText(text);
        TextView confirmView = view.findViewById(R.id.tv_pw_confirm);
        confirmView.setText(confirm);
        // When confirm is null the button is gone and onConfirm never runs, so both may be null,
        // as in PwHomePager.
        confirmView.setVisibility(confirm == null ? View.GONE : View.VISIBLE);
        confirmView.setOnClickListener(v -> {
            onConfirm.run();
            popup.dismiss();
        });
        view.findViewById(R.id.tv_pw_cancel).setOnClickListener(v -> popup.dismiss());
        return popup;
    }

    /** Opens the dialer with the number; the home tab asks for no call permission. */
    private void dial(Context context, String tel) {
        // ACTION_DIAL only fills in the number. The call starts when the user presses it in the
        // dialer.
        context.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel)));
    }

    public static PW_BzhiPrompt getPW_prompt() {
        if (sPW_prompt == null) {
            sPW_prompt = new PW_BzhiPrompt();
        }
        return sPW_prompt;
    }

    public interface send_notify {
        void call(String s);
    }

    public interface cancel {
        void cancel();
    }

    /** Called with the number when the user confirms a call in PwItmeCall. */
    public void setSend_notify(send_notify sendNotify) {
        this.sendNotify = sendNotify;
    }

    public void setCancel(cancel cancel) {
        // The singleton keeps this callback until another call replaces it.
        mCancel = cancel;
    }

    /** Asks to call a company's number; confirming hands it to send_notify, then dials it. */
    public void PwItmeCall(View parent, String tel) {
        Context context = parent.getContext();
        homePopup(context, "拨打电话", tel, "拨打", () -> {
            // setSend_notify must have run before the user confirms. The notify runs before the
            // dialer opens.
            sendNotify.call(tel);
            dial(context, tel);
        }).showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    public void PwPhoneCall(View parent, String title, String phone) {
        Context context = parent.getContext();
        // Not stored in mPrompt, so PopupIs does not see this one.
        homePopup(context, title, phone, "拨打", () -> dial(context, phone)).showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    }

    /** Shows title and phone; 呼叫 opens the dialer with the number (type 1: the service line). */
    public void PwPhoneCall(View parent, String title, String phone, int type) {
        Context context = parent.getContext();
        // Stored in mPrompt so that PopupIs reports it while it shows.
        mPrompt = homePopup(context, title, phone, "呼叫", () -> dial(context, phone));
        mPrompt.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /** Tells that calling needs a login and offers it; the caller shows it. */
    public PopupWindow PwReminder(Activity activity) {
        // The prompt is returned, not shown, and not stored in mPrompt.
        return homePopup(activity, "温馨提示", "登录后才能拨打电话", "去登录",
                () -> activity.startActivity(new Intent(activity, LogInBzhiActivity.class)));
    }

    /** The city's logistics parks with their company counts. */
    public void PwHomePager(Activity activity, View parent, List<HomePagerBzhiBean.ListsBean> lists, HomePagerBzhiBean.StatisticsBean statistics, String city) {
        // statistics and lists must be non-null. For example, 3 parks and 40 companies start the
        // text "共3个物流园区，40家物流公司", then each park adds a line such as "name：12家".
        StringBuilder text = new StringBuilder("共" + statistics.getPark_count() + "个物流园区，" + statistics.getCompany_count() + "家物流公司");
        for (HomePagerBzhiBean.ListsBean park : lists) {
            text.append("\n").append(park.getLogistics_park()).append("：").append(park.getCompany_count()).append("家");
        }
        // No confirm button, so only 取消 closes it.
        homePopup(activity, city + "物流园区", text.toString(), null, null).showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /** The prompt that Pwcancel or the four-argument PwPhoneCall shows last. */
    private PopupWindow mPrompt;
    private cancel mCancel;

    /** Asks to close the account; 确定 runs the callback that setCancel set. */
    public void Pwcancel(View parent) {
        mPrompt = homePopup(parent.getContext(), "注销账号", "注销后账号及其信息将被删除，确定注销账号吗？", "确定", () -> {
            // With no callback set, confirming only closes the popup.
            if (mCancel != null) {
                mCancel.cancel();
            }
        });
        mPrompt.showAtLocation(parent, Gravity.CENTER, 0, 0);
    }

    /** True while no prompt shows, so that a second one does not open over it. */
    public boolean PopupIs() {
        // Only the prompt last stored in mPrompt is checked.
        return mPrompt == null || !mPrompt.isShowing();
    }
}
