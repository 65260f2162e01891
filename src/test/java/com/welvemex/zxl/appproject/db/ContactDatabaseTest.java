/*
 * Exercises ContactDatabase's name-based and where-clause helpers on a fresh instance, since
 * AppTestBase clears the singleton. It checks their return values for found and missing rows, and
 * what is left at the end.
 */
package com.welvemex.zxl.appproject.db;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.welvemex.zxl.appproject.AppTestBase;
import com.welvemex.zxl.appproject.bean.ContactBean;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

public class ContactDatabaseTest extends AppTestBase {

	@Test
	public void queryUpdateAndDeleteByName() {
		ContactDatabase database = ContactDatabase.getInstance(RuntimeEnvironment.getApplication());
		// A name with no row gives id 0.
		assertEquals(0, database.queryIdByName("Amy"));
		assertTrue(database.insertContact(contact("Bob", "13800000000", "b")));
		assertTrue(database.insertContact(contact("Amy", "13800000000", "a")));
		assertTrue(database.insertContact(contact("Amy", "13800000000", "a")));
		// Rows get ids 1 to 3 in insert order. With two Amy rows, the later id, 3, is returned.
		assertEquals(3, database.queryIdByName("Amy"));
		// The where clause is raw SQL. true means a row changed; false means none matched.
		assertTrue(database.updateContact(contact("Cid", "13800000000", "c"), "_id = 1"));
		assertFalse(database.updateContact(contact("Dan", "13800000000", "d"), "_id = 9"));
		// One call removes both Amy rows, so the second call finds none and returns false.
		assertTrue(database.deleteByName("Amy"));
		assertFalse(database.deleteByName("Amy"));
		List all = database.queryAll();
		assertEquals(1, all.size());
		// Only row 1 is left, renamed from Bob to Cid.
		assertEquals("Cid", ((ContactBean) all.get(0)).getName());
	}
}
