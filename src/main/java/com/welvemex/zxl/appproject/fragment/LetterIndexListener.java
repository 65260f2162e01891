/*
 * Scrolls ContentFragment's list to the position mapped to a chosen letter and briefly shows an
 * overlay hint. Letters missing from indexMap are ignored.
 */
package com.welvemex.zxl.appproject.fragment;

import android.view.View;

import com.welvemex.zxl.appproject.view.LetterSelectListener;

final class LetterIndexListener implements LetterSelectListener {

	final ContentFragment fragment;
	LetterIndexListener(ContentFragment fragment) {
	    this.fragment = fragment;
	  }
	  @Override
	  public final void onLetterSelected(String letter)
	  {
	    if (this.fragment.indexMap.get(letter) != null)
	    {
	      int position = ((Integer)this.fragment.indexMap.get(letter)).intValue();
	      this.fragment.listView.setSelection(position);
	      this.fragment.overlayText.setText(this.fragment.sections[position]);
	      this.fragment.overlayText.setVisibility(View.VISIBLE);
	      // Cancelling the pending hide restarts the 1500 ms delay, so quick repeated selections
	      // keep the hint visible.
	      this.fragment.handler.removeCallbacks(this.fragment.hideHintRunnable);
	      this.fragment.handler.postDelayed(this.fragment.hideHintRunnable, 1500L);
	    }
	}
}
