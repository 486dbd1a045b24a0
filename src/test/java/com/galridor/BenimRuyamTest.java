/*
 * Robolectric tests that drive BenimRuyam as a user would: typing into the otoruya suggestion box,
 * pressing btnAra, then saving or sharing from DreamDescription, listing and clearing in
 * LastDreams, and opening the menu. Each test first gets main from Start.launch, and the helpers
 * below all act on it. The type, interpret and follow helpers chain together: an Intent that main
 * starts is turned into a real screen built from that same Intent. saved() reads the stored dreams
 * through a separate DatabaseHelper on the app's database. The expected names, ids and counts come
 * from the dictionary the app copies on start.
 */
package com.galridor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.res.AssetManager;
import android.database.Cursor;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.ListAdapter;
import android.widget.TextView;

import com.galridor.data.Constants;
import com.galridor.data.DatabaseHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.text.DateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class BenimRuyamTest {

	/**
	 * The interpretation expected for Deniz; it is checked both on the description screen and in
	 * the SMS body.
	 */
	static final String DENIZ = "Sakin deniz huzura, dalgali deniz sikintili gunlere yorulur.";

	/**
	 * Assigned by each test from Start.launch; every helper reads it, so it must be set before any
	 * of them runs.
	 */
	private BenimRuyam main;

	/** Types the letters into otoruya and waits until the suggestions hold that many rows. */
	private ListAdapter type(String letters, int rows) throws InterruptedException {
		AutoCompleteTextView otoruya = main.findViewById(R.id.otoruya);
		otoruya.setText(letters);
		Start.waitFor(() -> otoruya.getAdapter().getCount() == rows);
		// Start.waitFor stops silently after 500 tries, so this assert is what turns a timeout
		// into a failure.
		assertEquals(rows, otoruya.getAdapter().getCount());
		return otoruya.getAdapter();
	}

	/** Picks the first suggestion for the letters, presses btnAra and opens the DreamDescription it starts. */
	private DreamDescription interpret(String letters) throws InterruptedException {
		AutoCompleteTextView otoruya = main.findViewById(R.id.otoruya);
		// Asking for exactly one row means the letters must match a single name, which is why the
		// tests use "Den" and "Kop".
		View row = type(letters, 1).getView(0, null, null);
		// The listener is called directly with the row view and position 0, as a tap on the first
		// suggestion would call it.
		otoruya.getOnItemClickListener().onItemClick(null, row, 0, 0);
		main.findViewById(R.id.btnAra).performClick();
		return follow(DreamDescription.class);
	}

	/** Opens the screen that BenimRuyam started last, as the system would. */
	private <T extends Activity> T follow(Class<T> screen) {
		// getNextStartedActivity removes the Intent it returns, so each started screen can be
		// followed only once.
		Intent intent = shadowOf(main).getNextStartedActivity();
		assertEquals(screen.getName(), intent.getComponent().getClassName());
		// The screen is built from the same Intent, so the extras main put in reach it; setup
		// takes it through create to visible.
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	private LastDreams openLastDreams() {
		main.findViewById(R.id.ruyalarim_butonu).performClick();
		return follow(LastDreams.class);
	}

	private Cursor saved() {
		// A fresh helper with the app's name and version opens the same database file the screens
		// wrote to.
		return new DatabaseHelper(RuntimeEnvironment.getApplication(), Constants.DATABASE_NAME, null, Constants.DATABASE_VERSION).getLastDreams();
	}

	private static void idle() {
		// Runs the work posted to the main looper, so the effects of a dialog button click land
		// before the asserts.
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void startCopiesTheDictionaryOnceAndAsksForAnAd() throws Exception {
		// A first copy that cannot read its pieces leaves no file behind, so this start copies again.
		Context noAssets = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public AssetManager getAssets() {
				return new AssetManager();
			}
		};
		new DatabaseHelper(noAssets, Constants.DATABASE_NAME, null, Constants.DATABASE_VERSION).createDataBase();
		main = Start.launch();
		// The latest dialog is the wait dialog; not showing means the load finished and dismissed
		// it.
		ProgressDialog pd = (ProgressDialog) ShadowDialog.getLatestDialog();
		assertEquals("Lutfen Bekleyiniz", shadowOf(pd).getMessage());
		assertFalse(pd.isShowing());
		AutoCompleteTextView otoruya = main.findViewById(R.id.otoruya);
		// Before anything is typed, the adapter holds the whole dictionary, nine names.
		assertEquals(9, otoruya.getAdapter().getCount());
		assertFalse(ShadowLog.getLogsForTag("AdView").isEmpty());

		main.dbHelper.insertDream("Deniz");
		Start.launch();
		// A second launch that copied the dictionary again would lose the saved row, so a count of
		// one shows the copy happens only once.
		assertEquals(1, saved().getCount());
	}

	@Test
	public void suggestionsStartWithTheLettersOrderedByName() throws Exception {
		main = Start.launch();
		ListAdapter suggestions = type("A", 3);
		String[] names = {"Agac", "Araba", "Ari"};
		// The ids are not in order; only the names are sorted, so Agac 4, Araba 7, Ari 2.
		int[] ids = {4, 7, 2};
		for (int i = 0; i < 3; i++) {
			TextView row = (TextView) suggestions.getView(i, null, null);
			assertEquals(names[i], row.getText().toString());
			assertEquals(ids[i], ((Ruya) row.getTag())._id);
		}
	}

	@Test
	public void interpretNeedsAPickedSuggestion() throws Exception {
		main = Start.launch();
		main.findViewById(R.id.btnAra).performClick();
		// With nothing typed, a toast asks for a dream; typed text that was not picked from the
		// suggestions gets the no-interpretation toast.
		assertEquals("Lutfen bir ruya giriniz", ShadowToast.getTextOfLatestToast());
		((TextView) main.findViewById(R.id.otoruya)).setText("Ucmak");
		main.findViewById(R.id.btnAra).performClick();
		assertEquals("Bu ruyanin tabiri yok", ShadowToast.getTextOfLatestToast());
		// Neither failed search starts a screen.
		assertNull(shadowOf(main).getNextStartedActivity());

		DreamDescription description = interpret("Den");
		assertEquals(Integer.valueOf(5), description.id);
		// Upper-cased name, a newline, the interpretation, then two newlines.
		assertEquals("DENIZ\n" + DENIZ + "\n\n", ((TextView) description.findViewById(R.id.ruya_description)).getText().toString());
	}

	@Test
	public void smsCarriesTheNameAndTheInterpretation() throws Exception {
		main = Start.launch();
		DreamDescription description = interpret("Deniz");
		description.findViewById(R.id.sms_paylas).performClick();
		Intent sms = shadowOf(description).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, sms.getAction());
		// An sms: URI with no number, so no recipient is filled in.
		assertEquals("sms:", sms.getDataString());
		String body = sms.getStringExtra("sms_body");
		assertTrue(body, body.contains("Deniz") && body.contains(DENIZ));
	}

	@Test
	public void saveStoresTheDreamOnceAndNeverAnEmptyName() throws Exception {
		main = Start.launch();
		long before = System.currentTimeMillis();
		DreamDescription description = interpret("Deniz");
		description.findViewById(R.id.ruyama_kaydet).performClick();
		// The second click on the same screen must not add a row.
		description.findViewById(R.id.ruyama_kaydet).performClick();
		Cursor c = saved();
		assertEquals(1, c.getCount());
		c.moveToFirst();
		assertEquals("Deniz", c.getString(c.getColumnIndex("ruya")));
		long time = c.getLong(c.getColumnIndex("kayitzamani"));
		// kayitzamani holds epoch milliseconds taken during the save.
		assertTrue(before <= time && time <= System.currentTimeMillis());

		Intent empty = new Intent(main, DreamDescription.class).putExtra("id", 0).putExtra("ruyaname", "").putExtra("yorum", "");
		// A screen opened with an empty name must store nothing when save is pressed.
		Robolectric.buildActivity(DreamDescription.class, empty).setup().get().findViewById(R.id.ruyama_kaydet).performClick();
		assertEquals(1, saved().getCount());
	}

	@Test
	public void myDreamsListsTheNewestFirstWithItsDate() throws Exception {
		main = Start.launch();
		interpret("Deniz").findViewById(R.id.ruyama_kaydet).performClick();
		// Sleeping five milliseconds gives the two saves different times, so the newest-first
		// order is decidable.
		Thread.sleep(5);
		interpret("Kop").findViewById(R.id.ruyama_kaydet).performClick();
		ListAdapter list = openLastDreams().getListAdapter();
		assertEquals(2, list.getCount());
		View row = list.getView(0, null, null);
		assertEquals("Kopek", ((TextView) row.findViewById(R.id.last_ruya_name)).getText().toString());
		// The date is shown in the default locale's date format, and here it is today.
		assertEquals(DateFormat.getDateInstance().format(new Date()), ((TextView) row.findViewById(R.id.last_ruya_date)).getText().toString());
		assertEquals("Deniz", ((TextView) list.getView(1, null, null).findViewById(R.id.last_ruya_name)).getText().toString());
	}

	@Test
	public void clearingMyDreamsAsksFirst() throws Exception {
		main = Start.launch();
		interpret("Deniz").findViewById(R.id.ruyama_kaydet).performClick();
		LastDreams last = openLastDreams();

		last.findViewById(R.id.delete_my_last_dream).performClick();
		AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
		assertEquals("Eski ruyalari sil !", shadowOf(alert).getMessage());
		// Declining must leave both the visible list and the table unchanged.
		alert.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		idle();
		assertEquals(1, last.getListAdapter().getCount());
		assertEquals(1, saved().getCount());

		last.findViewById(R.id.delete_my_last_dream).performClick();
		// Confirming empties both the list and the table.
		ShadowAlertDialog.getLatestAlertDialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		idle();
		assertEquals(0, last.getListAdapter().getCount());
		assertEquals(0, saved().getCount());

		// A helper that clears first, with no connection of its own yet, can still save afterwards.
		DatabaseHelper helper = new DatabaseHelper(last, Constants.DATABASE_NAME, null, Constants.DATABASE_VERSION);
		helper.deleteAllLastDream();
		helper.insertDream("Deniz");
		assertEquals(1, saved().getCount());
	}

	@Test
	public void menuOpensTheContactScreen() throws Exception {
		main = Start.launch();
		Menu menu = new RoboMenu(main);
		// Both callbacks must return true: the menu is inflated, and selecting iletisim starts
		// Comunucation.
		assertTrue(main.onCreateOptionsMenu(menu));
		assertTrue(main.onOptionsItemSelected(menu.findItem(R.id.iletisim)));
		Comunucation contact = follow(Comunucation.class);
		assertEquals(contact.getString(R.string.mail), ((TextView) contact.findViewById(R.id.about_content)).getText().toString());
	}
}
