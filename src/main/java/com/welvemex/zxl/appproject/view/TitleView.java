/*
 * Lays out a horizontal bar in code: a left button, a centered title that takes the remaining
 * width, and a right button. Both buttons start GONE and appear only once a setter gives them text
 * and a listener; calling a setter again replaces both. Listeners arrive as either OnBackListener
 * or OnReloadListener and are told apart at click time. The overloads that take no text put a
 * default label on one side or the other.
 */
package com.welvemex.zxl.appproject.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * 标题栏：左按钮、标题、右按钮，按钮设置后才显示
 */
public class TitleView extends LinearLayout {
	private final Button leftButton;
	private final Button rightButton;
	private final TextView titleText;

	public TitleView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(HORIZONTAL);
		setGravity(Gravity.CENTER_VERTICAL);
		// Opaque blue background, given as an ARGB value.
		setBackgroundColor(0xFF1E6FC8);
		// Converts 48 density-independent pixels to pixels by hand using the screen density.
		setMinimumHeight((int) (48 * getResources().getDisplayMetrics().density));

		leftButton = createButton();
		titleText = new TextView(context);
		// Zero width with weight 1 lets the title fill whatever the buttons leave, keeping the
		// buttons at the edges.
		titleText.setLayoutParams(new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1.0f));
		titleText.setGravity(Gravity.CENTER);
		titleText.setTextColor(Color.WHITE);
		titleText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		rightButton = createButton();

		addView(leftButton);
		addView(titleText);
		addView(rightButton);
	}

	private Button createButton() {
		Button button = new Button(getContext());
		button.setBackgroundColor(Color.TRANSPARENT);
		button.setTextColor(Color.WHITE);
		button.setVisibility(GONE);
		return button;
	}

	//按钮点击时回调OnBackListener.onAction或OnReloadListener.onReload
	private void showButton(Button button, String text, final Object listener) {
		button.setText(text);
		button.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View v) {
				// Any listener that is not an OnBackListener is cast to OnReloadListener. The
				// public setters only ever pass one of these two types.
				if (listener instanceof OnBackListener) {
					((OnBackListener) listener).onAction();
				} else {
					((OnReloadListener) listener).onReload();
				}
			}
		});
		button.setVisibility(VISIBLE);
	}

	public final void setTitle(String title) {
		titleText.setText(title);
	}

	public final void setTitle(int resId) {
		titleText.setText(resId);
	}

	public final void setLeftButton(String text, OnBackListener listener) {
		showButton(leftButton, text, listener);
	}

	public final void setOnLeftClickListener(OnBackListener listener) {
		// Left default for an OnBackListener, labelled 返回 (back). The OnReloadListener overload
		// below is labelled 刷新 (refresh) instead.
		setLeftButton("返回", listener);
	}

	public final void setOnLeftClickListener(OnReloadListener listener) {
		showButton(leftButton, "刷新", listener);
	}

	public final void setRightButton(String text, OnReloadListener listener) {
		showButton(rightButton, text, listener);
	}

	public final void setRightButton(OnBackListener listener) {
		// Right-side default for an OnBackListener, labelled 清除 (clear).
		showButton(rightButton, "清除", listener);
	}
}
