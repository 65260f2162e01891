/*
 * Shows the help screen with a custom title bar whose left button returns to MainActivity through
 * BackClickListener. It registers with ActivityStack on creation and unregisters on destroy, so
 * ActivityStack.exitApp can finish it.
 */
package com.welvemex.zxl.appproject.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Window;

import com.welvemex.zxl.appproject.R;
import com.welvemex.zxl.appproject.manager.ActivityStack;
import com.welvemex.zxl.appproject.view.TitleView;

/**帮助 activity
 */
public class HelpActivity extends FragmentActivity{

	private  TitleView titleView;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		ActivityStack.getInstance().addActivity(this);
		// This must come before setContentView, because Android rejects window features requested
		// after content is set.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		//添加准备设置布局
		this.setContentView(R.layout.activity_help);
		titleView=(TitleView) this.findViewById(R.id.title);
		titleView.setTitle("帮助");
		titleView.setLeftButton("返回",new BackClickListener(this));

	}
	@Override
	protected void onDestroy() {
		super.onDestroy();
		ActivityStack.getInstance().removeActivity(this);
	}
}
