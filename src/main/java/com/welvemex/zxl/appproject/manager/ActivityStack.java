/*
 * Keeps a process-wide list of live activities so the app can close them together. The activities
 * shown here add themselves in onCreate and remove themselves in onDestroy, and exitApp finishes
 * each one left and then kills the process.
 */
package com.welvemex.zxl.appproject.manager;

import android.app.Activity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class ActivityStack {
	private static ActivityStack instance;
	private List activities=new ArrayList<Activity>();

	private  ActivityStack() {
		
	}
	public static ActivityStack getInstance(){
		
		if(instance==null){
			
			instance=new ActivityStack();
		}
		
		return instance;
	}
	public final  void addActivity(Activity activity){
		
		activities.add(activity);
		
	}
	public final  void removeActivity(Activity activity){
		activities.remove(activity);
		
	}
	public final  void exitApp() {
		try {
			for (Iterator iterator = activities.iterator(); iterator.hasNext();) {
				Activity activity = (Activity) iterator.next();
				if (activity != null) {
					activity.finish();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}finally{
			// The finally block ends the process even if finishing an activity throws.
			android.os.Process.killProcess(android.os.Process.myPid());
			System.exit(0);
		}

	}
}
