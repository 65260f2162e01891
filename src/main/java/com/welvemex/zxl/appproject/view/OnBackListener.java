/*
 * A single no-argument action; TitleView calls it when a button set up with this listener is
 * clicked.
 */
package com.welvemex.zxl.appproject.view;

/**
 * 标题栏按钮（返回、清除）的回调
 */
public interface OnBackListener {
	void onAction();
}
