/*
 * Builds each gesture row as a horizontal layout. Its content part matches the list width, and its
 * delete button, rightViewWidth wide, sits past the right edge, so the button only shows when
 * SwipeListView scrolls the row. Thumbnails are looked up by gesture id in a map that may be
 * filled from another thread. A click on a delete button reports that row's position to the
 * registered OnItemDeleteListener.
 */
package com.welvemex.zxl.appproject.view.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvemex.zxl.appproject.fragment.GestureEntry;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * 手势列表adapter：每行是缩略图、姓名、号码，右侧藏着删除按钮（配合SwipeListView）
 */
public class GestureAdapter extends ArrayAdapter<GestureEntry> {
	/**
	 * Width of the delete button. A swipe reveals all of the button only when this equals the
	 * distance the list scrolls the row.
	 */
	private final int rightViewWidth;
	//缩略图在后台线程放入
	private final Map<Long, Bitmap> bitmaps = Collections.synchronizedMap(new HashMap<Long, Bitmap>());
	private OnItemDeleteListener listener;

	public GestureAdapter(Context context, int rightViewWidth) {
		super(context, 0);
		this.rightViewWidth = rightViewWidth;
	}

	/**
	 * Storing a bitmap does not refresh the list. Rows drawn before it arrives keep an empty
	 * thumbnail until they are built again.
	 */
	public final void putBitmap(Long id, Bitmap bitmap) {
		bitmaps.put(id, bitmap);
	}

	public final GestureEntry getEntry(int position) {
		return getItem(position);
	}

	public final void setOnDeleteListener(OnItemDeleteListener listener) {
		this.listener = listener;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		//每次新建一行，不复用可能已滑开的行
		Context context = getContext();
		// convertView is ignored and a new row is built on every call, so a row left scrolled open
		// is never reused for another item.
		GestureEntry entry = getItem(position);

		//内容和列表一样宽，删除按钮排在它右边、列表之外
		LinearLayout content = new LinearLayout(context);
		content.setGravity(Gravity.CENTER_VERTICAL);
		content.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
		ImageView thumbnail = new ImageView(context);
		// An id with no stored bitmap gives null, which leaves the ImageView empty.
		thumbnail.setImageBitmap(bitmaps.get(entry.gesture.getID()));
		content.addView(thumbnail);
		TextView name = new TextView(context);
		name.setText(entry.contactName);
		name.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		name.setPadding(24, 0, 24, 0);
		content.addView(name);
		TextView number = new TextView(context);
		number.setText(entry.phoneNumber);
		content.addView(number);

		Button delete = new Button(context);
		// MATCH_PARENT height makes the button as tall as the row content.
		delete.setLayoutParams(new LinearLayout.LayoutParams(rightViewWidth, ViewGroup.LayoutParams.MATCH_PARENT));
		delete.setText("删除");
		delete.setBackgroundColor(Color.RED);
		delete.setTextColor(Color.WHITE);
		delete.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The position is captured when the row is built. setOnDeleteListener must be
				// called before any delete click, because the listener is used without a null
				// check.
				listener.onItemDelete(position);
			}
		});

		LinearLayout row = new LinearLayout(context);
		row.addView(content);
		// LinearLayout defaults to horizontal, which places delete to the right of the full-width
		// content.
		row.addView(delete);
		return row;
	}
}
