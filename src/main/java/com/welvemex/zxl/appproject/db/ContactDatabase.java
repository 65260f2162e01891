/*
 * Wraps one SQLite database holding a single Contact table and runs inserts, queries, updates and
 * deletes on it. A lazily created shared instance opens the writable database in its constructor,
 * so the table exists on first use. Batched work calls beginTransaction, then commitTransaction,
 * then endTransaction in a finally block.
 */
package com.welvemex.zxl.appproject.db;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.welvemex.zxl.appproject.bean.ContactBean;

import java.util.ArrayList;
import java.util.List;

/**数据库操作
 */
public final class ContactDatabase extends SQLiteOpenHelper {
	
	private SQLiteDatabase database;
	private static ContactDatabase instance;
	private Context context;
	/**
	 * The first caller's context builds the instance, and later calls return that instance and
	 * ignore their argument.
	 */
	public static ContactDatabase getInstance(Context context){
		
		if(instance==null){
			instance=new ContactDatabase(context);
		}
		return instance;
	}
	
	private ContactDatabase(Context context) {
		super(context, "ContactDataBase", null, 1);
		this.context=context;
		// Opening the database here makes SQLiteOpenHelper run onCreate on a fresh install, so
		// every method can use database directly.
		database=this.getWritableDatabase();

	}
	//将实体类转换成键值对
	private static ContentValues toContentValues(ContactBean contactBean){
		ContentValues contentValues=new ContentValues();
		contentValues.put("name",contactBean.getName());
		contentValues.put("number", contactBean.getNumber());
		contentValues.put("sortKey", contactBean.getSortKey());
		return contentValues;
	}
	@Override
	public final void onCreate(SQLiteDatabase db) {
		StringBuffer buffer=new StringBuffer();
		buffer.append("Create table Contact(");
		buffer.append("[_id] integer primary key autoincrement not null");//主键id自动增长
		// SQLite gives these columns text affinity because the declared type contains CHAR, and it
		// does not enforce the length of 20.
		buffer.append(",[name] verchar(20) not null");
		buffer.append(",[number] verchar(20) not null");
		buffer.append(",[sortKey] verchar(20)");
		buffer.append(");");
		db.execSQL(buffer.toString());
	}

	/**
	 * 查询所有用户
	 */
	public final List queryAll(){
		List<ContactBean> contactBeans=new ArrayList<ContactBean>();
		//根据首字母进行排序
		Cursor cursor =database.rawQuery("select * from Contact order by sortKey collate localized asc",null);
		// An empty table gives an empty list. Only name, number and sortKey are copied into the
		// beans, not the id.
		while(cursor.moveToNext()){
			ContactBean contactBean=new ContactBean();
			contactBean.setName(cursor.getString(cursor.getColumnIndex("name")));
			contactBean.setNumber(cursor.getString(cursor.getColumnIndex("number")));
			contactBean.setSortKey(cursor.getString(cursor.getColumnIndex("sortKey")));
			contactBeans.add(contactBean);
		}
		cursor.close();
		return contactBeans;
	}
	/**
	 * 根据用户名查找用户id
	 */
	public final int queryIdByName(String name){
		int _id=0;
		String sql="select _id from Contact where name = ?";
		Cursor cursor=database.rawQuery(sql,new String[]{name});
		// With several rows of the same name, the last row the cursor yields wins. A result of 0
		// means no match, since autoincrement ids start at 1.
		while(cursor.moveToNext()){
			_id=cursor.getInt(cursor.getColumnIndex("_id"));
		}
		cursor.close();
		return _id;
	}
	/**
	 * 插入用户
	 */
	public final boolean insertValues(ContentValues contentValues){
		// insert returns -1 on failure and the new row id otherwise, so any positive id maps to
		// true.
		return database.insert("Contact",null,contentValues)>0?true:false;
	}
	public final boolean insertContact(ContactBean contactBean){
		boolean flag=false;
		ContentValues contentValues=toContentValues(contactBean);
		long insertId=database.insert("Contact",null,contentValues);
		contactBean.setId((int)insertId);
		if(insertId>0){
			flag=true;
		}
		return flag;
		}
	/**
	 * 根据条件更改数据库
	 */
	public final boolean updateContact(ContactBean contactBean,String name){
		boolean flag=false;
		ContentValues contentValues=toContentValues(contactBean);
		// The second argument is passed as the raw WHERE clause with no bound arguments, so a null
		// value updates every row.
		int   updateId=database.update("Contact",contentValues,name, null);
		if(updateId>0){
			flag=true;
		}
		return flag;
	}
	/**
	 * 删除用户—--根据姓名
	 */
	public final boolean deleteByName(String name){

		int deleteId=database.delete("Contact","name = ?", new String[]{name});
		return deleteId>0?true:false;
	}
	/**
	 * 开启事务
	 */
	public final void beginTransaction(){
		database.beginTransaction();
	}
	/**
	 * 提交事务
	 */
	public final void commitTransaction(){
		// This only marks the transaction as successful. The commit happens in endTransaction,
		// which rolls back when this was not called.
		database.setTransactionSuccessful();
	}
	/**
	 * 结束事务
	 */
	public final void endTransaction(){
		database.endTransaction();
	}
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
		
	}

}
