package com.welsarex.android_d.util;

public class ChartBzhi {
    public static int[] mineimgone = {};
    public static String[] minetvone = {};
    public static int[] mineimgtwo = {};
    public static String[] minetvtwo = {};
}
