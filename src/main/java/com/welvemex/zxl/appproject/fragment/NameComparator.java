package com.welvemex.zxl.appproject.fragment;

import java.util.Comparator;

/**
 * Orders GestureEntry items by contactName using String.compareTo, which is case-sensitive and
 * compares char values.
 */
final class NameComparator implements Comparator {
	final GestureFragment fragment;

	NameComparator(GestureFragment localGestureFragment) {
	    this.fragment = localGestureFragment;
	  }
	  public final int compare(Object paramObject1, Object paramObject2)
	  {
	    GestureEntry localGestureEntry1 = (GestureEntry)paramObject1;
	    GestureEntry localGestureEntry2 = (GestureEntry)paramObject2;
	    return localGestureEntry1.contactName.compareTo(localGestureEntry2.contactName);
	  }
	  
	
}
