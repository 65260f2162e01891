/*
 * Deletes one gesture row from GestureFragment's list. It resets the swiped row view, removes the
 * gesture stored under its "name,number" key, saves the library and reloads the list.
 */
package com.welvemex.zxl.appproject.fragment;

import android.gesture.Gesture;

import com.welvemex.zxl.appproject.view.adapter.OnItemDeleteListener;

final class GestureDeleteListener implements OnItemDeleteListener {

	final GestureFragment fragment;

	GestureDeleteListener(GestureFragment fragment) {
	    this.fragment = fragment;
	  }
	  @Override
	  public final void onItemDelete(int position)
	  {
	    // getChildAt takes an index among visible children, so the adapter position is shifted by
	    // the first visible position; e.g. position 7 with first visible 5 gives child 2.
	    this.fragment.listView.resetItemView(this.fragment.listView.getChildAt(position - this.fragment.listView.getFirstVisiblePosition()));
	    String name = this.fragment.gestureAdapter.getEntry(position).contactName;
	    String number = this.fragment.gestureAdapter.getEntry(position).phoneNumber;
	    Gesture gesture = this.fragment.gestureAdapter.getEntry(position).gesture;
	    this.fragment.gestureLibrary.removeGesture(name+","+number, gesture);
	    this.fragment.gestureLibrary.save();
	    this.fragment.reloadGestures();
	    this.fragment.gestureAdapter.notifyDataSetChanged();
	  }
}
