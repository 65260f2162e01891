/*
 * ViewGroup that lays its children side by side, each at its measured width, and pages through
 * them horizontally. While a finger drags, the content scrolls directly. On release, a fast fling
 * moves one page and a slower release snaps to the nearest page, animated by a Scroller.
 * computeScroll steps that animation, and each page change is reported to the registered
 * OnPageChangedListener.
 */
package com.welvemex.zxl.appproject.guidepage;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Scroller;

public class MyScrollLayout extends ViewGroup {
	private Scroller scroller;
	private int currentPage;
	private float lastX;
	private int initialPage = 0;

	private VelocityTracker velocityTracker;

	private OnPageChangedListener listener;

	
	//通过代码创建控件调用
	public MyScrollLayout(Context context) {
		super(context);
		init(context);
	}
	
	//通过xml布局创建填充控件时调用
	public MyScrollLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}
	

	public MyScrollLayout(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}
	
	
	private void init(Context context) {
		currentPage = initialPage;
		scroller = new Scroller(context);
	}

	public final void setListener(OnPageChangedListener listener) {
		this.listener = listener;
	}

	@Override
	public void computeScroll() {
		// While the animation started in scrollToPage runs, each frame scrolls to its current
		// position and requests another redraw.
		if(scroller.computeScrollOffset()) {
			scrollTo(scroller.getCurrX(), scroller.getCurrY());
			//postInvalidate在非UI线程中调用,原理是发消息，在主线程中重绘GUI
			postInvalidate();
		}
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		if(changed) {
			int childLeft = 0;
			final int childCount = getChildCount();
			for(int i = 0; i < childCount; i++) {
				final View childView = getChildAt(i);
				if(childView.getVisibility() != View.GONE) {
					final int childWidth = childView.getMeasuredWidth();
					childView.layout(childLeft, 0, childLeft+childWidth, childView.getMeasuredHeight());
					childLeft += childWidth;
				}
			}
		}
		
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		final int width = MeasureSpec.getSize(widthMeasureSpec);
		final int widthMode = MeasureSpec.getMode(widthMeasureSpec);
		
		final int count = getChildCount();
		for(int i = 0; i < count; i++) {
			getChildAt(i).measure(widthMeasureSpec, heightMeasureSpec);
		}
		// Keeps the view on the current page after a measure; e.g. page 2 at width 720 scrolls to
		// x 1440.
		scrollTo(currentPage*width, 0);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		
		final int action = event.getAction();
		final float x = event.getX();
		final float y = event.getY();
		int velocityX = 0;
		
		switch(action) {
			case MotionEvent.ACTION_DOWN:
				Log.i("", "onTouchEvent  ACTION_DOWN");
				if(velocityTracker == null) {
					velocityTracker = VelocityTracker.obtain();
					velocityTracker.addMovement(event);
				}
				// Touching during a snap stops the animation so dragging continues from where it
				// stopped.
				if(!scroller.isFinished()) {
					scroller.abortAnimation();
				}
				lastX = x;
				break;
			case MotionEvent.ACTION_MOVE:
				int deltaX = (int) (lastX - x);
				
				//确定可以滚动，true
				boolean canScroll = true;
				final int scrollX = getScrollX();
				final int childCount = getChildCount();
				final int width = getWidth();
				final int childWidth = width*(childCount-1);
				// Dragging is blocked past the first page and past the last one; e.g. 3 pages at
				// width 720 allow scroll x from 0 to 1440.
				if((scrollX <= 0 && deltaX < 0) || (scrollX >= childWidth && deltaX > 0))
					canScroll = false;
				if(canScroll) {
					if(velocityTracker != null)
						velocityTracker.addMovement(event);
					lastX = x;
					scrollBy(deltaX, 0);
				}

				break;
			case MotionEvent.ACTION_UP:
				if(velocityTracker != null) {
					velocityTracker.addMovement(event);
					// Units of 1000 give pixels per second; a positive velocity is a rightward
					// fling, which goes back a page.
					velocityTracker.computeCurrentVelocity(1000);
					velocityX = (int)velocityTracker.getXVelocity();
				}
				
				if(velocityX > 600 && currentPage > 0) {
					scrollToPage(currentPage - 1);
				}
				else if (velocityX < -600 && currentPage < getChildCount()-1) {
					scrollToPage(currentPage + 1);
				}
				else {
					final int cWidth = getWidth();
					final int scrollX2 = getScrollX();
					// Adding half a width rounds to the nearest page; e.g. width 720 and scroll x
					// 1000 give (1000+360)/720 = 1.
					scrollToPage((scrollX2+cWidth/2)/cWidth);
				}
				
				if (velocityTracker != null) {
					velocityTracker.recycle();
					velocityTracker = null;
				}

				break;
				
			default:				
		}
		return true;
	}
	
	private void scrollToPage(int page) {
		// Clamps the page to [0, childCount-1]. If the view is already exactly at that page,
		// nothing animates and the listener is not called.
		page = Math.max(0, Math.min(page, getChildCount()-1));
		final int scrollX = getScrollX();
		final int width = getWidth();
		if(scrollX != width*page) {
			final int dx = width*page-scrollX;
			// The duration is twice the distance in milliseconds, so 720 px takes 1440 ms.
			scroller.startScroll(scrollX, 0, dx, 0, Math.abs(dx)*2);
			currentPage = page;
			invalidate();
			if(listener != null) {
				listener.onPageChanged(currentPage);
			}
		}
	}
	
	
}
