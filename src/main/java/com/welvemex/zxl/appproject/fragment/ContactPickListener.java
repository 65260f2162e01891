/*
 * Handles the contact list dialog's button. It reads the picker's selected position and passes the
 * name and number of the contact at that position to AddGestureFragment.addGestureForContact.
 */
package com.welvemex.zxl.appproject.fragment;

import android.content.DialogInterface;

import com.welvemex.zxl.appproject.bean.ContactBean;
import com.welvemex.zxl.appproject.view.ContactListDialog;

import java.util.List;

/**
 * AddGestureFragment从联系人列表获取联系人对话框Listener
 */
final class ContactPickListener implements DialogInterface.OnClickListener {
    final AddGestureFragment fragment;
    private final ContactListDialog picker;

    ContactPickListener(AddGestureFragment fragment, ContactListDialog picker) {
        this.fragment = fragment;
        this.picker = picker;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The position is used directly as an index into the picker's list, so it must be within
        // the list's bounds when the button is pressed.
        int position = this.picker.getSelectedPosition();
        List contacts = this.picker.getContacts();
        this.fragment.addGestureForContact(
                ((ContactBean) contacts.get(position)).getName(),
                ((ContactBean) contacts.get(position)).getNumber());
    }
}
