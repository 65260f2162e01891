/*
 * Adapts the add-gesture screen's title back callback so that each onAction calls backToFirstTab
 * on the held fragment.
 */
package com.welvemex.zxl.appproject.fragment;

import com.welvemex.zxl.appproject.view.OnBackListener;

/**
 * AddGestureFragment标题左侧按钮：返回第一个界面
 */
final class AddGestureBackListener implements OnBackListener {
    final AddGestureFragment fragment;

    AddGestureBackListener(AddGestureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        this.fragment.backToFirstTab();
    }
}
