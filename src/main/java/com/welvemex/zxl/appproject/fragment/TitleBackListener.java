/*
 * Runs on the contact screen's title back action. It hides MainActivity.fragments[1] and shows
 * fragments[0] in a single transaction, then marks tab 0 as selected in FragmentIndicator.
 */
package com.welvemex.zxl.appproject.fragment;

import com.welvemex.zxl.appproject.activity.MainActivity;
import com.welvemex.zxl.appproject.view.OnBackListener;

/**
 * 切换回第一个fragment并选中对应的按钮
 */
final class TitleBackListener implements OnBackListener {
    final ContentFragment fragment;

    TitleBackListener(ContentFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        this.fragment.getFragmentManager().beginTransaction().hide(MainActivity.fragments[1]).show(MainActivity.fragments[0]).commit();
        // selectTab is called directly because the transaction alone does not change the tab bar's
        // styling.
        FragmentIndicator.selectTab(0);
    }
}
