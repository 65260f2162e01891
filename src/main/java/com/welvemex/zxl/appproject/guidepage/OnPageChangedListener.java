/*
 * Callback through which MyScrollLayout reports the index of the page it scrolls to.
 */
package com.welvemex.zxl.appproject.guidepage;

public interface OnPageChangedListener
{
  void onPageChanged(int page);
}
