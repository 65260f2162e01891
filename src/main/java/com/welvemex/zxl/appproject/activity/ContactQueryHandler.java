/*
 * Receives the result of the asynchronous phone-contacts query that MainActivity starts. While the
 * insertDB preference is false, it copies the rows into the local Contact table in one
 * transaction. Each row becomes a ContentValues of name, number and sortKey, with a leading +86
 * cut from the number.
 */
package com.welvemex.zxl.appproject.activity;

import android.content.AsyncQueryHandler;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;

import com.welvemex.zxl.appproject.db.ContactDatabase;

import java.util.ArrayList;
import java.util.List;

final  class ContactQueryHandler extends AsyncQueryHandler {
	final MainActivity activity;

	 public ContactQueryHandler( final MainActivity activity,ContentResolver cr) {
		super(cr);
		this.activity=activity;
	}
	@Override
	 protected final void onQueryComplete(int token, Object cookie, Cursor cursor) {
		// A null or empty cursor skips the copy, and only a non-null cursor is closed afterwards.
		if(cursor!=null&&cursor.getCount()>0){
		//使用事务插入数据库
		List<ContentValues> data = new ArrayList<ContentValues>();
		ContentValues contentValues=null;
		cursor.moveToFirst();
		for(int i=0;i<cursor.getCount();i++){
			  contentValues=new ContentValues();
			  // Indices 1, 2 and 3 are display_name, data1 and sort_key, which matches the
			  // projection order MainActivity passes to startQuery.
			  cursor.moveToPosition(i);
			  String name = cursor.getString(1);//获取用户姓名
			  String  number = cursor.getString(2);//获取用户电话号码
			  String sortKey=cursor.getString(3);//获取用户姓名拼音首字母
			  // For example, +86 followed by eleven digits is stored as the eleven digits alone.
			  if(number.startsWith("+86")){
				  contentValues.put("name", name);
				  contentValues.put("number", number.substring(3));
				  contentValues.put("sortKey", sortKey);
			  }
			  else{
				  contentValues.put("name", name);
				  contentValues.put("number", number);
				  contentValues.put("sortKey", sortKey);
			  }
			  data.add(contentValues);
		}
		// After one committed import the flag stays true, so later results are still read but
		// nothing more is written.
		if(!activity.preferences.getBoolean("insertDB", false)){
			//如果从未插入过
			ContactDatabase contactDatabase=ContactDatabase.getInstance(activity);
			try{
				contactDatabase.beginTransaction();
				for(int i=0;i<data.size();i++){
					contactDatabase.insertValues(data.get(i));
				}
				// If anything in the try block throws, the flag stays false and endTransaction
				// rolls the batch back.
				contactDatabase.commitTransaction();
				//插入成功后，向配置文件写入标记
				activity.preferences.edit().putBoolean("insertDB", true).commit();
			}catch (Exception e) {
			}finally{
				contactDatabase.endTransaction();
			}
		}
	}
	if(cursor!=null){
		cursor.close();
	}}

}
