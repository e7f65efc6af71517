/*
 * Robolectric tests of the anthem detail screen, which they reach through
 * NationalAnthemActivityTest's startApp and openAnthem. They check the share chooser, going back
 * to the grid, and rebuilding the screen from saved state alone.
 */
package com.dorberia.national_anthem;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Instrumentation;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class View_NationalAnthemActivityTest {

	@Test
	public void shareSendsPlayStoreLink() throws Exception {
		View_NationalAnthemActivity detail = NationalAnthemActivityTest
				.openAnthem(NationalAnthemActivityTest.startApp(), 0);
		detail.findViewById(R.id.imageButtonlink).performClick();
		// The share button starts a chooser rather than the send intent itself.
		Intent chooser = shadowOf(detail).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		assertEquals("Share Link", chooser.getStringExtra(Intent.EXTRA_TITLE));
		// The actual plain-text send intent is carried inside the chooser as its EXTRA_INTENT.
		Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, send.getAction());
		assertEquals("text/plain", send.getType());
		assertEquals("National Anthem", send.getStringExtra(Intent.EXTRA_SUBJECT));
		assertTrue(send.getStringExtra(Intent.EXTRA_TEXT)
				.contains("recommend you this application\n\nhttps://play.google.com/store/apps/details?id=com.dorberia.national_anthem"));
	}

	@Test
	public void backReturnsToGrid() throws Exception {
		View_NationalAnthemActivity detail = NationalAnthemActivityTest
				.openAnthem(NationalAnthemActivityTest.startApp(), 1);
		detail.onBackPressed();
		// Back both finishes the detail screen and explicitly starts the grid activity.
		assertTrue(detail.isFinishing());
		assertEquals(NationalAnthem_Activity.class.getName(),
				shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void restoreAfterProcessDeathShowsSameAnthem() throws Exception {
		View_NationalAnthemActivity detail = NationalAnthemActivityTest
				.openAnthem(NationalAnthemActivityTest.startApp(), 3);
		Bundle state = new Bundle();
		// Captures the state the activity saves, as the system does before killing the process.
		new Instrumentation().callActivityOnSaveInstanceState(detail, state);
		// Clears the static name in GlobalVariable, as a new process would. The restored screen
		// can then learn "Japan" only from the bundle.
		GlobalVariable.setstr_name(null);
		View_NationalAnthemActivity restored = Robolectric
				.buildActivity(View_NationalAnthemActivity.class).setup(state).get();
		assertEquals("Japan", ((TextView) restored.findViewById(R.id.tv_main_title)).getText().toString());
	}
}
