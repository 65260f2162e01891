/*
 * Collects dialog settings through setters and hands them all to the CustomDialog constructor in
 * create(). Setters may be called in any order and repeated, and the last value wins. Anything
 * never set is passed on as null.
 */
package com.welvemex.zxl.appproject.view;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;

/**
 * 保存对话框的标题、内容和按钮，create()生成CustomDialog
 */
public class CustomDialogBuilder {
	private final Context context;
	private String title;
	private View contentView;
	private String positiveText, negativeText;
	private DialogInterface.OnClickListener positiveListener, negativeListener;

	public CustomDialogBuilder(Context context) {
		this.context = context;
	}

	public final void setTitle(String title) {
		this.title = title;
	}

	public final void setPositiveButton(String text, DialogInterface.OnClickListener listener) {
		positiveText = text;
		positiveListener = listener;
	}

	public final void setNegativeButton(String text, DialogInterface.OnClickListener listener) {
		negativeText = text;
		negativeListener = listener;
	}

	public final void setContentView(View view) {
		contentView = view;
	}

	/**
	 * Each call builds a new CustomDialog from the current fields, so one builder can produce
	 * several dialogs.
	 */
	public final CustomDialog create() {
		return new CustomDialog(context, title, contentView, positiveText, positiveListener, negativeText, negativeListener);
	}
}
