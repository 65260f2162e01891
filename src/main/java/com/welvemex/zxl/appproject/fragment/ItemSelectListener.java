package com.welvemex.zxl.appproject.fragment;

/**
 * Receives the position of a selected item.
 */
public abstract interface ItemSelectListener
{
  public abstract void onItemSelected(int paramInt);
}
