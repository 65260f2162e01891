/*
 * Declares an empty final class with no fields or methods.
 */
package com.welvemex.zxl.appproject;

public final class AppMarker {

}
