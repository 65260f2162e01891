/*
 * Drives the contacts tab through its UI and its static helpers, checking results in both the list
 * view and the app's contact database. Each test seeds contacts, launches the activity and opens
 * tab 1. It then acts through the letter strip, a context-menu selection, the title buttons or a
 * broadcast. The menu helper replaces a long press by handing the fragment a menu item that
 * reports a list position, so the fragment's context-item handler runs with no popup shown.
 */
package com.welvemex.zxl.appproject.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;

import com.welvemex.zxl.appproject.AppTestBase;
import com.welvemex.zxl.appproject.R;
import com.welvemex.zxl.appproject.activity.MainActivity;
import com.welvemex.zxl.appproject.bean.ContactBean;
import com.welvemex.zxl.appproject.db.ContactDatabase;

import org.junit.Test;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.List;

public class ContentFragmentTest extends AppTestBase {

	/** The contacts tab, its database holding the contacts (name, number pairs). */
	private ContentFragment contactsTab(String... namesAndNumbers) {
		saveContacts(namesAndNumbers);
		launch();
		clickTab(1);
		// The fragment is read from the activity's static fragments array, where index 1 is the
		// contacts tab just opened.
		return (ContentFragment) MainActivity.fragments[1];
	}

	/**
	 * The menu info carries position as both the position and the row id and has no target view,
	 * so the handler can use only those two numbers; idle then runs whatever the selection posted.
	 */
	private static void menu(ContentFragment fragment, int id, final int position) {
		fragment.onContextItemSelected(new RoboMenuItem(id) {
			@Override
			public ContextMenu.ContextMenuInfo getMenuInfo() {
				return new AdapterView.AdapterContextMenuInfo(null, position, position);
			}
		});
		idle();
	}

	@Test
	public void letterStripJumpsToLetterAndShowsHint() {
		ContentFragment fragment = contactsTab("Carl", "13700000000", "Amy", "13900000000", "Bob", "13800000000");
		// Contacts were saved as Carl, Amy, Bob, yet Amy is first, so the list is sorted rather
		// than kept in insertion order.
		assertEquals("Amy", ((ContactBean) fragment.listView.getItemAtPosition(0)).getName());
		View strip = activity.findViewById(R.id.MyLetterListView01);
		// The touch lands at 3.5/27 of the strip's height, the middle of band 3 (from 0) of 27
		// equal bands, which the test expects to be C; with rows Amy, Bob, Carl, the first C row
		// is position 2.
		strip.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, strip.getHeight() * 3.5f / 27, 0));
		assertEquals(2, fragment.listView.getSelectedItemPosition());
		assertEquals("C", fragment.overlayText.getText().toString());
		assertEquals(View.VISIBLE, fragment.overlayText.getVisibility());
		// Advancing the main looper 1.5 seconds runs the delayed hide of the hint.
		ShadowLooper.idleMainLooper(1500, java.util.concurrent.TimeUnit.MILLISECONDS);
		assertEquals(View.GONE, fragment.overlayText.getVisibility());
		// The hint is checked against the window manager's own view list, so destroying the
		// activity must take it out of the window, not just hide it.
		controller.pause().stop().destroy();
		assertFalse(((ShadowWindowManagerImpl) Shadow.extract(activity.getWindowManager())).getViews().contains(fragment.overlayText));
	}

	@Test
	public void editDialogWritesNewNameNumberAndSortKey() {
		ContentFragment fragment = contactsTab("Amy", "13900000000");
		// Menu.FIRST on row 0 opens the edit dialog prefilled with that contact.
		menu(fragment, Menu.FIRST, 0);
		assertEquals("Amy", ((EditText) dialog().findViewById(R.id.etCreateName)).getText().toString());
		withText(dialog(), "取消").performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		menu(fragment, Menu.FIRST, 0);
		((EditText) dialog().findViewById(R.id.etCreateName)).setText("张三");
		((EditText) dialog().findViewById(R.id.etPhoneNumber)).setText("13800000000");
		withText(dialog(), "确定").performClick();
		// Only one contact exists, so row 0 is the edited one; the expected sort key zs is the
		// pinyin initials of the new name.
		ContactBean row = (ContactBean) ContactDatabase.getInstance(activity).queryAll().get(0);
		assertEquals("张三", row.getName());
		assertEquals("13800000000", row.getNumber());
		assertEquals("zs", row.getSortKey());
	}

	@Test
	public void deleteRemovesRowFromDatabaseAndList() {
		ContentFragment fragment = contactsTab("Amy", "13900000000", "Bob", "13800000000");
		// Menu.FIRST + 1 on row 0 deletes Amy from both the database and the list.
		menu(fragment, Menu.FIRST + 1, 0);
		List contacts = ContactDatabase.getInstance(activity).queryAll();
		assertEquals(1, contacts.size());
		assertEquals("Bob", ((ContactBean) contacts.get(0)).getName());
		assertEquals(1, fragment.listView.getCount());
	}

	@Test
	public void titleBackShowsDialTabAndUpdateReloads() {
		// Bob goes only into the phone's contacts provider, so the tab lists just Amy until title
		// button 2 reloads and adds him; title button 0 then swaps back to the dial tab.
		addPhoneContact("Bob", "13800000000");
		ContentFragment fragment = contactsTab("Amy", "13900000000");
		assertEquals(1, fragment.listView.getCount());
		clickTitle(fragment, 2);
		assertEquals(2, fragment.listView.getCount());
		clickTitle(fragment, 0);
		assertTrue(fragment.isHidden());
		assertFalse(MainActivity.fragments[0].isHidden());
	}

	@Test
	public void newContactBroadcastInsertsAtItsLetter() {
		ContentFragment fragment = contactsTab("Zoe", "13600000000", "Amy", "13900000000");
		// The test expects the broadcast contact at position 1, between Amy and Zoe, with no
		// reload.
		activity.sendBroadcast(new Intent("com.project.ContactUpdate.action").putExtra("contact", contact("张三", "13800000000", "zs")));
		idle();
		assertEquals(3, fragment.listView.getCount());
		assertEquals("张三", ((ContactBean) fragment.listView.getItemAtPosition(1)).getName());
	}

	@Test
	public void sectionLetterAndPinyinInitials() {
		// A leading space is skipped and the letter upper-cased; a Chinese first character, null
		// or a blank string gives #. Pinyin initials keep Latin letters and digits and turn each
		// Chinese character into its initial, so 张三a1 becomes zsa1.
		assertEquals("A", ContentFragment.getSectionLetter("amy"));
		assertEquals("B", ContentFragment.getSectionLetter(" bob"));
		assertEquals("#", ContentFragment.getSectionLetter("张三"));
		assertEquals("#", ContentFragment.getSectionLetter(null));
		assertEquals("#", ContentFragment.getSectionLetter("  "));
		assertEquals("zsa1", ContentFragment.toPinyinInitials("张三a1"));
	}
}
