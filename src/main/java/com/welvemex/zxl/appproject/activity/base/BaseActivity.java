/*
 * Makes the back key exit the whole app only on a second press within two seconds. The first press
 * shows a toast and records the time. A quick second press finishes every tracked activity and
 * ends the process.
 */
package com.welvemex.zxl.appproject.activity.base;

import android.support.v4.app.FragmentActivity;
import android.view.KeyEvent;
import android.widget.Toast;

import com.welvemex.zxl.appproject.manager.ActivityStack;

/**Activity的基类
 */
public class BaseActivity extends FragmentActivity {

	private long lastBackTime=0;

	/**
	 * 监听返回--是否退出程序
	 */
     @Override  
    public boolean onKeyDown(int keyCode, KeyEvent event) {  
        if (keyCode == KeyEvent.KEYCODE_BACK  
                && event.getAction() == KeyEvent.ACTION_DOWN) {// 防止重复触发  
            // lastBackTime starts at 0, so the first press always shows the toast. Presses 1500 ms
            // apart exit the app, while presses 2500 ms apart show the toast again.
            if ((System.currentTimeMillis() - lastBackTime) > 2000) {  
                Toast.makeText(getApplicationContext(), "再按一次退出程序",  
                        Toast.LENGTH_SHORT).show();  
                lastBackTime = System.currentTimeMillis();  
            } else {  
                ActivityStack.getInstance().exitApp();// 当连续两次按后退按钮时退出程序  
                finish();  
                System.exit(0);  
            }  
            // Returning true consumes the key, so the default back handling does not finish this
            // activity.
            return true;  
        }  
        return super.onKeyDown(keyCode, event);  
    }  
	
}
