/*
 * Background loader that fills GestureFragment's adapter from its gesture library. onPreExecute
 * reads the thumbnail color, inset and size from resources and empties the adapter. doInBackground
 * loads the library, renders each gesture to a bitmap stored in the adapter under the gesture id,
 * and publishes one GestureEntry per gesture. onProgressUpdate adds each entry on the main thread
 * and re-sorts the list. The result is 0 after a load, 1 if cancelled before starting, 2 when
 * external storage is not mounted, and 3 when the library fails to load.
 */
package com.welvemex.zxl.appproject.fragment;

import java.util.Iterator;

import android.content.res.Resources;
import android.gesture.Gesture;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Environment;
import android.view.View;

import com.welvemex.zxl.appproject.R;
import com.welvemex.zxl.appproject.view.adapter.GestureAdapter;

final class GestureLoadTask extends AsyncTask
{
  private int bitmapInset;
  private int bitmapSize;
  private int color;
  final GestureFragment fragment;
  
  GestureLoadTask(GestureFragment fragment) {
    this.fragment = fragment;
  }
  
  protected final Object doInBackground(Object... params) {
    if (isCancelled()) {
        return 1;
    }
    // Result 2 makes onPostExecute hide the list view.
    if (!Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
        return 2;
    }
    if (fragment.gestureLibrary.load()) {
        Iterator keyIterator = fragment.gestureLibrary.getGestureEntries().iterator();
        while (keyIterator.hasNext()) {
          String key = (String)keyIterator.next();
          // Cancellation is checked before each key, so a key already being processed still
          // publishes all of its gestures.
          if (isCancelled()) {
        	  break;
          }
          Iterator gestureIterator = fragment.gestureLibrary.getGestures(key).iterator();
          while (gestureIterator.hasNext())
          {
            Gesture gesture = (Gesture)gestureIterator.next();
            Bitmap bitmap = gesture.toBitmap(this.bitmapSize, this.bitmapSize, this.bitmapInset, this.color);
            GestureEntry entry = new GestureEntry();
            entry.gesture = gesture;
            // Keys are split at the first comma, so "name,12345" gives name "name" and number
            // "12345".
            int index = key.indexOf(",");
            entry.contactName = key.substring(0, index);
            entry.phoneNumber = key.substring(index+1);
            fragment.gestureAdapter.putBitmap(entry.gesture.getID(), bitmap);
            publishProgress(new GestureEntry[] { entry });
          }
        }
        return 0;
    }
    return 3;
  }
  protected final void onPostExecute(Object result)
  {
    super.onPostExecute(result);
    switch (((Integer)result).intValue())
    {
    case 2:
    	fragment.listView.setVisibility(View.GONE);
      break;
    }
  }

  protected final void onPreExecute()
  {
    super.onPreExecute();
    Resources resources = this.fragment.getResources();
    this.color = resources.getColor(R.color.gesture_color);
    this.bitmapInset = (int)resources.getDimension(R.dimen.gesture_bitmap_inset);
    this.bitmapSize = (int)resources.getDimension(R.dimen.gesture_bitmap_size);
    // Auto-notify is turned off so that clearing the adapter does not redraw the list before new
    // entries arrive.
    this.fragment.gestureAdapter.setNotifyOnChange(false);
    this.fragment.gestureAdapter.clear();
  }

  protected final void onProgressUpdate(Object... values)
  {
	// 每读取到一个手势就在主线程中调用一次
    GestureEntry[] entries = (GestureEntry[])values;
    super.onProgressUpdate(entries);
    GestureAdapter adapter = fragment.gestureAdapter;
    // With auto-notify off, adding and sorting trigger only the single notifyDataSetChanged call
    // at the end.
    adapter.setNotifyOnChange(false);
    for (int i = 0; i < entries.length; i++) {
    	adapter.add(entries[i]);
    }
    adapter.sort(fragment.comparator);
    adapter.notifyDataSetChanged();
  }
}
