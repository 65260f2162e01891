/*
 * Switches the visible tab when the indicator reports a selection, working on MainActivity's
 * static fragment array.
 */
package com.welvemex.zxl.appproject.activity;

import com.welvemex.zxl.appproject.fragment.ItemSelectListener;

final class IndicatorListener implements ItemSelectListener {
	 final MainActivity activity;

	 IndicatorListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(int index) {
		// Hiding all three before showing one leaves only the selected fragment visible. The index
		// must be 0, 1 or 2, or the array access throws.
		activity.getSupportFragmentManager().beginTransaction().hide(activity.fragments[0])
		.hide(activity.fragments[1])
		.hide(activity.fragments[2])
		.show(activity.fragments[index]).commit();
		// Only tabs 0 and 2 get onResume() called; tab 1 does not.
		if(index==0){
			activity.fragments[0].onResume();
		}
		if(index==2){
			activity.fragments[2].onResume();
		}
	}
}
