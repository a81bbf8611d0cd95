/*
 * Sends the text typed in Edt_content as a POST to proposals when Txt_submit is tapped, toasts the
 * outcome and closes on success. The answer is parsed as UserBzhiBean: success uses none of its
 * fields, and fail shows its message.
 */
package com.welsarex.android_d.activity;

import android.widget.EditText;
import android.widget.Toast;

import androidx.annotation.Nullable;

import com.welsarex.android_d.R;
import com.welsarex.android_d.base.AppBzhiActivity;
import com.welsarex.android_d.model.UserBzhiBean;

/**
 * 意见与建议: a text sent with POST proposals.
 */
public class MyProposalBzhiActivity extends AppBzhiActivity<UserBzhiBean, Nullable> {

    @Override
    protected int provideContentViewId() {
        return R.layout.activity_myproposal;
    }

    @Override
    protected void initView() {
        setTitle("意见与建议");
        findViewById(R.id.Txt_submit).setOnClickListener(v -> {
            // The text is trimmed first, so input of only spaces counts as empty and sends
            // nothing.
            String content = ((EditText) findViewById(R.id.Edt_content)).getText().toString().trim();
            if (content.isEmpty()) {
                Toast.makeText(this, "请输入您的意见与建议", Toast.LENGTH_SHORT).show();
                return;
            }
            // Url and content are set on each tap, right before the request, so every tap sends
            // the current text.
            Url = "proposals";
            hashMap.put("content", content);
            presenter.request();
        });
    }

    @Override
    public String reType() {
        return "post";
    }

    @Override
    public Class classType() {
        return UserBzhiBean.class;
    }

    @Override
    public void success(UserBzhiBean answer) {
        super.success(answer);
        Toast.makeText(this, "提交成功", Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void fail(UserBzhiBean answer) {
        super.fail(answer);
        Toast.makeText(this, answer.getMessage(), Toast.LENGTH_SHORT).show();
    }
}
