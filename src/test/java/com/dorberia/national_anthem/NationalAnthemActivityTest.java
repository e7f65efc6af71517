/*
 * Robolectric tests that start the app from its manifest launcher entry and drive the anthem grid.
 * They cover the grid's contents, the search filter, the exit dialog and the step from a tapped
 * cell to the detail screen. startApp and openAnthem are shared with the detail-screen tests,
 * which call them in that order to reach a given anthem.
 */
package com.dorberia.national_anthem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.WebView;
import android.widget.AutoCompleteTextView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NationalAnthemActivityTest {

	/** Starts the app as Android does: the launcher entry of the manifest, through the package manager. */
	static Activity startApp() throws Exception {
		Context context = RuntimeEnvironment.getApplication();
		Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
		// Takes the class from the resolved launch intent, so the test follows the manifest
		// instead of naming an activity.
		Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName())
				.asSubclass(Activity.class);
		// setup() takes the activity through create, start and resume, so the views are ready to
		// query.
		return Robolectric.buildActivity(launcher, launch).setup().get();
	}

	/** Taps the grid cell at position and opens the detail screen from the intent that the tap started. */
	static View_NationalAnthemActivity openAnthem(Activity grid, int position) {
		GridView gridView = grid.findViewById(R.id.gridView1);
		// Passes the position as the id too, matching GridviewAdapter.getItemId, which returns the
		// position.
		gridView.performItemClick(gridView.getAdapter().getView(position, null, gridView), position, position);
		// Robolectric records a started intent instead of launching it. The detail activity is
		// therefore built by hand from that intent, so it receives the same extras.
		Intent started = shadowOf(grid).getNextStartedActivity();
		assertEquals(View_NationalAnthemActivity.class.getName(), started.getComponent().getClassName());
		return Robolectric.buildActivity(View_NationalAnthemActivity.class, started).setup().get();
	}

	@Test
	public void launcherOpensGridOfAnthems() throws Exception {
		Activity activity = startApp();
		assertTrue(activity instanceof NationalAnthem_Activity);
		assertTrue(RuntimeEnvironment.getApplication() instanceof GlobalVariable);
		GridView gridView = activity.findViewById(R.id.gridView1);
		// Six anthems in the unfiltered grid; the search box's suggestion adapter holds the same
		// six names.
		assertEquals(6, gridView.getCount());
		View cell = gridView.getAdapter().getView(0, null, gridView);
		assertEquals("India", ((TextView) cell.findViewById(R.id.tv_country)).getText().toString());
		ImageView flag = cell.findViewById(R.id.img_flag);
		assertEquals(R.drawable.india, shadowOf(flag.getDrawable()).getCreatedFromResId());
		AutoCompleteTextView search = activity.findViewById(R.id.edit_search);
		assertEquals(6, search.getAdapter().getCount());
	}

	@Test
	public void searchKeepsNamesContainingTextIgnoringCase() throws Exception {
		Activity activity = startApp();
		AutoCompleteTextView search = activity.findViewById(R.id.edit_search);
		GridView gridView = activity.findViewById(R.id.gridView1);
		View emptyView = activity.findViewById(R.id.empty_list_view);

		// Mixed case still matches only "United States", which shows the filter ignores case and
		// matches substrings. The filter runs on the button click, not while typing.
		search.setText("sTaTeS");
		activity.findViewById(R.id.img_btn_search).performClick();
		assertEquals(1, gridView.getCount());
		assertEquals("United States", gridView.getItemAtPosition(0));
		assertEquals(View.GONE, emptyView.getVisibility());

		// A query with no match leaves an empty grid, and the empty view takes its place.
		search.setText("xyz");
		activity.findViewById(R.id.img_btn_search).performClick();
		assertEquals(0, gridView.getCount());
		assertEquals(View.VISIBLE, emptyView.getVisibility());

		// An empty query matches every name, so all six return.
		search.setText("");
		activity.findViewById(R.id.img_btn_search).performClick();
		assertEquals(6, gridView.getCount());
	}

	@Test
	public void backAsksToExitAndNoStays() throws Exception {
		Activity activity = startApp();
		// Both the down and the up event are sent, as a real key press delivers them.
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		assertFalse(activity.isFinishing());
		assertEquals("National Anthem", shadowOf(dialog).getTitle().toString());
		assertEquals("Do You Want To Exit From Application?", shadowOf(dialog).getMessage().toString());
		assertEquals("Yes", dialog.getButton(DialogInterface.BUTTON_POSITIVE).getText().toString());
		dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
		// Runs pending main-thread work so the dismissal has happened before the check.
		ShadowLooper.idleMainLooper();
		assertFalse(dialog.isShowing());
		assertFalse(activity.isFinishing());
	}

	@Test
	public void tapOnCellOpensThatAnthem() throws Exception {
		Activity grid = startApp();
		AutoCompleteTextView search = grid.findViewById(R.id.edit_search);
		// The text is typed but the search button is not pressed, so the grid is still unfiltered
		// and position 3 is Japan.
		search.setText("Ja");
		View_NationalAnthemActivity detail = openAnthem(grid, 3);
		// Opening an anthem is expected to clear the search box.
		assertEquals("", search.getText().toString());

		assertEquals("Japan", ((TextView) detail.findViewById(R.id.tv_main_title)).getText().toString());
		ImageView flag = detail.findViewById(R.id.img_view_flag);
		assertEquals(R.drawable.japan, shadowOf(flag.getDrawable()).getCreatedFromResId());
		int height = detail.getWindowManager().getDefaultDisplay().getHeight();
		// Flag height is a share of the display height with integer division. For example, an
		// 800-pixel display gives 800 * 165 / 480 = 275.
		assertEquals(height * 165 / 480, flag.getLayoutParams().height);

		WebView page = detail.findViewById(R.id.tv_desc);
		String html = shadowOf(page).getLastLoadDataWithBaseURL().data;
		int at = 0;
		for (String part : new String[] { "Description", "takes its words from a classical waka poem",
				"Title", "Kimigayo", "Lyricist", "Anonymous", "Composer", "Hiroaki Hayashi",
				"In use since", "1880", "Lyrics", "Kimigayo wa chiyo ni yachiyo ni" }) {
			// Each search starts where the last match was found, so the parts must appear in this
			// order. The failure message names the part that was missing.
			at = html.indexOf(part, at);
			assertTrue(part, at >= 0);
		}
	}
}
