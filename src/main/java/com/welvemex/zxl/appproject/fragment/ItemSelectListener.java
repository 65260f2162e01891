/*
 * Callback interface that receives the integer index of a selected item.
 */
package com.welvemex.zxl.appproject.fragment;

public interface ItemSelectListener
{
  void onItemSelected(int index);
}
