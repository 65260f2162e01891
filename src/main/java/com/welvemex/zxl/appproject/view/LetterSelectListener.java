/*
 * Callback that carries the index letter a touch has just moved onto.
 */
package com.welvemex.zxl.appproject.view;

/**
 * 字母索引条选中字母的回调
 */
public interface LetterSelectListener {
	void onLetterSelected(String letter);
}
