/*
 * Tracks each gesture from DOWN: it remembers which row was pressed and collapses any other row
 * left open. Once a move runs mostly sideways by more than half the 80dp right-hand width, the
 * list takes over the touch. It then opens the row (leftward) or closes it (rightward) once per
 * gesture and cancels its own press and scroll handling. shownRow carries the open row from one
 * gesture to the next.
 */
package com.welvemex.zxl.appproject.view;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

/**
 * 可左滑的ListView：行的根布局比列表宽出右侧视图（删除按钮），左滑把行滚动rightViewWidth显示它
 */
public class SwipeListView extends ListView {
	private final int rightViewWidth;
	private float downX, downY;
	private View touchedRow;  //按下的行
	private View shownRow;    //已显示右侧视图的行
	private boolean swiping;

	public SwipeListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		rightViewWidth = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 80, getResources().getDisplayMetrics());
	}

	public final int getRightViewWidth() {
		return rightViewWidth;
	}

	public final void resetItemView(View row) {
		if (row != null) {
			row.scrollTo(0, 0);
		}
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN) {
			downX = ev.getX();
			downY = ev.getY();
			swiping = false;
			int position = pointToPosition((int) downX, (int) downY);
			// Child views are indexed from the first visible row, so the position is shifted. A
			// touch between rows finds no row, and swiping is then disabled.
			touchedRow = position == INVALID_POSITION ? null : getChildAt(position - getFirstVisiblePosition());
			//点到其他行时收起已显示的行
			if (shownRow != touchedRow) {
				resetItemView(shownRow);
				shownRow = null;
			}
		} else if (ev.getAction() == MotionEvent.ACTION_MOVE && isSwipe(ev)) {
			//横向滑动由列表处理，行里的按钮收到cancel
			return true;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		// The swiping flag makes the open or close happen only once per gesture. Later moves are
		// swallowed until the next DOWN clears it.
		if (!swiping && ev.getAction() != MotionEvent.ACTION_DOWN && isSwipe(ev)) {
			swiping = true;
			//左滑显示右侧视图，右滑收起
			if (ev.getX() < downX) {
				// Scrolling the row by rightViewWidth brings the part laid out beyond the list's
				// right edge into view.
				touchedRow.scrollTo(rightViewWidth, 0);
				shownRow = touchedRow;
			} else {
				resetItemView(touchedRow);
				shownRow = null;
			}
			//取消列表自身的按下和滚动
			MotionEvent cancel = MotionEvent.obtain(ev);
			cancel.setAction(MotionEvent.ACTION_CANCEL);
			super.onTouchEvent(cancel);
			cancel.recycle();
		}
		// While swiping, every event is consumed here, so ListView can neither scroll vertically
		// nor fire an item click.
		return swiping || super.onTouchEvent(ev);
	}

	//横向拖动超过右侧视图宽度的一半
	private boolean isSwipe(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		// With rightViewWidth 80, the integer half is 40. A move 50 right and 10 down counts as a
		// swipe; a move 50 right and 60 down does not.
		return touchedRow != null && dx > rightViewWidth / 2 && dx > Math.abs(ev.getY() - downY);
	}
}
