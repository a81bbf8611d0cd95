package com.welsarex.android_d.activity;

/**
 * 我的收藏: the companies the user collected, in rows as the search shows them; a row opens the
 * company page.
 */
public class CollectBzhiActivity extends SearchBzhiActivity {

    @Override
    protected void initView() {
        showRows("我的收藏");
        // No type parameter here; type=be would list who collected the user instead.
        Url = "collections";
        presenter.request();
    }
}
