/*
 * TitleView calls onReload on click for buttons set up with this type rather than OnBackListener.
 */
package com.welvemex.zxl.appproject.view;

/**
 * 标题栏按钮（刷新、更新、帮助）的回调
 */
public interface OnReloadListener {
	void onReload();
}
