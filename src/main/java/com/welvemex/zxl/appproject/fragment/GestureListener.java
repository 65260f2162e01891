package com.welvemex.zxl.appproject.fragment;

import android.content.Intent;
import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.net.Uri;
import android.view.MotionEvent;

/**
 * Matches a finished stroke against the gesture library and calls the number of the best match.
 */
final class GestureListener implements GestureOverlayView.OnGestureListener {
	final GestureFragment fragment;

	GestureListener(GestureFragment localGestureFragment) {
	    this.fragment = localGestureFragment;
	  }
	  public final void onGesture(GestureOverlayView paramGestureOverlayView, MotionEvent paramMotionEvent)
	  {
	  }
	  public final void onGestureCancelled(GestureOverlayView paramGestureOverlayView, MotionEvent paramMotionEvent)
	  {
	  }
	  public final void onGestureEnded(GestureOverlayView paramGestureOverlayView, MotionEvent paramMotionEvent)
	  {
	    Gesture localGesture = paramGestureOverlayView.getGesture();
	    // Strokes shorter than 120 are treated as accidental and are cleared without recognition.
	    if (localGesture.getLength() < 120.0F)
	      GestureFragment.gestureOverlay.clear(false);
	    else
	    {
	      this.fragment.gestures = this.fragment.gestureLibrary.recognize(localGesture);
	      if (!this.fragment.gestures.isEmpty())
	      {
	        // recognize returns predictions best first, so index 0 has the top score.
	        Prediction localPrediction = (Prediction)this.fragment.gestures.get(0);
	        // Scores below 3.5 count as too weak a match.
	        if (localPrediction.score >= 3.5D)
	        {
	          // The number is everything after the first comma, so "name,5551234" gives "5551234".
	          int index = localPrediction.name.indexOf(",");
	          String number = localPrediction.name.substring(index+1);
	          fragment.showToast(number);
	          // ACTION_CALL dials at once and needs the CALL_PHONE permission.
	          Intent intent = new Intent("android.intent.action.CALL", Uri.parse("tel:" + number));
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
	  public final void onGestureStarted(GestureOverlayView paramGestureOverlayView, MotionEvent paramMotionEvent)
	  {
	  }	
}
