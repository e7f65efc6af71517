package com.dorberia.national_anthem;

import android.app.Activity;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.Menu;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ScrollView;
import android.widget.TextView;

public class MainActivity extends Activity {

	ScrollView scrollView1;
	TextView tv, tv1;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.t);
		
		scrollView1 = findViewById(R.id.scrollView1);
		
		tv=findViewById(R.id.textView1);
		tv.setMovementMethod(new ScrollingMovementMethod());
		tv1=findViewById(R.id.textView2);
		tv1.setMovementMethod(new ScrollingMovementMethod());
		
		// Touching the outer scroll view lets each text's parent intercept gestures again, so the
		// page scrolls after a text was touched.
		scrollView1.setOnTouchListener(new View.OnTouchListener() {

	        public boolean onTouch(View v, MotionEvent event) {
	    		Log.v("PARENT", "PARENT TOUCH");
	    		findViewById(R.id.textView1).getParent().requestDisallowInterceptTouchEvent(false);
	    		findViewById(R.id.textView2).getParent().requestDisallowInterceptTouchEvent(false);
	            return false;
	        }
	    });

		// Touching a text stops its parent from taking the gesture, so the text scrolls itself.
		// Returning false still lets the text handle the event.
		tv.setOnTouchListener(new View.OnTouchListener() {

	        public boolean onTouch(View v, MotionEvent event) {
	    		Log.v("TextView", "CHILD TOUCH");
	    		// Disallow the touch request for parent scroll on touch of child view
	    		v.getParent().requestDisallowInterceptTouchEvent(true);
	            return false;
	        }
	    });

		tv1.setOnTouchListener(new View.OnTouchListener() {

	        public boolean onTouch(View v, MotionEvent event) {
	    		Log.v("TextView11", "CHILD TOUCH");
	    		// Disallow the touch request for parent scroll on touch of child view
	    		v.getParent().requestDisallowInterceptTouchEvent(true);
	            return false;
	        }
	    });

	}
	

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		return true;
	}

}
