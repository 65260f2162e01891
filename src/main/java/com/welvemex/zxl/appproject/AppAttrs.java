/*
 * Holds a one-element array of attribute ids containing only R.attr.gesturecolor.
 */
package com.welvemex.zxl.appproject;

public final class AppAttrs {
		 public static final int[] attrs = new int[] {
		        R.attr.gesturecolor 
		};
}
