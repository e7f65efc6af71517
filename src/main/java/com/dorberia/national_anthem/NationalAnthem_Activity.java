/*
 * Shows a grid of country names with flag images read from the Anthems table, and lets the user
 * filter it by name. get_record fills the parallel lists list (names) and img_list (drawable
 * names) from the database, and prepareList turns them into a new GridviewAdapter; the two must
 * run in that order. A LIKE filter applies only while search is true. Tapping a cell stores its
 * text in GlobalVariable and opens View_NationalAnthemActivity. StartAppAd shows an ad and a
 * bottom banner, and the activity forwards its pause and resume to it.
 */
package com.dorberia.national_anthem;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.KeyEvent;
import android.view.Menu;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class NationalAnthem_Activity extends Activity {

	/**
	 * Hold the current row's name and image values while get_record loops over the cursor.
	 */
	String str, str1;
	AutoCompleteTextView edit_search;
	Cursor cur_anthems;
	GridviewAdapter mAdapter;
	private GridView gridView;
	/**
	 * list holds the names from the latest query, in cursor order.
	 */
	List list, listname;
	SQLiteDatabase db = null;
	String Table_name;
	String[] array_anthems, array_anthems_imgname;
	String str_name;
	/**
	 * Switches get_record between the full query and the filtered one; the search button sets it
	 * only around its two calls, so any other reload stays unfiltered.
	 */
	Boolean search = false; // for search
	ImageView im;
	ImageView imageflag;
	String str_image;
	List list_imagename, listimage;
	/**
	 * Parallel to list: index i in both lists comes from the same row.
	 */
	List img_list;
	private ArrayList<String> listimgname;
	private ArrayList<Integer> listFlag;
	private ArrayList<Integer> listsrno;
	private ArrayList<String> listCountry;
	TextView tv;
	Button img_btn_search;
	Cursor cur_Flag;
	GridView gridview;
	String img_name;
	List type_list;
	Typeface typeface;
	String str_type;
	//////////////////////////// startapp
	private StartAppAd startAppAd = new StartAppAd(this);

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_national_anthem_);

		//////////////////////////// startapp

		startAppAd = new StartAppAd(this);

		// Show an ad
		startAppAd.showAd();

		// Loading a new ad into cache
		startAppAd.loadAd();
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");
		RelativeLayout mainLayout = findViewById(R.id.rel);
		Banner startAppBanner = new Banner(this);
		// The banner wraps its content and is pinned to the bottom of the rel layout.
		RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		bannerParameters.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
		mainLayout.addView(startAppBanner, bannerParameters);
		Log.d("AddLoad", "add");

		// Loaded once here, then applied to the search field, the title and the empty-list view.
		typeface = Typeface.createFromAsset(getAssets(), "fonts/DroidSerif.ttf");

		gridview = findViewById(R.id.gridView1);
		img_btn_search = findViewById(R.id.img_btn_search);

		edit_search = findViewById(R.id.edit_search);
		// Keeps the keyboard hidden at launch; the focus listener below switches it between
		// visible and hidden afterwards.
		getWindow().setSoftInputMode(
				WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
		edit_search.setTypeface(typeface);

		tv = findViewById(R.id.tv_name);
		tv.setTypeface(typeface);
		listCountry = new ArrayList<String>();

		// Must be set before get_record, because the query text is built by concatenating it.
		Table_name = "Anthems";
		////////////////// call record / data
		get_record();

		prepareList();

		// ///////////////////// set adpater to auto complete
		ArrayAdapter<String> arrayAdapter = new ArrayAdapter<String>(this,
				android.R.layout.simple_dropdown_item_1line, list);
		edit_search.setAdapter(arrayAdapter);

		///////////////// search functionaliy
		img_btn_search.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				// /// close keyboard
				InputMethodManager imm = (InputMethodManager) getSystemService(
						Context.INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(edit_search.getWindowToken(), 0);

				// For example, typing "ind" makes get_record bind "%ind%", which matches any name
				// containing "ind".
				search = true;
				get_record();
				prepareList();
				search = false;
			}

		});

		// ///////// show the keyboard while the search field has focus
		edit_search.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					getWindow()
							.setSoftInputMode(
									WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
				} else if (!hasFocus) {
					getWindow()
							.setSoftInputMode(
									WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
				}
			}
		});

		gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {

				Intent i = new Intent(NationalAnthem_Activity.this,
						View_NationalAnthemActivity.class);
				// The adapter's item is turned into text by string concatenation, so null would
				// become "null". It is stored before the detail screen starts, because that screen
				// reads it in onCreate.
				GlobalVariable.setstr_name(gridview.getItemAtPosition(position)
						+ "");
				startActivityForResult(i, 1);
				// Clears the search text once the detail screen has been launched.
				edit_search.setText("");
			}
		});

	}

	// /////////////////////////// get all recrds from db
	public void get_record() {
		// Each call opens a new helper and database; both the cursor and the database are closed
		// at the end of the method.
		DataBaseHelper	dbhelper	=	new DataBaseHelper(getApplicationContext());
			db	=	dbhelper.getWritableDatabase();
		
		// The user's text goes in as a bound parameter wrapped in %, so it becomes a substring
		// match; SQLite's LIKE ignores ASCII case.
		if (search)
			cur_anthems = db
					.rawQuery(
							"select * from " + " " + Table_name + " where "
									+ " " + "name like ?",
							new String[] { "%"
									+ edit_search.getText().toString() + "%" });
		else
			cur_anthems = db
					.rawQuery("select * from  " + Table_name, null);
		array_anthems = new String[cur_anthems.getCount()];
		list = new ArrayList<String>();
		img_list = new ArrayList<String>();

		img_list.clear();

		// On an empty result moveToFirst is false and both lists stay empty, so the grid shows its
		// empty view.
		if (cur_anthems.moveToFirst()) {
			do {
				// Columns are found by name; getColumnIndex returns -1 when a column is missing.
				int contentTitleColumn = cur_anthems
						.getColumnIndex("Name");

				int img = cur_anthems.getColumnIndex("Images");

				// Name and Images are not null in the table, so each row gives both.
				str = cur_anthems.getString(contentTitleColumn);

				str1 = cur_anthems.getString(img);

				list.add(str);
				img_list.add(str1);
			} while (cur_anthems.moveToNext());
		}
		// The cursor is closed before the database.
		cur_anthems.close();

		db.close();
	}

	/**
	 * Rebuilds the grid from list and img_list, so it must follow get_record.
	 */
	public void prepareList() {

		// listCountry is reused, so it is cleared first to keep earlier results from piling up.
		listCountry.clear();
		System.out.println("size of List before  " + list.size());
		listCountry.addAll(list);

		for (int i = 0; i < list.size(); i++)

		{
		}

		listFlag = new ArrayList<Integer>();
		listFlag.clear();

		listimgname = new ArrayList<String>();
		listimgname.removeAll(img_list);
		listimgname.addAll(img_list);

		System.out.println("size of img " + img_list.size());

		// Maps each image name to a drawable id by resource name; getIdentifier gives 0 when no
		// drawable has that name. listFlag[j] matches listCountry[j].
		for (int j = 0; j < img_list.size(); j++) {
			int id = getResources().getIdentifier(listimgname.get(j),
					"drawable", getPackageName());
			listFlag.add(id);

		}

		// A new adapter on each call replaces the grid's previous one.
		mAdapter = new GridviewAdapter(this, listCountry, listFlag);
		gridView = findViewById(R.id.gridView1);

		gridView.setAdapter(mAdapter);
		// The empty view shows whenever the adapter has no items, for example after a search that
		// matches nothing.
		gridView.setEmptyView(findViewById(R.id.empty_list_view));
		TextView tv = findViewById(R.id.empty_list_view);
		tv.setTypeface(typeface);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.national_anthem_, menu);
		return true;
	}

	@Override
	public void onBackPressed() {

		super.onBackPressed();
		// Runs after super.onBackPressed, so the field is cleared while the activity is finishing.
		edit_search.setText("");

	}

	@Override
	protected void onResume() {
		super.onResume();
		startAppAd.onResume();

	}

	
	@Override
	protected void onPause() {
	
		super.onPause();
		startAppAd.onPause();
	}

	
	// /////////////////// CATCH BACK BUTTON
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {

		// Back opens an exit confirmation and consumes the key, so the screen stays open until Yes.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			AlertDialog.Builder aB = new AlertDialog.Builder(this);

			aB.setTitle(getResources().getString(R.string.app_name));
			aB.setMessage("Do You Want To Exit From Application?");

			aB.setPositiveButton("Yes", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {

					// Yes finishes the activity and then ends the process, which also drops the
					// static GlobalVariable values.
					finish();

					System.exit(0);

				}
			});

			// No has an empty handler: the dialog closes and the list stays open.
			aB.setNegativeButton("No", new DialogInterface.OnClickListener() {

				public void onClick(DialogInterface dialog, int which) {
				}
			});

			aB.show();
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

}
