package com.welvemex.zxl.appproject.activity;

import com.welvemex.zxl.appproject.fragment.ItemSelectListener;

final class IndicatorListener implements ItemSelectListener {
	 final MainActivity activity;

	 IndicatorListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void onItemSelected(int index) {
		// Same chain as in MainActivity.onCreate, ending with the selected fragment; index must be
		// 0 to 2.
		activity.d().a().a(((MainActivity)activity).fragments[0])
		.a(((MainActivity)activity).fragments[1])
		.a(((MainActivity)activity).fragments[2])
		.b(((MainActivity)activity).fragments[index]).a();
		// Only tabs 0 and 2 get o() called; tab 1 does not.
		if(index==0){
			((MainActivity)activity).fragments[0].o();
		}
		if(index==2){
			((MainActivity)activity).fragments[2].o();
		}
	}
}
