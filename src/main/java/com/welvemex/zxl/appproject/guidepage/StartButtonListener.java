/*
 * Click handler for the guide page's start button. A click on the startBtn view opens MainActivity
 * and finishes the guide activity, so back does not return to it. Clicks from any other view are
 * ignored.
 */
package com.welvemex.zxl.appproject.guidepage;

import android.content.Intent;
import android.view.View;

import com.welvemex.zxl.appproject.R;
import com.welvemex.zxl.appproject.activity.MainActivity;

final class StartButtonListener implements View.OnClickListener {

	final GuidePageActivity activity;
	StartButtonListener(GuidePageActivity activity) {
	    this.activity = activity;
	  }
	  public final void onClick(View v)
	  {
	    switch (v.getId())
	    {
	    default:
	      return;
	    case R.id.startBtn:
	      Intent intent = new Intent(this.activity, MainActivity.class);
	      activity.startActivity(intent);
	      activity.finish();
	    }
	  }
}
