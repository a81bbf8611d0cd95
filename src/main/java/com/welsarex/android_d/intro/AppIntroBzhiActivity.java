/*
 * Shows a timed intro screen built from two GET requests in a row. initView sets Url to voice
 * settings with diffType 0 and calls presenter.request(). success plays the returned voice file
 * when it is enabled, then switches Url and diffType and requests the guide page. The second reply
 * picks one guide entry at random, shows its image and starts a countdown that leads to the main
 * screen unless a tap leaves earlier. diffType is the shared state that tells success which reply
 * it holds, so it must be set before each request.
 */
package com.welsarex.android_d.intro;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.welsarex.MainBzhiActivity;
import com.welsarex.android_d.R;
import com.welsarex.android_d.activity.CompanyDetailsTwoBzhiActivity;
import com.welsarex.android_d.activity.LogInBzhiActivity;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.model.IntroBzhiBean;
import com.welsarex.android_d.tools.Imag_BzhiPrompt;
import com.welsarex.network.SharedUtil;
import com.welsarex.network.util.ActivityManager;

import java.io.IOException;
import java.util.concurrent.ThreadLocalRandom;

public class AppIntroBzhiActivity extends AppBzhiActivity<IntroBzhiBean, Nullable> implements MediaPlayer.OnCompletionListener, MediaPlayer.OnErrorListener, MediaPlayer.OnPreparedListener {

    @BindView(R.id.tv_start)
    TextView tvStart;
    @BindView(R.id.iv_bg)
    ImageView ivBg;

    /**
     * Created only when a guide page arrives and null until then, which is why it is checked for
     * null before cancel.
     */
    StartTime startTime;
    MediaPlayer mediaPlayer;

    /**
     * Position of the randomly chosen guide entry; company_id holds that entry's company, which an
     * image tap sends to the details screen.
     */
    int index;
    int company_id;

    @Override
    protected void initView() {
        // Listeners are registered before any data source is set, so the prepare, completion and
        // error callbacks all reach this activity.
        mediaPlayer = new MediaPlayer();
        mediaPlayer.setOnCompletionListener(this);
        mediaPlayer.setOnErrorListener(this);
        mediaPlayer.setOnPreparedListener(this);
        Url = "voice_settings";

        // 0 marks the voice-settings request, and success reads it to pick its branch.
        diffType = 0;
        presenter.request();
    }

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_intro;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancel the timer first so onFinish cannot call toMain() on a destroyed activity.
        if (startTime != null) startTime.cancel();
        // stop is called only while playing; release frees the player, and setting it to null
        // blocks later use.
        if (mediaPlayer != null) {
            if (mediaPlayer.isPlaying()) {
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        Log.e("TAG", "onCompletion: >>>销毁了");
    }

    /**
     * Runs after the voice tip has played through, and also after a playback error because onError
     * returns false.
     */
    @Override
    public void onCompletion(MediaPlayer mediaPlayer) {
        Log.e("TAG", "onCompletion: >>>>>>>>>执行关闭 ");
        ActivityManager.getInstance().finishActivity(AppIntroBzhiActivity.class);
    }

    @Override
    public boolean onError(MediaPlayer mediaPlayer, int what, int extra) {
        // Returning false tells MediaPlayer the error was not handled, so it then calls
        // onCompletion.
        return false;
    }

    @Override
    public void onPrepared(MediaPlayer player) {
        // Playback starts only here, once prepareAsync has finished preparing in the background.
        mediaPlayer.start();
    }

    @Override
    public Class classType() {
        return IntroBzhiBean.class;
    }

    @Override
    public boolean Loading() {
        return false;
    }

    @Override
    public String reType() {
        return "get";
    }

    @Override
    @SuppressLint("NewApi")
    public void success(IntroBzhiBean introBzhiBean) {
        super.success(introBzhiBean);
        if (diffType == 0) {
            if (introBzhiBean.isOpen_voice_tips()) {
                // reset returns the player to its idle state, so setDataSource is allowed even on
                // a player that was used before.
                mediaPlayer.reset();
                try {
                    mediaPlayer.setDataSource(this, Uri.parse(introBzhiBean.getVoice_file()));
                    mediaPlayer.prepareAsync();
                } catch (IOException e) {
                    // A bad source only skips the voice; the guide-page request below still runs.
                    e.printStackTrace();
                }
            }
            // The second request is sent whether or not the voice tip is enabled.
            Url = "guide_page";
            diffType = 1;
            presenter.request();
        } else {
            // With no guide page the main screen follows at once; with size 3 index is 0, 1 or 2.
            if (introBzhiBean.getData().isEmpty()) {
                toMain();
                return;
            }
            index = ThreadLocalRandom.current().nextInt(0, introBzhiBean.getData().size());
            company_id = introBzhiBean.getData().get(index).getCompany_id();
            Imag_BzhiPrompt.getImagPrompt().glideIv(this, introBzhiBean.getData().get(index).getImage(), ivBg);
            // guide_page_show_time is in seconds, so "5" gives a 5000 ms timer that ticks every
            // 1000 ms.
            startTime = new StartTime(Integer.parseInt(introBzhiBean.getMeta().getGuide_page_show_time()) * 1000, 1000);
            startTime.start();
        }
    }

    // 判断是否登录
    private boolean Is_Login() {
        if (SharedUtil.user(this).getInt("Is_Login", 0) == 0) {
            Jumstart(LogInBzhiActivity.class);
            return false;
        }
        return true;
    }


    @OnClick({R.id.iv_bg, R.id.ly_start})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_bg:
                // Is_Login defaults to 0 when it is absent, so a user with no stored flag counts
                // as logged out and only gets a toast.
                if (SharedUtil.user(this).getInt("Is_Login", 0) == 0) {
                    Toast.makeText(this, "还未登录,暂不能查看!", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The timer is cancelled before leaving so its onFinish cannot start the main
                // screen a second time.
                if (startTime != null) startTime.cancel();
                // The main screen starts first and the company details after it, so the details
                // open on top of main.
                toMain();
                Intent intent = new Intent(this, CompanyDetailsTwoBzhiActivity.class);
                // The id travels as a String extra, so company 42 becomes "42".
                intent.putExtra("id", "" + company_id);
                Jumstart(intent);
                break;
            case R.id.ly_start:
                toMain();
                if (startTime != null) startTime.cancel();
                break;
            default:
                break;
        }
    }


    /**
     * Shared exit for the timer and both taps: it starts the main screen with a fade, hands this
     * instance to ActivityManager and then finishes.
     */
    private void toMain() {
        Jumstart(MainBzhiActivity.class);
        overridePendingTransition(android.R.anim.fade_in, android.R.anim.fade_out);
        ActivityManager.getInstance().addActivity(this);
        finish();
    }


    /**
     * A non-static inner class, so its callbacks can reach tvStart and toMain of the enclosing
     * activity.
     */
    class StartTime extends CountDownTimer {

        public StartTime(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Integer division truncates, so 3500 ms remaining shows "跳过 3s".
            tvStart.setText("跳过 " + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // The time ran out without a tap, so the app goes to the main screen.
            toMain();
        }
    }


}
