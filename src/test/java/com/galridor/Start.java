package com.galridor;

import android.database.Cursor;
import android.os.Looper;
import android.widget.AutoCompleteTextView;
import android.widget.CursorAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.function.BooleanSupplier;

/**
 * Starts BenimRuyam as the launcher does and prints the dream names its suggestion list offers.
 * Run with: mvn -B test -Dtest=Start
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	@Test
	public void start() throws Exception {
		AutoCompleteTextView otoruya = launch().findViewById(R.id.otoruya);
		Cursor c = ((CursorAdapter) otoruya.getAdapter()).getCursor();
		System.out.println("BenimRuyam started; suggestions offered:");
		while (c.moveToNext())
			System.out.println("  " + c.getString(c.getColumnIndex("ruya")));
	}

	/** Creates, starts and resumes BenimRuyam, then runs the main looper until its database thread's message has attached the suggestions. */
	static BenimRuyam launch() throws InterruptedException {
		BenimRuyam main = Robolectric.buildActivity(BenimRuyam.class).create().start().resume().get();
		AutoCompleteTextView otoruya = main.findViewById(R.id.otoruya);
		waitFor(() -> otoruya.getAdapter() != null);
		return main;
	}

	/** Runs the main looper until the condition holds, as the background threads post to it. */
	static void waitFor(BooleanSupplier condition) throws InterruptedException {
		for (int i = 0; i < 500 && !condition.getAsBoolean(); i++) {
			Thread.sleep(10);
			Shadows.shadowOf(Looper.getMainLooper()).idle();
		}
	}
}
