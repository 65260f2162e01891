package com.welvemex.zxl.appproject.stubs;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteQueryBuilder;
import android.net.Uri;

/**
 * Stand-in for the phone's contacts provider (authority com.android.contacts), which Robolectric
 * does not have. Not part of the app: the start and the tests register it. It keeps what is
 * inserted into raw_contacts and data (as InsertContactThread writes them) in an in-memory
 * database, and answers data/phones with one row per phone row: _id, display_name (the name row's
 * data2), data1 (the number) and sort_key (the display name).
 */
public class ContactsProvider extends ContentProvider {
	private static final String PHONES = "(select p._id as _id, n.data2 as display_name, p.data1 as data1,"
			+ " n.data2 as sort_key from data p join data n on n.raw_contact_id = p.raw_contact_id"
			+ " and n.mimetype = 'vnd.android.cursor.item/name'"
			+ " where p.mimetype = 'vnd.android.cursor.item/phone_v2')";
	private SQLiteDatabase database;

	@Override
	public boolean onCreate() {
		database = SQLiteDatabase.create(null);
		database.execSQL("create table raw_contacts (_id integer primary key autoincrement)");
		database.execSQL("create table data (_id integer primary key autoincrement, raw_contact_id integer,"
				+ " mimetype text, data1 text, data2 text)");
		return true;
	}

	@Override
	public Uri insert(Uri uri, ContentValues values) {
		String table = uri.getLastPathSegment();
		return ContentUris.withAppendedId(uri, database.insert(table, "_id", values));
	}

	@Override
	public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
		// 只有 data/phones 可查询
		SQLiteQueryBuilder builder = new SQLiteQueryBuilder();
		builder.setTables(PHONES);
		return builder.query(database, projection, selection, selectionArgs, null, null, sortOrder);
	}

	@Override
	public String getType(Uri uri) {
		return null;
	}

	@Override
	public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
		return 0;
	}

	@Override
	public int delete(Uri uri, String selection, String[] selectionArgs) {
		return 0;
	}
}
