/*
 * Receives contact update broadcasts for ContentFragment. It inserts the ContactBean carried in
 * the "contact" extra at the start of its first-letter section, then refreshes the adapter.
 */
package com.welvemex.zxl.appproject.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.welvemex.zxl.appproject.bean.ContactBean;

/**
 * 接收联系人更新广播，把新联系人插入到对应首字母的位置
 */
final class ContactUpdateReceiver extends BroadcastReceiver {
    final ContentFragment fragment;

    ContactUpdateReceiver(ContentFragment fragment) {
        super();
        this.fragment = fragment;
    }

    @Override
    public final void onReceive(Context context, Intent intent) {
        if (intent != null) {
            ContactBean contact = (ContactBean) intent.getSerializableExtra("contact");
            String letter = ContentFragment.getSectionLetter(contact.getSortKey());
            // A letter missing from indexMap has no section yet, so the contact is not added. If Z
            // maps to 12, the new contact goes in at position 12, ahead of the existing Z entries.
            if (this.fragment.indexMap.get(letter) != null) {
                int position = ((Integer) this.fragment.indexMap.get(letter)).intValue();
                this.fragment.contacts.add(position, contact);
                this.fragment.adapter.notifyDataSetChanged();
            }
        }

    }
}
