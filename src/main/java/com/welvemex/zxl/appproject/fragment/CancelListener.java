package com.welvemex.zxl.appproject.fragment;

import android.content.DialogInterface;

/**
 * Closes the dialog and changes nothing else.
 */
final class CancelListener implements DialogInterface.OnClickListener {

	final ContentFragment fragment;
	CancelListener(ContentFragment localContentFragment) {
	    this.fragment = localContentFragment;
	  }
	  public final void onClick(DialogInterface paramDialogInterface, int paramInt)
	  {
	    paramDialogInterface.dismiss();
}
}
