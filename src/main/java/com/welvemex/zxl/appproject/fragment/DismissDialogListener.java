/*
 * Closes the dialog it is attached to. It does not use the AddGestureFragment reference it holds.
 */
package com.welvemex.zxl.appproject.fragment;

import android.content.DialogInterface;

/**
 * AddGestureFragment对话框取消事件
 */
final class DismissDialogListener implements DialogInterface.OnClickListener {
    final AddGestureFragment fragment;

    DismissDialogListener(AddGestureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
