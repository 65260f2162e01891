package com.welvemex.zxl.appproject.fragment;

import android.view.View;

import com.welvemex.zxl.appproject.view.LetterSelectListener;

/**
 * Jumps the list to the row indexed under the tapped letter and shows that letter in an overlay.
 */
final class LetterIndexListener implements LetterSelectListener {

	final ContentFragment fragment;
	LetterIndexListener(ContentFragment localContentFragment) {
	    this.fragment = localContentFragment;
	  }
	  @Override
	  public final void onLetterSelected(String paramString)
	  {
	    // Letters with no entry in indexMap are ignored.
	    if (this.fragment.indexMap.get(paramString) != null)
	    {
	      int i = ((Integer)this.fragment.indexMap.get(paramString)).intValue();
	      this.fragment.listView.setSelection(i);
	      this.fragment.overlayText.setText(this.fragment.sections[i]);
	      this.fragment.overlayText.setVisibility(View.VISIBLE);
	      // Dropping the pending hide first restarts the 1.5 s timer on every tap.
	      this.fragment.handler.removeCallbacks(this.fragment.indexer);
	      this.fragment.handler.postDelayed(this.fragment.indexer, 1500L);
	    }
	}
}
