package com.welvemex.zxl.appproject;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.gesture.GesturePoint;
import android.gesture.GestureStroke;
import android.os.Environment;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.welvemex.zxl.appproject.activity.MainActivity;
import com.welvemex.zxl.appproject.bean.ContactBean;
import com.welvemex.zxl.appproject.db.ContactDatabase;
import com.welvemex.zxl.appproject.manager.ActivityStack;
import com.welvemex.zxl.appproject.stubs.ContactsProvider;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.util.concurrent.InlineExecutorService;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;

/** Starts the app as it starts on a phone, with the contacts stand-in and a fresh gesture file. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {
	/** An L-shaped stroke, long enough to be kept. */
	protected static final float[] L_SHAPE = {60, 20, 60, 120, 60, 220, 160, 220, 260, 220};
	/** The same L drawn again by hand: never the very same points (those score NaN). */
	protected static final float[] L_SHAPE_AGAIN = {60, 24, 62, 120, 60, 220, 160, 216, 260, 220};
	protected ActivityController<MainActivity> controller;
	protected MainActivity activity;

	@Before
	public void resetApp() throws Exception {
		setStatic(ContactDatabase.class, "instance", null);
		setStatic(ActivityStack.class, "instance", null);
		setStatic(com.welvemex.zxl.appproject.fragment.FragmentIndicator.class, "gestureExpanded", true);
		gestures().delete();
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowPausedAsyncTask.overrideExecutor(new InlineExecutorService());
		Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
	}

	protected MainActivity launch() {
		controller = Robolectric.buildActivity(MainActivity.class).setup();
		activity = controller.get();
		idle();
		return activity;
	}

	/** The last activity started from the app, or null. */
	protected Intent lastStarted() {
		Intent last = null;
		for (Intent next; (next = shadowOf(activity).getNextStartedActivity()) != null; ) {
			last = next;
		}
		return last;
	}

	/** The first view under root that shows the text. */
	protected static View withText(View root, String text) {
		ArrayList<View> found = new ArrayList<View>();
		root.findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
		return found.get(0);
	}

	protected static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	protected static void setStatic(Class<?> type, String name, Object value) throws Exception {
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, value);
	}

	protected static ContactBean contact(String name, String number, String sortKey) {
		ContactBean contact = new ContactBean();
		contact.setName(name);
		contact.setNumber(number);
		contact.setSortKey(sortKey);
		return contact;
	}

	/** Contacts already in the app's database (name, number pairs; the name is the sort key). */
	protected static void saveContacts(String... namesAndNumbers) {
		for (int i = 0; i < namesAndNumbers.length; i += 2) {
			ContactDatabase.getInstance(RuntimeEnvironment.getApplication())
					.insertContact(contact(namesAndNumbers[i], namesAndNumbers[i + 1], namesAndNumbers[i]));
		}
	}

	/** The window of the dialog shown last. */
	protected static View dialog() {
		return ShadowDialog.getLatestDialog().getWindow().getDecorView();
	}

	protected static void addPhoneContact(String name, String number) {
		AppStart.addContact(RuntimeEnvironment.getApplication().getContentResolver(), name, number);
	}

	/** The gesture file, kept in the app's own files. */
	protected static File gestures() {
		return RuntimeEnvironment.getApplication().getFileStreamPath("gestures");
	}

	/** Saves a gesture of the given stroke in the gesture file under "name,number". */
	protected static void saveGesture(String key, float... xy) {
		ArrayList<GesturePoint> points = new ArrayList<GesturePoint>();
		for (int i = 0; i < xy.length; i += 2) {
			points.add(new GesturePoint(xy[i], xy[i + 1], i * 10L));
		}
		Gesture gesture = new Gesture();
		gesture.addStroke(new GestureStroke(points));
		GestureLibrary library = GestureLibraries.fromFile(gestures());
		library.load();
		library.addGesture(key, gesture);
		library.save();
	}

	/** Draws one stroke through the points (x, y pairs) on the view, as a finger would. */
	protected static void stroke(View view, float... xy) {
		long down = SystemClock.uptimeMillis();
		int last = xy.length - 2;
		for (int i = 0; i <= last; i += 2) {
			int action = i == 0 ? MotionEvent.ACTION_DOWN : i == last ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
			MotionEvent event = MotionEvent.obtain(down, down + i * 10L, action, xy[i], xy[i + 1], 0);
			view.dispatchTouchEvent(event);
			event.recycle();
		}
		idle();
	}

	/** Clicks a button of a fragment's title bar: 0 is the left one, 2 the right one. */
	protected static void clickTitle(Fragment fragment, int child) {
		((ViewGroup) fragment.getView().findViewById(R.id.title)).getChildAt(child).performClick();
		idle();
	}

	protected static void clickTab(int tab) {
		((ViewGroup) MainActivity.fragments[0].getActivity().findViewById(R.id.indicator)).getChildAt(tab).performClick();
		idle();
	}
}
