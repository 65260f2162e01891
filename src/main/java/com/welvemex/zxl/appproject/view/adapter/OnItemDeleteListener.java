/*
 * Receives the adapter position of the row whose delete button was clicked.
 */
package com.welvemex.zxl.appproject.view.adapter;

/**
 * 列表行删除按钮的回调
 */
public interface OnItemDeleteListener {
	void onItemDelete(int position);
}
