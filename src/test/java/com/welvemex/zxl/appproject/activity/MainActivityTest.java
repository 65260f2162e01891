/*
 * Drives MainActivity through the setup inherited from AppTestBase and checks what a user sees. It
 * covers which of the three fragments shows and which tab label is white, the one-time guide
 * screen, contact import on resume, the help round trip, and the double back press that ends the
 * process. Each test calls launch first, because the activity field and MainActivity.fragments
 * only exist after it.
 */
package com.welvemex.zxl.appproject.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.view.KeyEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvemex.zxl.appproject.AppTestBase;
import com.welvemex.zxl.appproject.R;
import com.welvemex.zxl.appproject.bean.ContactBean;
import com.welvemex.zxl.appproject.db.ContactDatabase;
import com.welvemex.zxl.appproject.guidepage.GuidePageActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import java.security.Permission;
import java.util.List;

public class MainActivityTest extends AppTestBase {

	/**
	 * Finds a tab label inside the indicator bar by its tag, text_tag_ followed by the tab index.
	 */
	private TextView tabLabel(int tab) {
		return (TextView) activity.findViewById(R.id.indicator).findViewWithTag("text_tag_" + tab);
	}

	@Test
	public void launchShowsDialTabHighlighted() {
		launch();
		assertFalse(MainActivity.fragments[0].isHidden());
		assertTrue(MainActivity.fragments[1].isHidden());
		assertTrue(MainActivity.fragments[2].isHidden());
		assertEquals(Color.WHITE, tabLabel(0).getCurrentTextColor());
		assertEquals(Color.GRAY, tabLabel(1).getCurrentTextColor());
	}

	@Test
	public void guideOpensOnFirstLaunchOnly() {
		launch();
		// The guide starts on the first launch. The second launch in the same test starts nothing,
		// so the record that the guide was shown outlives the first activity.
		assertEquals(GuidePageActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		launch();
		assertNull(shadowOf(activity).getNextStartedActivity());
	}

	@Test
	public void resumeImportsPhoneContactsOnceWithoutPlus86() {
		// The +86 number checks that the country prefix is stripped on import. Pausing and then
		// resuming checks that a second import pass adds no duplicates.
		addPhoneContact("Bob", "+8613800000000");
		addPhoneContact("Amy", "13900000000");
		launch();
		controller.pause().resume();
		idle();
		List<ContactBean> contacts = ContactDatabase.getInstance(activity).queryAll();
		assertEquals(2, contacts.size());
		// Amy comes first in queryAll even though she was added second.
		assertEquals("Amy", contacts.get(0).getName());
		assertEquals("13900000000", contacts.get(0).getNumber());
		assertEquals("13800000000", contacts.get(1).getNumber());
	}

	@Test
	public void tabsSwitchFragmentsAndDialTabTogglesKeyboard() {
		launch();
		clickTab(1);
		assertFalse(MainActivity.fragments[1].isHidden());
		assertTrue(MainActivity.fragments[0].isHidden());
		assertEquals(Color.WHITE, tabLabel(1).getCurrentTextColor());
		clickTab(0);
		assertFalse(MainActivity.fragments[0].isHidden());
		// Back on the dial tab the label reads one text. A further click switches it to the other
		// text and leaves gestures_dial disabled.
		assertEquals("展开手势键盘", tabLabel(0).getText().toString());
		clickTab(0);
		assertEquals("收起手势键盘", tabLabel(0).getText().toString());
		assertFalse(activity.findViewById(R.id.gestures_dial).isEnabled());
	}

	@Test
	public void helpOpensFromDialTitleAndReturns() {
		launch();
		// Drains the guide start from launch so the next check sees the help start.
		shadowOf(activity).getNextStartedActivity();
		// Child 2 of the title bar is the right button.
		clickTitle(MainActivity.fragments[0], 2);
		assertEquals(HelpActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
		HelpActivity help = Robolectric.buildActivity(HelpActivity.class).setup().get();
		((ViewGroup) help.findViewById(R.id.title)).getChildAt(0).performClick();
		// The help screen's left title button starts MainActivity again and finishes the help
		// activity.
		assertEquals(MainActivity.class.getName(), shadowOf(help).getNextStartedActivity().getComponent().getClassName());
		assertTrue(help.isFinishing());
	}

	@Test
	public void backTwiceExits() {
		launch();
		KeyEvent back = new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK);
		// The first back press is consumed and only shows a toast.
		assertTrue(activity.onKeyDown(KeyEvent.KEYCODE_BACK, back));
		assertEquals("再按一次退出程序", ShadowToast.getTextOfLatestToast());
		assertFalse(activity.isFinishing());
		// Turns System.exit into a SecurityException carrying the status, so the test process
		// survives. checkPermission allows everything else, including resetting the manager in
		// finally.
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			activity.onKeyDown(KeyEvent.KEYCODE_BACK, back);
			// Reached only if the second press did not call System.exit.
			fail("no exit");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(null);
		}
		// The activity is already finishing even though exit was cut short, so finish runs before
		// the exit call.
		assertTrue(activity.isFinishing());
	}
}
