/*
 * Plain holder pairing a stored gesture with its contact's name and phone number.
 */
package com.welvemex.zxl.appproject.fragment;

import android.gesture.Gesture;

public final class GestureEntry {

	public Gesture gesture;
	public String contactName;
	public String phoneNumber;
}
