/*
 * Confirms the AddGestureFragment dialog by calling the fragment's saveContact and then dismissing
 * the dialog.
 */
package com.welvemex.zxl.appproject.fragment;

import android.content.DialogInterface;

/**
 * AddGestureFragment对话框确定事件
 */
final class ResetDialogListener implements DialogInterface.OnClickListener {
    final AddGestureFragment fragment;

    ResetDialogListener(AddGestureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        this.fragment.saveContact();
        dialog.dismiss();
    }
}
