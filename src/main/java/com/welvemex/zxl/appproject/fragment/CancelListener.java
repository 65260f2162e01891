/*
 * Dialog button handler for ContentFragment whose only effect is to dismiss the dialog it belongs
 * to.
 */
package com.welvemex.zxl.appproject.fragment;

import android.content.DialogInterface;

final class CancelListener implements DialogInterface.OnClickListener {

	final ContentFragment fragment;
	CancelListener(ContentFragment fragment) {
	    this.fragment = fragment;
	  }
	  public final void onClick(DialogInterface dialog, int which)
	  {
	    dialog.dismiss();
}
}
