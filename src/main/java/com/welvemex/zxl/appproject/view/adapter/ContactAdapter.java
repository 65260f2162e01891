/*
 * Serves a raw List of ContactBean objects to a ListView, one vertical row per contact, with a
 * larger name line above the number. Each row is built once in code and then reused through
 * convertView; only its two texts are refreshed.
 */
package com.welvemex.zxl.appproject.view.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvemex.zxl.appproject.bean.ContactBean;

import java.util.List;

/**
 * 联系人列表adapter，每行显示姓名和号码
 */
public class ContactAdapter extends BaseAdapter {
	private final Context context;
	/**
	 * Held by reference and not copied, so changes to the list reach the adapter.
	 */
	private final List contacts;

	public ContactAdapter(Context context, List contacts) {
		this.context = context;
		this.contacts = contacts;
	}

	@Override
	public int getCount() {
		return contacts.size();
	}

	@Override
	public ContactBean getItem(int position) {
		// Every element must be a ContactBean, or this cast throws when the row is bound.
		return (ContactBean) contacts.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids are not stable across inserts or removals.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// A recycled row is one this adapter built earlier, so the cast holds, as does the child
		// order: 0 for the name, 1 for the number.
		LinearLayout row = (LinearLayout) convertView;
		if (row == null) {
			row = new LinearLayout(context);
			row.setOrientation(LinearLayout.VERTICAL);
			row.setPadding(24, 16, 24, 16);
			TextView name = new TextView(context);
			name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
			row.addView(name);
			row.addView(new TextView(context));
		}
		ContactBean contact = getItem(position);
		((TextView) row.getChildAt(0)).setText(contact.getName());
		((TextView) row.getChildAt(1)).setText(contact.getNumber());
		return row;
	}
}
