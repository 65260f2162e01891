/*
 * Drives the add-gesture tab end to end. Strokes are drawn on gestures_overlay, buttons and dialog
 * fields are used as a user would use them, and results are read back from the gesture file,
 * ContactDatabase, the contacts provider and the other tabs. Most tests seed contacts, launch,
 * open tab 2, draw a stroke, and then create or pick a contact.
 */
package com.welvemex.zxl.appproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.database.Cursor;
import android.gesture.GestureLibraries;
import android.gesture.GestureLibrary;
import android.net.Uri;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.welvemex.zxl.appproject.AppTestBase;
import com.welvemex.zxl.appproject.R;
import com.welvemex.zxl.appproject.activity.MainActivity;
import com.welvemex.zxl.appproject.bean.ContactBean;
import com.welvemex.zxl.appproject.db.ContactDatabase;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.util.Set;

public class AddGestureFragmentTest extends AppTestBase {
	/**
	 * Three points forming a < shape, far from L_SHAPE, used where a stroke must match nothing
	 * saved.
	 */
	private static final float[] OTHER_SHAPE = {300, 20, 160, 150, 300, 280};

	/** The add-gesture tab, the database holding the contacts (name, number pairs). */
	private AddGestureFragment addTab(String... namesAndNumbers) {
		// Contacts go into the database before the app starts.
		saveContacts(namesAndNumbers);
		launch();
		clickTab(2);
		return (AddGestureFragment) MainActivity.fragments[2];
	}

	private void draw(float... xy) {
		stroke(activity.findViewById(R.id.gestures_overlay), xy);
	}

	private void click(int id) {
		activity.findViewById(id).performClick();
		idle();
	}

	private static void create(String name, String number) {
		((EditText) dialog().findViewById(R.id.etCreateName)).setText(name);
		((EditText) dialog().findViewById(R.id.etPhoneNumber)).setText(number);
		// The dialog's confirm button is found by its 确定 label.
		withText(dialog(), "确定").performClick();
		idle();
	}

	private static Set<String> savedKeys() {
		// Loads the gesture file anew on each call, so it reflects only what has been saved to
		// disk.
		GestureLibrary library = GestureLibraries.fromFile(gestures());
		library.load();
		return library.getGestureEntries();
	}

	private void pick(String name) {
		click(R.id.btnFromCon);
		// The named TextView sits in a row layout, and that row's parent is the dialog's ListView.
		View row = (View) withText(dialog(), name).getParent();
		ListView list = (ListView) row.getParent();
		// performItemClick takes an adapter position, so the child index is shifted by the first
		// visible position.
		list.performItemClick(row, list.indexOfChild(row) + list.getFirstVisiblePosition(), 0);
		idle();
	}

	@Test
	public void strokeIsCheckedAgainstSavedGesturesAndCleared() {
		saveGesture("Bob,13800000000", L_SHAPE);
		AddGestureFragment fragment = addTab();
		draw(L_SHAPE);
		// Drawing the saved L again shows the tip 该手势已被使用 (gesture already used) and disables both
		// create and pick.
		assertEquals("该手势已被使用", fragment.existTipView.getText().toString());
		assertFalse(fragment.createButton.isEnabled());
		assertFalse(fragment.fromContactButton.isEnabled());
		// A short hook still leaves create disabled.
		draw(60, 20, 60, 60, 80, 60);
		assertFalse(fragment.createButton.isEnabled());
		draw(OTHER_SHAPE);
		assertTrue(fragment.createButton.isEnabled());
		assertEquals("", fragment.existTipView.getText().toString());
		assertNotNull(fragment.gesture);
		// Child 2, the right title button, drops the stroke being held.
		clickTitle(fragment, 2);
		assertNull(fragment.gesture);
	}

	@Test
	public void newContactSavesContactGestureAndPhoneContact() throws Exception {
		AddGestureFragment fragment = addTab("Zoe", "13600000000");
		draw(L_SHAPE);
		click(R.id.btnCreate);
		create("张三", "13800000000");
		// Zoe was seeded first, so the new contact is read at index 1 of queryAll.
		ContactBean saved = (ContactBean) ContactDatabase.getInstance(activity).queryAll().get(1);
		assertEquals("张三", saved.getName());
		assertEquals("zs", saved.getSortKey());
		assertTrue(savedKeys().contains("张三,13800000000"));
		// The contacts tab lists the new contact at its top.
		assertEquals("张三", ((ContactBean) ((ContentFragment) MainActivity.fragments[1]).listView.getItemAtPosition(0)).getName());
		Uri phones = Uri.parse("content://com.android.contacts/data/phones");
		String found = null;
		// The phone-contact write is not finished when create returns. The provider is therefore
		// polled up to 50 times, 100 ms apart, about 5 s in all.
		for (int i = 0; i < 50 && found == null; i++) {
			Thread.sleep(100);
			Cursor cursor = activity.getContentResolver().query(phones, new String[] {"display_name", "data1"}, null, null, null);
			if (cursor.moveToFirst()) {
				found = cursor.getString(0) + cursor.getString(1);
			}
			cursor.close();
		}
		assertEquals("张三13800000000", found);
		clickTab(0);
		assertEquals(1, ((GestureFragment) MainActivity.fragments[0]).gestureAdapter.getCount());
		// Drains earlier starts so that the next call returns only the dial intent.
		lastStarted();
		// A near copy of the saved stroke on the dial pad starts a tel: intent for the matched
		// number.
		stroke(activity.findViewById(R.id.gestures_dial), L_SHAPE_AGAIN);
		assertEquals("tel:13800000000", lastStarted().getDataString());
	}

	@Test
	public void newContactNeedsStrokeNameAndElevenDigits() {
		AddGestureFragment fragment = addTab();
		click(R.id.btnCreate);
		// Without a stroke, create only shows a toast.
		assertEquals("请先在手势区域输入手势", ShadowToast.getTextOfLatestToast());
		draw(L_SHAPE);
		click(R.id.btnCreate);
		// A blank name sets an error on the name field, and the ten-digit number below sets one on
		// the phone field. Neither attempt stores a contact or a gesture.
		create(" ", "13800000000");
		assertEquals("姓名不能为空", fragment.nameEdit.getError().toString());
		click(R.id.btnCreate);
		create("Amy", "1380000000");
		assertEquals("号码输入错误", fragment.phoneEdit.getError().toString());
		assertTrue(ContactDatabase.getInstance(activity).queryAll().isEmpty());
		assertTrue(savedKeys().isEmpty());
	}

	@Test
	public void pickedContactGetsGestureOnceAndNeedsElevenDigits() {
		// Ann's number has seven digits, Bob's eleven.
		addTab("Ann", "1234567", "Bob", "13900000000");
		draw(L_SHAPE);
		pick("Bob");
		// Picking a contact saves the current stroke under the key name,number.
		assertEquals(Set.of("Bob,13900000000"), savedKeys());
		pick("Bob");
		// A second pick of the same contact is refused with a toast.
		assertEquals("此联系人已添加手势", ShadowToast.getTextOfLatestToast());
		pick("Ann");
		// Ann's short number is rejected, so the gesture file still holds only Bob's key.
		assertEquals(Set.of("Bob,13900000000"), savedKeys());
	}

	@Test
	public void titleBackShowsDialTab() {
		AddGestureFragment fragment = addTab();
		// Child 0, the left title button, hides this tab and shows the dial tab.
		clickTitle(fragment, 0);
		assertTrue(fragment.isHidden());
		assertFalse(MainActivity.fragments[0].isHidden());
	}
}
