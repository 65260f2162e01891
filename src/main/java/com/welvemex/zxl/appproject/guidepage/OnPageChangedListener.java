package com.welvemex.zxl.appproject.guidepage;

/**
 * Told the target page each time MyScrollLayout starts scrolling to a different page.
 */
public abstract interface OnPageChangedListener
{
  public abstract void onPageChanged(int paramInt);
}
