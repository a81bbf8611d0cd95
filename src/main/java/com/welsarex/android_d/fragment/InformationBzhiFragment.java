package com.welsarex.android_d.fragment;

import androidx.annotation.Nullable;

import com.welsarex.android_d.base.BaseBzhiFragment;

public class InformationBzhiFragment extends BaseBzhiFragment<Object, Nullable> {
}
