/*
 * Connects the title bar's back action to AddGestureFragment.clearGesture.
 */
package com.welvemex.zxl.appproject.fragment;

import com.welvemex.zxl.appproject.view.OnBackListener;

final class ClearGestureListener implements OnBackListener {
    final AddGestureFragment fragment;

    ClearGestureListener(AddGestureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onAction() {
        this.fragment.clearGesture();
    }
}
