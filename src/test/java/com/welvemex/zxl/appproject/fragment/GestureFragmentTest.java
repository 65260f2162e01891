/*
 * Exercises the dial tab, fragment 0 of MainActivity, against gestures saved before or during a
 * test. Each gesture is named as a name and a number joined by a comma, which the list shows as
 * two columns and a matching stroke turns into a call. The checks cover list loading and reload,
 * unmounted storage, a matched stroke, the three ways a stroke is turned down, and deleting
 * through a swiped row.
 */
package com.welvemex.zxl.appproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvemex.zxl.appproject.AppTestBase;
import com.welvemex.zxl.appproject.R;
import com.welvemex.zxl.appproject.activity.MainActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

public class GestureFragmentTest extends AppTestBase {

	private GestureFragment dialTab() {
		launch();
		return (GestureFragment) MainActivity.fragments[0];
	}

	@Test
	public void listShowsSavedGesturesByNameAndReloads() {
		saveGesture("Bob,13800000000", L_SHAPE);
		saveGesture("Amy,13900000000", 20, 20, 300, 20, 300, 200);
		GestureFragment fragment = dialTab();
		// Amy was saved second but is row 0, so entries are ordered by name; the row's child 0
		// holds the name at index 1 and the number at index 2.
		assertEquals(2, fragment.gestureAdapter.getCount());
		ViewGroup row = (ViewGroup) ((ViewGroup) fragment.gestureAdapter.getView(0, null, fragment.listView)).getChildAt(0);
		assertEquals("Amy", ((TextView) row.getChildAt(1)).getText().toString());
		assertEquals("13900000000", ((TextView) row.getChildAt(2)).getText().toString());
		saveGesture("Cid,13700000000", 20, 200, 300, 20);
		// The gesture saved after launch shows only once title button 0 reloads.
		clickTitle(fragment, 0);
		assertEquals(3, fragment.gestureAdapter.getCount());
	}

	@Test
	public void storageNotMountedHidesList() {
		ShadowEnvironment.setExternalStorageState("removed");
		assertEquals(View.GONE, dialTab().listView.getVisibility());
	}

	@Test
	public void strokeOnDialCallsMatchingNumber() {
		saveGesture("Bob,13800000000", L_SHAPE);
		GestureFragment fragment = dialTab();
		// Draining started intents first leaves the next call returning only the one the stroke
		// starts.
		lastStarted();
		stroke(activity.findViewById(R.id.gestures_dial), L_SHAPE);
		Intent call = lastStarted();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13800000000", call.getDataString());
	}

	@Test
	public void dialRejectsShortWeakAndUnknownStrokes() {
		GestureFragment fragment = dialTab();
		View dial = activity.findViewById(R.id.gestures_dial);
		// With nothing saved, the stroke gets the no-match toast.
		stroke(dial, L_SHAPE);
		assertEquals("没有匹配的手势!", ShadowToast.getTextOfLatestToast());
		saveGesture("Bob,13800000000", L_SHAPE);
		// The library is static and was loaded at launch, so it must reload to see the gesture
		// saved afterwards.
		GestureFragment.gestureLibrary.load();
		// A differently shaped stroke matches too weakly and gets the low-score toast; the short
		// stroke after it, about 60 pixels, must neither toast nor dial.
		stroke(dial, 300, 20, 160, 150, 300, 280);
		assertEquals("匹配度太小", ShadowToast.getTextOfLatestToast());
		ShadowToast.reset();
		lastStarted();
		stroke(dial, 60, 20, 60, 60, 80, 60);
		assertNull(ShadowToast.getTextOfLatestToast());
		assertNull(lastStarted());
	}

	@Test
	public void swipedRowDeleteButtonRemovesGesture() {
		saveGesture("Bob,13800000000", L_SHAPE);
		GestureFragment fragment = dialTab();
		ViewGroup row = (ViewGroup) fragment.listView.getChildAt(0);
		// A mostly horizontal drag of 150 pixels to the left opens the row until its scroll equals
		// the list's right view width, exposing the delete button as child 1.
		stroke(fragment.listView, 250, 20, 200, 22, 150, 22, 100, 24);
		assertEquals(fragment.listView.getRightViewWidth(), row.getScrollX());
		row.getChildAt(1).performClick();
		assertEquals(0, fragment.gestureAdapter.getCount());
		// Reading the gesture file afresh shows the deletion was saved, not just dropped from the
		// adapter.
		GestureLibrary library = GestureLibraries.fromFile(gestures());
		library.load();
		assertTrue(library.getGestureEntries().isEmpty());
	}
}
