package com.welsarex.android_d.util;

import com.welsarex.android_d.R;

/**
 * The mine tab's two menus: icons and titles by index, in the order MineBzhiFragment's
 * onBindItemClick reads them.
 */
public class ChartBzhi {
    /**
     * Each icon array pairs by index with the title array after it, so a pair must keep the same
     * length and order.
     */
    public static int[] mineimgone = {R.drawable.ic_mine_info, R.drawable.ic_mine_auth, R.drawable.ic_mine_company, R.drawable.ic_mine_line, R.drawable.ic_mine_becollected};
    public static String[] minetvone = {"个人信息", "会员认证", "公司信息", "我的专线", "谁收藏了我"};
    public static int[] mineimgtwo = {R.drawable.ic_mine_privilege, R.drawable.ic_mine_complaint, R.drawable.ic_mine_service, R.drawable.ic_mine_version, R.drawable.ic_mine_proposal};
    public static String[] minetvtwo = {"会员特权", "投诉举报", "联系客服", "当前版本", "意见与建议"};
}
