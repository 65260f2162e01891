/*
 * Hosts the three-tab main screen. On creation it opens the guide once, looks up three layout
 * fragments into a static array that other classes switch between, shows only the first, and wires
 * the tab indicator. Each resume starts an asynchronous contacts query, and ContactQueryHandler
 * copies the result into the local database. This class and the handler share the gestureApp
 * preferences.
 */
package com.welvemex.zxl.appproject.activity;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.SharedPreferences.Editor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.Window;

import com.welvemex.zxl.appproject.R;
import com.welvemex.zxl.appproject.activity.base.BaseActivity;
import com.welvemex.zxl.appproject.fragment.FragmentIndicator;
import com.welvemex.zxl.appproject.guidepage.GuidePageActivity;
import com.welvemex.zxl.appproject.manager.ActivityStack;

/**
 * 手势打电话主activity
 */
public class MainActivity extends BaseActivity{
	/**
	 * The array is static so IndicatorListener and AddGestureFragment can reach the tabs. Slots 0,
	 * 1 and 2 are filled anew each time onCreate runs.
	 */
	public static Fragment[] fragments;
	private ContactQueryHandler queryHandler;
	/**
	 * The field is package-private so ContactQueryHandler can read and set its insertDB flag.
	 */
	SharedPreferences preferences;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		preferences=getSharedPreferences("gestureApp",Context.MODE_PRIVATE);
		// The flag is written false before the guide starts, so the guide opens only on the first
		// launch.
		if(preferences.getBoolean("firstuse", true)){
			//第一次使用，启动引导界面
			Editor editor=preferences.edit();
			editor.putBoolean("firstuse", false);
			editor.commit();
			Intent intent=new Intent(MainActivity.this,GuidePageActivity.class);
			startActivity(intent);
		}
		ActivityStack.getInstance().addActivity(this);
		// This must come before setContentView, because Android rejects window features requested
		// after content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		this.setContentView(R.layout.activity_main);
		fragments=new Fragment[3];
		fragments[0]=getSupportFragmentManager().findFragmentById(R.id.fragment_mycourse);
		fragments[1]=getSupportFragmentManager().findFragmentById(R.id.fragment_startCallName);
		fragments[2]=getSupportFragmentManager().findFragmentById(R.id.fragment_warningClass);
		// All three fragments are hidden first so only slot 0 is visible at start, which matches
		// selectTab(0) below.
		getSupportFragmentManager().beginTransaction().hide(fragments[0]).hide(fragments[1]).hide(fragments[2])
		.show(fragments[0]).commit();
		FragmentIndicator fragmentIndicator=(FragmentIndicator) findViewById(R.id.indicator);
		FragmentIndicator.selectTab(0);//设置默认界面
		fragmentIndicator.setOnTabSelectedListener(new IndicatorListener(this));
		// The handler is created here so it exists before onResume, which uses it on every resume.
		queryHandler=new ContactQueryHandler(this, getContentResolver());
	}
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
	@Override
	protected void onPause() {
		super.onPause();
	}
	@Override
	protected void onResume() {
		super.onResume();
		//从内容提供者中查询联系人信息
				Uri uri=Uri.parse("content://com.android.contacts/data/phones");
				// The column order matters, because ContactQueryHandler reads indices 1 to 3 as
				// name, number and sort key.
				String []columns=new String[]{"_id","display_name","data1","sort_key"};
				queryHandler.startQuery(0, null, uri, columns, null, null, "sort_key COLLATE LOCALIZED asc");
	
	}

}
