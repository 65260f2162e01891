/*
 * Builds a dialog layout in code: a title line, the caller's content view, then a row with the
 * negative button to the left of the positive one. A click only forwards to the matching listener,
 * with BUTTON_NEGATIVE or BUTTON_POSITIVE as which. The dialog never dismisses itself, so each
 * listener decides whether to close it.
 */
package com.welvemex.zxl.appproject.view;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 自定义对话框：标题、内容、取消和确定按钮；按钮的listener自己负责关闭对话框
 */
public class CustomDialog extends Dialog {

	public CustomDialog(Context context, String title, View contentView,
			String positiveText, DialogInterface.OnClickListener positiveListener,
			String negativeText, DialogInterface.OnClickListener negativeListener) {
		super(context);
		// Removes the window's own title bar; the title is drawn by titleText instead. It has to
		// come before setContentView.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		LinearLayout root = new LinearLayout(context);
		root.setOrientation(LinearLayout.VERTICAL);
		// The padding is in raw pixels, not dp, so it looks smaller on denser screens.
		root.setPadding(24, 24, 24, 24);

		TextView titleText = new TextView(context);
		titleText.setText(title);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		root.addView(titleText);
		root.addView(contentView);

		LinearLayout buttons = new LinearLayout(context);
		buttons.addView(createButton(negativeText, negativeListener, DialogInterface.BUTTON_NEGATIVE));
		buttons.addView(createButton(positiveText, positiveListener, DialogInterface.BUTTON_POSITIVE));
		root.addView(buttons);
		setContentView(root);
	}

	private Button createButton(String text, final DialogInterface.OnClickListener listener, final int which) {
		Button button = new Button(getContext());
		// Zero width with weight 1 makes the two buttons share the row equally, whatever the
		// length of their text.
		button.setLayoutParams(new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1.0f));
		button.setText(text);
		button.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Passing which lets one listener serve both buttons and tell them apart.
				listener.onClick(CustomDialog.this, which);
			}
		});
		return button;
	}
}
