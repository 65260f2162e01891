/*
 * Reacts to a finished stroke on the gesture overlay by matching it against the fragment's gesture
 * library and calling the number stored with the best match. Only onGestureEnded does any work;
 * the other three callbacks are empty.
 */
package com.welvemex.zxl.appproject.fragment;

import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.net.Uri;
import android.view.MotionEvent;

final class GestureListener implements GestureOverlayView.OnGestureListener {
	final GestureFragment fragment;

	GestureListener(GestureFragment fragment) {
	    this.fragment = fragment;
	  }
	  public final void onGesture(GestureOverlayView overlay, MotionEvent event)
	  {
	  }
	  public final void onGestureCancelled(GestureOverlayView overlay, MotionEvent event)
	  {
	  }
	  public final void onGestureEnded(GestureOverlayView overlay, MotionEvent event)
	  {
	    Gesture gesture = overlay.getGesture();
	    // Strokes whose total length is under 120 are discarded by clearing the overlay, without
	    // recognition.
	    if (gesture.getLength() < 120.0F)
	      GestureFragment.gestureOverlay.clear(false);
	    else
	    {
	      this.fragment.predictions = this.fragment.gestureLibrary.recognize(gesture);
	      if (!this.fragment.predictions.isEmpty())
	      {
	        // The first prediction is taken as the best match, and it is accepted only with a
	        // score of at least 3.5.
	        Prediction prediction = (Prediction)this.fragment.predictions.get(0);
	        if (prediction.score >= 3.5D)
	        {
	          // Library names have the form "name,number", so everything after the first comma is
	          // the number; "name,12345" yields "12345".
	          int index = prediction.name.indexOf(",");
	          String number = prediction.name.substring(index+1);
	          fragment.showToast(number);
	          // ACTION_CALL places the call directly instead of only opening the dialer.
	          Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + number));
	          this.fragment.startActivity(intent);
	        }
	        else
	        {
	        	fragment.showToast("匹配度太小");
	        }
	      }
	      else
	      {
	    	  fragment.showToast("没有匹配的手势!");
	      }
	    }
	  }
	  public final void onGestureStarted(GestureOverlayView overlay, MotionEvent event)
	  {
	  }	
}
