/*
 * Orders GestureEntry objects by contact name using String.compareTo, so the order is
 * case-sensitive and follows UTF-16 code units.
 */
package com.welvemex.zxl.appproject.fragment;

import java.util.Comparator;

final class NameComparator implements Comparator {
	final GestureFragment fragment;

	NameComparator(GestureFragment fragment) {
	    this.fragment = fragment;
	  }
	  public final int compare(Object object1, Object object2)
	  {
	    GestureEntry entry1 = (GestureEntry)object1;
	    GestureEntry entry2 = (GestureEntry)object2;
	    return entry1.contactName.compareTo(entry2.contactName);
	  }
	  
	
}
