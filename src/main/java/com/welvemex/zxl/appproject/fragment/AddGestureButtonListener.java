/*
 * Handles clicks on AddGestureFragment's create-contact and pick-from-contacts buttons. Either
 * button opens its dialog only when a gesture is stored on the fragment; otherwise it shows a
 * toast asking the user to draw a gesture first.
 */
package com.welvemex.zxl.appproject.fragment;

import android.view.View;

import com.welvemex.zxl.appproject.R;

/**
 * AddGestureFragment中新建联系人和从联系人列表选择按钮的点击事件
 */
final class AddGestureButtonListener implements View.OnClickListener {
    final AddGestureFragment fragment;

    AddGestureButtonListener(AddGestureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        // Other view ids do nothing. The btnFromCon case returns early, so its toast runs only
        // when no gesture is stored.
        switch (view.getId()) {
            case R.id.btnCreate:
                if (this.fragment.gesture != null) {
                    this.fragment.showCreateContactDialog();
                } else {
                    this.fragment.showToast("请先在手势区域输入手势");
                }
                break;
            case R.id.btnFromCon:
                if (this.fragment.gesture != null) {
                    this.fragment.showContactListDialog();
                    return;
                }

                this.fragment.showToast("请先在手势区域输入手势");
        }

    }
}
