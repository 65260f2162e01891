/*
 * Launches MainActivity under Robolectric with three phone contacts and mounted external storage,
 * then reports what it shows. The text of every visible TextView goes to standard output, and a
 * drawing of the whole window goes to a PNG. Contacts go in through the content resolver, so the
 * activity reads them as it would read the phone's own.
 */
package com.welvemex.zxl.appproject;

import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.welvemex.zxl.appproject.activity.MainActivity;
import com.welvemex.zxl.appproject.stubs.ContactsProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;

import java.io.FileOutputStream;

/**
 * The start: runs the app under Robolectric with the contacts stand-in, prints the texts of the
 * screen MainActivity shows and writes a PNG of it to target/start.png.
 * Run with: mvn -q test -Dtest=AppStart
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppStart {

	@Test
	public void start() throws Exception {
		// The provider class is registered under the contacts authority before any insert reaches
		// it.
		Robolectric.setupContentProvider(ContactsProvider.class, "com.android.contacts");
		ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
		addContact(resolver, "Alice", "13900000001");
		addContact(resolver, "Bob", "+8613900000002");
		addContact(resolver, "李四", "13900000003");
		// Mounted storage keeps the dial tab's gesture list visible.
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);

		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Running queued main-thread work first lets loaded data reach the views before they are
		// read.
		org.robolectric.shadows.ShadowLooper.idleMainLooper();
		View root = activity.getWindow().getDecorView();
		printTexts(root);
		// The bitmap takes the decor view's laid-out size; the native graphics mode on the class
		// makes the drawing produce real pixels.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/start.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screenshot: target/start.png");
	}

	/** A contact on the phone, written through the contacts provider as the phone's contacts app writes it. */
	public static void addContact(ContentResolver resolver, String name, String number) {
		// An empty raw_contacts row yields a new id, parsed from the returned URI, that links the
		// name row and the phone row.
		long id = ContentUris.parseId(resolver.insert(Uri.parse("content://com.android.contacts/raw_contacts"), new ContentValues()));
		Uri data = Uri.parse("content://com.android.contacts/data");
		ContentValues values = new ContentValues();
		values.put("raw_contact_id", id);
		values.put("mimetype", "vnd.android.cursor.item/name");
		values.put("data2", name);
		resolver.insert(data, values);
		// The same values object is reused, so the phone row also carries raw_contact_id and the
		// name in data2, with data1 holding the number.
		values.put("mimetype", "vnd.android.cursor.item/phone_v2");
		values.put("data1", number);
		resolver.insert(data, values);
	}

	private static void printTexts(View view) {
		// A view that is not shown is skipped with its whole subtree; the rest are visited depth
		// first, printing non-empty TextView text in child order.
		if (!view.isShown()) {
			return;
		}
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			System.out.println("text: " + ((TextView) view).getText());
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				printTexts(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
