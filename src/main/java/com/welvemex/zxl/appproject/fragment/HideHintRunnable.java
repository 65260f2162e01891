/*
 * Hides ContentFragment's overlay hint text. LetterIndexListener posts it with a delay after a
 * letter is chosen.
 */
package com.welvemex.zxl.appproject.fragment;

import android.view.View;

final class HideHintRunnable implements Runnable {
	final ContentFragment fragment;

	HideHintRunnable(ContentFragment fragment) {
	    this.fragment = fragment;
	  }
	  public final void run()
	  {
	    this.fragment.overlayText.setVisibility(View.GONE);
	  }
}
