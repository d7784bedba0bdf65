/*
 * Robolectric tests drive MainActivity and Gallery through their lifecycles and check what each
 * shows and starts. The list test clicks an entry and inspects the recorded intent. The gallery
 * tests launch Gallery through open with an "id" extra. dialogShown advances the main looper's
 * clock so that posted and delayed work runs. ShadowUpActivity applies to every test so that Up
 * navigation leaves a started intent behind.
 */
package com.braderio.unaspasoapaso;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.app.AlertDialog;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import com.google.android.gms.ads.AdView;
import java.time.Duration;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.*;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = AppTest.ShadowUpActivity.class)
public class AppTest {
	// Robolectric's Activity.navigateUpTo, which NavUtils calls, starts nothing; this one starts the parent.
	@Implements(Activity.class)
	public static class ShadowUpActivity extends ShadowActivity {
		@RealObject
		private Activity activity;

		@Implementation
		protected boolean navigateUpTo(Intent upIntent) {
			activity.startActivity(upIntent);
			// Finishing mirrors a real up navigation, which leaves the current activity.
			activity.finish();
			return true;
		}
	}

	private static Gallery open(int id) {
		// setup runs create through resume, so onCreate has read the extra before a test looks at
		// views.
		return Robolectric.buildActivity(Gallery.class, new Intent().putExtra("id", id)).setup().get();
	}

	private static boolean dialogShown(int seconds) {
		// Each call moves the looper's clock on and runs whatever has come due, so the clock adds
		// up across calls: dialogShown(9) then dialogShown(1) covers the first ten seconds.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
		Dialog dialog = ShadowDialog.getLatestDialog();
		return dialog != null && dialog.isShowing();
	}

	@Test
	public void tappingAnEntryOpensItsGallery() {
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		ListView list = (ListView) main.findViewById(R.id.list);
		assertEquals(16, list.getCount());
		list.performItemClick(null, 9, 9);
		Intent started = shadowOf(main).getNextStartedActivity();
		assertEquals(Gallery.class.getName(), started.getComponent().getClassName());
		assertEquals(9, started.getIntExtra("id", -1));
	}

	@Test
	public void eachGalleryShowsItsTitleAndPictures() {
		// Expected picture count for each gallery, indexed by id.
		int[] imagenes = {7, 6, 6, 4, 7, 7, 9, 11, 14, 7, 5, 5, 4, 8, 7, 5};
		for (int id = 0; id < 16; id++) {
			Gallery gallery = open(id);
			TextView title = (TextView) gallery.findViewById(R.id.txtTitle);
			assertEquals(gallery.getResources().getStringArray(R.array.titles)[id], title.getText().toString());
			LinearLayout pictures = (LinearLayout) gallery.findViewById(R.id.linearLayout1);
			assertEquals(imagenes[id], pictures.getChildCount());
			for (int x = 0; x < imagenes[id]; x++) {
				assertNotNull(((ImageView) pictures.getChildAt(x)).getDrawable());
			}
		}
	}

	@Test
	public void bannerShows() {
		AdView banner = (AdView) open(0).findViewById(R.id.adView);
		assertTrue(banner.isShown());
		assertEquals("Anuncio", banner.getText().toString());
	}

	@Test
	public void everyThirdOpeningShowsTheInterstitialTenSecondsIn() {
		// Globals is a singleton whose count carries over between openings, so zeroing it makes
		// the third opening the first to show the dialog.
		Globals.getInstance().setAdsTimes(0);
		for (int opening = 1; opening <= 6; opening++) {
			open(0);
			assertFalse(dialogShown(9));
			// Openings 3 and 6 show it between seconds 9 and 10, and openings 1, 2, 4 and 5 show
			// nothing.
			assertEquals(opening % 3 == 0, dialogShown(1));
			// Clears the latest dialog so that the next opening cannot see this one.
			ShadowDialog.reset();
		}
	}

	@Test
	public void valorarOpensTheStorePageOrNothing() {
		Gallery gallery = open(0);
		for (boolean storeApp : new boolean[] {true, false}) {
			// With checks on, startActivity throws when nothing resolves the intent, so the false
			// pass expects Gallery to start nothing.
			shadowOf(gallery.getApplication()).checkActivities(!storeApp);
			shadowOf(gallery).clickMenuItem(R.id.valorar);
			AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
			TextView message = (TextView) dialog.findViewById(android.R.id.message);
			assertTrue(message.getText().toString().startsWith("Tu valoración y comentario"));
			dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = shadowOf(gallery).getNextStartedActivity();
			if (storeApp) {
				assertEquals(Intent.ACTION_VIEW, started.getAction());
				assertEquals("http://play.google.com/store/apps/details?id=com.braderio.unaspasoapaso", started.getDataString());
			} else {
				// This works because getNextStartedActivity already took the first pass's intent
				// off the queue.
				assertNull(started);
			}
		}
	}

	@Test
	public void upGoesBackToTheList() {
		Gallery gallery = open(0);
		// Through ShadowUpActivity, the start of the parent activity is recorded as the next
		// started intent.
		shadowOf(gallery).clickMenuItem(android.R.id.home);
		assertEquals(MainActivity.class.getName(), shadowOf(gallery).getNextStartedActivity().getComponent().getClassName());
	}
}
