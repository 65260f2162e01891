package com.welvemex.zxl.appproject.fragment;

import android.gesture.Gesture;

import com.welvemex.zxl.appproject.view.adapter.OnItemDeleteListener;

/**
 * Removes a saved gesture, writes the library, and rebuilds the list.
 */
final class GestureDeleteListener implements OnItemDeleteListener {

	final GestureFragment fragment;

	GestureDeleteListener(GestureFragment localGestureFragment) {
	    this.fragment = localGestureFragment;
	  }
	  @Override
	  public final void onItemDelete(int paramInt)
	  {
	    this.fragment.listView.resetItemView(this.fragment.listView.getChildAt(paramInt - this.fragment.listView.getFirstVisiblePosition()));
	    String name = this.fragment.gestureAdapter.getEntry(paramInt).contactName;
	    String number = this.fragment.gestureAdapter.getEntry(paramInt).phoneNumber;
	    Gesture localGesture = this.fragment.gestureAdapter.getEntry(paramInt).gesture;
	    // Library keys have the form "name,number", the same format GestureLoadTask splits on the
	    // first comma.
	    this.fragment.gestureLibrary.removeGesture(name+","+number, localGesture);
	    // The library is saved before reloading, so the stored copy no longer holds the gesture.
	    this.fragment.gestureLibrary.save();
	    this.fragment.reloadGestures();
	    this.fragment.gestureAdapter.notifyDataSetChanged();
	  }
}
