/*
 * Checks the guide screen's paging: a drag settles on a whole page, a fast drag turns one page,
 * and the first and last pages hold. The dot of the current page is disabled, and the start button
 * opens MainActivity and closes the guide.
 */
package com.welvemex.zxl.appproject.guidepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.MotionEvent;
import android.view.ViewGroup;

import com.welvemex.zxl.appproject.AppTestBase;
import com.welvemex.zxl.appproject.R;
import com.welvemex.zxl.appproject.activity.MainActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

public class GuidePageTest extends AppTestBase {
	private GuidePageActivity guide;
	private MyScrollLayout pages;
	private ViewGroup dots;

	@Before
	public void openGuide() {
		guide = Robolectric.buildActivity(GuidePageActivity.class).setup().get();
		pages = guide.findViewById(R.id.ScrollLayout);
		dots = guide.findViewById(R.id.llayout);
	}

	/** Drags across the pages through the x positions, stepMillis apart, and lets the page settle. */
	private void drag(long stepMillis, float... xs) {
		// Event times are i times stepMillis, so a step of 300 gives a slow drag and 10 a fling.
		// Idling five seconds and then calling computeScroll lets the scroller finish, so
		// getScrollX reads the settled page.
		for (int i = 0; i < xs.length; i++) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == xs.length - 1 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			pages.onTouchEvent(MotionEvent.obtain(0, i * stepMillis, action, xs[i], 100, 0));
		}
		ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS);
		pages.computeScroll();
	}

	@Test
	public void dragTurnsPageDotsFollowAndStartOpensMain() {
		int width = pages.getWidth();
		// A slow drag of 0.6 widths to the left passes half a page and settles on page 1.
		drag(300, width * 0.9f, width * 0.7f, width * 0.5f, width * 0.3f, width * 0.3f);
		assertEquals(width, pages.getScrollX());
		assertFalse(dots.getChildAt(1).isEnabled());
		assertTrue(dots.getChildAt(0).isEnabled());
		guide.findViewById(R.id.startBtn).performClick();
		assertEquals(MainActivity.class.getName(), shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void pagesSnapFlingOnePageAndHoldTheEdges() {
		int width = pages.getWidth();
		// A slow drag of 0.3 widths falls short of half and snaps back.
		drag(300, width * 0.8f, width * 0.65f, width * 0.5f);
		assertEquals(0, pages.getScrollX());
		// A fast rightward drag on page 0 stays put; a fast leftward one of only 0.2 widths turns
		// one page.
		drag(10, width * 0.2f, width * 0.5f, width * 0.8f);
		assertEquals(0, pages.getScrollX());
		drag(10, width * 0.8f, width * 0.7f, width * 0.6f);
		assertEquals(width, pages.getScrollX());
		assertFalse(dots.getChildAt(1).isEnabled());
		drag(300, width * 0.97f, width * 0.03f, width * -0.57f, width * -0.57f);
		assertEquals(2 * width, pages.getScrollX());
		// A fling past the last page keeps it there, with its dot disabled.
		drag(10, width * 0.8f, width * 0.7f, width * 0.6f);
		assertEquals(2 * width, pages.getScrollX());
		assertFalse(dots.getChildAt(2).isEnabled());
	}
}
