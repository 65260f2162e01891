/*
 * Adapts the gesture screen's title reload callback so that pressing it calls showHelp on the held
 * fragment.
 */
package com.welvemex.zxl.appproject.fragment;

import com.welvemex.zxl.appproject.view.OnReloadListener;

/**
 * GestureFragment标题右侧按钮：打开帮助界面
 */
final class HelpListener implements OnReloadListener {

	final GestureFragment fragment;

	HelpListener(GestureFragment fragment) {
	    this.fragment = fragment;
	  }
	  @Override
	  public final void onReload()
	  {
	    this.fragment.showHelp();
	  }
}
