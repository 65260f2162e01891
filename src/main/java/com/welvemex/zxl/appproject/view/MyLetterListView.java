/*
 * Draws 27 index labels, # then A to Z, stacked in cells of equal height, and maps touches onto
 * those cells. A press or drag reports a letter to the listener only when the finger enters a
 * different cell. Lifting or cancelling resets that memory.
 */
package com.welvemex.zxl.appproject.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;

/**
 * 联系人列表右侧的字母索引条：# 和 A-Z
 */
public class MyLetterListView extends View {
	private static final String[] LETTERS = {"#", "A", "B", "C", "D", "E", "F", "G", "H", "I", "J", "K", "L",
			"M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z"};
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	/**
	 * Index of the cell last reported during the current touch. The value -1 means none, so the
	 * first DOWN reports its letter.
	 */
	private int lastIndex = -1;
	private LetterSelectListener listener;

	public MyLetterListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		paint.setColor(Color.GRAY);
		paint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 12, getResources().getDisplayMetrics()));
	}

	public final void setOnLetterChangeListener(LetterSelectListener listener) {
		this.listener = listener;
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		float itemHeight = getHeight() / (float) LETTERS.length;
		for (int i = 0; i < LETTERS.length; i++) {
			//每个字母在自己的格子里居中
			float x = (getWidth() - paint.measureText(LETTERS[i])) / 2;
			// Ascent is negative, so subtracting half of ascent plus descent lowers the baseline
			// and centers the glyph. With cells 20 high, ascent -11 and descent 3, cell 0 gets
			// baseline 10 + 4 = 14.
			float y = itemHeight * i + itemHeight / 2 - (paint.ascent() + paint.descent()) / 2;
			canvas.drawText(LETTERS[i], x, y, paint);
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// For a view 270 high, y = 15 gives 15 / 270 * 27 = 1.5, which truncates to 1, the letter
		// A.
		int index = (int) (event.getY() / getHeight() * LETTERS.length);
		// Clamps drags above or below the view onto # or Z.
		index = Math.max(0, Math.min(index, LETTERS.length - 1));
		switch (event.getAction()) {
			case MotionEvent.ACTION_DOWN:
			case MotionEvent.ACTION_MOVE:
				//移到新的字母才回调
				if (index != lastIndex && listener != null) {
					listener.onLetterSelected(LETTERS[index]);
				}
				lastIndex = index;
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				lastIndex = -1;
				break;
		}
		// Consumes every event so the view keeps receiving MOVE and UP after DOWN.
		return true;
	}
}
