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

	private static ContactBean contact(String name, String sortKey) {
		ContactBean contact = new ContactBean();
		contact.setName(name);
		contact.setNumber("13800000000");
		contact.setSortKey(sortKey);
		return contact;
	}

	@Test
	public void queryUpdateAndDeleteByName() {
		ContactDatabase database = ContactDatabase.getInstance(RuntimeEnvironment.getApplication());
		assertEquals(0, database.queryIdByName("Amy"));
		assertTrue(database.insertContact(contact("Bob", "b")));
		assertTrue(database.insertContact(contact("Amy", "a")));
		assertTrue(database.insertContact(contact("Amy", "a")));
		assertEquals(3, database.queryIdByName("Amy"));
		assertTrue(database.updateContact(contact("Cid", "c"), "_id = 1"));
		assertFalse(database.updateContact(contact("Dan", "d"), "_id = 9"));
		assertTrue(database.deleteByName("Amy"));
		assertFalse(database.deleteByName("Amy"));
		List all = database.queryAll();
		assertEquals(1, all.size());
		assertEquals("Cid", ((ContactBean) all.get(0)).getName());
	}
}
