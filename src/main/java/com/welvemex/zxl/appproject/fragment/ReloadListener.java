/*
 * Links the OnReloadListener callback from the view package to the GestureFragment held in its
 * final field.
 */
package com.welvemex.zxl.appproject.fragment;

import com.welvemex.zxl.appproject.view.OnReloadListener;

/**
 * Passes reload requests on to GestureFragment.reloadGestures.
 */
final class ReloadListener implements OnReloadListener {

	final GestureFragment fragment;

	ReloadListener(GestureFragment fragment) {
	    this.fragment = fragment;
	  }
	  @Override
	  public final void onReload()
	  {
	    this.fragment.reloadGestures();
	  }
	
}
