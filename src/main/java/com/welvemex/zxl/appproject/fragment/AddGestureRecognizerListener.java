/*
 * Tracks the gesture drawn on AddGestureFragment's overlay. Starting a stroke clears the stored
 * gesture. A finished stroke is either wiped from the overlay for being short, or matched against
 * the fragment's gesture library. The best match score decides whether the create and pick buttons
 * are enabled and whether the tip text reports that the gesture is taken.
 */
package com.welvemex.zxl.appproject.fragment;

import android.gesture.Gesture;
import android.gesture.GestureOverlayView;
import android.gesture.Prediction;
import android.view.MotionEvent;

import java.util.ArrayList;

/**
 * AddGestureFragment手势输入事件
 *
 */
final class AddGestureRecognizerListener implements GestureOverlayView.OnGestureListener {
    final AddGestureFragment fragment;

    AddGestureRecognizerListener(AddGestureFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onGestureCancelled(GestureOverlayView overlay, MotionEvent event) {
    }

    @Override
    public final void onGestureEnded(GestureOverlayView overlay, MotionEvent event) {
        // The gesture is stored on the fragment before the length check, and the button listener
        // reads that field.
        this.fragment.gesture = overlay.getGesture();
        //过短的手势直接清除
        if (this.fragment.gesture.getLength() < 120.0F) {
            // clear(false) removes the stroke without a fade animation. The buttons and tip text
            // keep whatever state the previous long gesture left.
            overlay.clear(false);
        } else {
            Gesture gesture = overlay.getGesture();
            // Predictions come back ordered best first, so index 0 holds the highest score. For
            // example, a best score of 4.2 disables both buttons, while 2.5 enables them.
            ArrayList<Prediction> predictions = this.fragment.gestureLibrary.recognize(gesture);
            if (!predictions.isEmpty()) {
                //与已有手势匹配得分大于3.0时视为已被使用
                if (predictions.get(0).score > 3.0D) {
                    this.fragment.existTipView.setText("该手势已被使用");
                    this.fragment.createButton.setEnabled(false);
                    this.fragment.fromContactButton.setEnabled(false);
                } else {
                    this.fragment.createButton.setEnabled(true);
                    this.fragment.fromContactButton.setEnabled(true);
                    this.fragment.existTipView.setText("");
                }
            } else {
                // An empty library gives no predictions, so any gesture long enough to pass the
                // length check is accepted.
                this.fragment.createButton.setEnabled(true);
                this.fragment.fromContactButton.setEnabled(true);
                this.fragment.existTipView.setText("");
            }

        }
    }

    @Override
    public final void onGesture(GestureOverlayView overlay, MotionEvent event) {
    }

    @Override
    public final void onGestureStarted(GestureOverlayView overlay, MotionEvent event) {
        // Because the field is cleared at stroke start, the buttons see no gesture while drawing
        // is still in progress.
        this.fragment.gesture = null;
    }
}
