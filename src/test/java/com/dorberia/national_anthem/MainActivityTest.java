/*
 * Checks how a touch is shared between MainActivity's two scrollable text views and the scroll
 * view around them. A press on either text must stop its parent from intercepting the gesture. A
 * later move on the outer page must let the parent intercept again.
 */
package com.dorberia.national_anthem;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	/** ViewGroup.FLAG_DISALLOW_INTERCEPT, set by requestDisallowInterceptTouchEvent(true). */
	private static boolean disallowsIntercept(Object parent) {
		// Reads the private flags field by reflection because ViewGroup has no public getter for
		// this bit.
		return (ReflectionHelpers.<Integer>getField(parent, "mGroupFlags") & 0x80000) != 0;
	}

	@Test
	public void touchingTextKeepsGestureAndTouchingPageGivesItBack() {
		MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
		View page = activity.findViewById(R.id.scrollView1);
		for (int id : new int[] { R.id.textView1, R.id.textView2 }) {
			TextView text = activity.findViewById(id);
			// Confirms that the text has more content below, so it has something of its own to
			// scroll.
			assertTrue(text.canScrollVertically(1));
			text.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
			assertTrue(disallowsIntercept(text.getParent()));
			// The move goes to the page, not the text, so the page itself must clear the flag.
			page.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 5, 5, 0));
			assertFalse(disallowsIntercept(text.getParent()));
		}
	}
}
