/*
 * Handles the help screen's left title button. It opens MainActivity with a new intent and
 * finishes HelpActivity, so the help screen does not stay on the back stack.
 */
package com.welvemex.zxl.appproject.activity;

import android.content.Intent;

import com.welvemex.zxl.appproject.view.OnBackListener;

final  class BackClickListener implements OnBackListener {
	  final HelpActivity activity;
	  
	  BackClickListener(final HelpActivity activity) {
		  
		  this.activity = activity;
		  
	}
	@Override
	public final void onAction() {
		Intent intent=new Intent(activity,MainActivity.class);
		activity.startActivity(intent);
		activity.finish();
	}
}
