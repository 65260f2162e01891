/*
 * Shows the given contacts in a ListView inside a plain dialog. Tapping a row stores its position,
 * passes that position to the registered listener as the which argument, and then dismisses the
 * dialog.
 */
package com.welvemex.zxl.appproject.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.welvemex.zxl.appproject.view.adapter.ContactAdapter;

import java.util.List;

/**
 * 联系人列表对话框，点击一行后回调listener并关闭
 */
public class ContactListDialog extends Dialog {
	private final List contacts;
	/**
	 * Stays -1 until a row is tapped. After that it holds the last tapped adapter position, which
	 * can still be read once the dialog is dismissed.
	 */
	private int selectedPosition = -1;
	private DialogInterface.OnClickListener listener;

	public ContactListDialog(Context context, List contacts) {
		super(context);
		this.contacts = contacts;
		setTitle("选择联系人");
		ListView listView = new ListView(context);
		listView.setAdapter(new ContactAdapter(context, contacts));
		listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				selectedPosition = position;
				// The listener must be set before any row can be tapped, because it is called
				// without a null check. It runs before dismiss, so it still sees the dialog
				// showing.
				listener.onClick(ContactListDialog.this, position);
				dismiss();
			}
		});
		setContentView(listView);
	}

	public final void setOnContactSelectListener(DialogInterface.OnClickListener listener) {
		this.listener = listener;
	}

	public final int getSelectedPosition() {
		return selectedPosition;
	}

	public final List getContacts() {
		return contacts;
	}
}
