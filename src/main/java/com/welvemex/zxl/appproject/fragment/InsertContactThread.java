/*
 * Writes one contact into the system contacts provider on a separate thread. It inserts an empty
 * raw contact and takes the new id from the returned URI. It then inserts a name row and a phone
 * row that both point to that id. The context comes from the fragment's hostActivity, which must
 * be set before run.
 */
package com.welvemex.zxl.appproject.fragment;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.welvemex.zxl.appproject.bean.ContactBean;

/**
 * 将联系人写入系统通讯录的线程
 */
final class InsertContactThread extends Thread {
    private final ContactBean contact;
    final AddGestureFragment fragment;

    InsertContactThread(AddGestureFragment fragment, ContactBean contact) {
        super();
        this.fragment = fragment;
        this.contact = contact;
    }

    @Override
    public final void run() {
        Context context = this.fragment.hostActivity;
        String name = this.contact.getName();
        String number = this.contact.getNumber();
        ContentResolver resolver = context.getContentResolver();
        Uri uri = Uri.parse("content://com.android.contacts/raw_contacts");
        ContentValues values = new ContentValues();
        // parseId reads the trailing numeric segment of the URI that insert returns.
        long rawContactId = ContentUris.parseId(resolver.insert(uri, values));
        uri = Uri.parse("content://com.android.contacts/data");
        // The name row stores the given name in the data2 column, which is where the name mimetype
        // keeps it.
        values.put("raw_contact_id", rawContactId);
        values.put("data2", name);
        values.put("mimetype", "vnd.android.cursor.item/name");
        resolver.insert(uri, values);
        // Clearing values keeps the name columns out of the phone row.
        values.clear();
        values.put("raw_contact_id", rawContactId);
        // data1 holds the phone number in rows with the phone mimetype.
        values.put("data1", number);
        values.put("data2", "2");
        values.put("mimetype", "vnd.android.cursor.item/phone_v2");
        resolver.insert(uri, values);
    }
}
