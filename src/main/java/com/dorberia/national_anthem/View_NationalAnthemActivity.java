/*
 * Shows one anthem's details for the name held in GlobalVariable. onCreate queries the Anthems
 * table for that name and reads the row's text fields and image name. It then sets the flag
 * drawable and title, and renders the fields as one HTML page in the tv_desc WebView. The name
 * goes into the saved instance state and is restored into GlobalVariable before the query, because
 * static values do not survive the process being killed. The share button sends a store link, Back
 * reopens the list screen, and both request an ad.
 */
package com.dorberia.national_anthem;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.Spanned;
import android.view.Display;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.ToggleButton;

import com.startapp.android.publish.Ad;
import com.startapp.android.publish.AdDisplayListener;
import com.startapp.android.publish.StartAppAd;
import com.startapp.android.publish.banner.Banner;

import java.util.ArrayList;
import java.util.List;

public class View_NationalAnthemActivity extends Activity {

	TextView tv_main_title;
	WebView tv_title, tv_composer, tv_lyricist, tv_adopted, tv_lir, tv_desc;
	ImageView img_flag, img_shadow;
	SQLiteDatabase db = null;
	Cursor cur_anthem;
	ToggleButton img_btn_play;
	String str, str1, str_name;
	String img_name;
	ImageButton imageButtonlink;
	ScrollView scrollView1;
	//////////////////// startapp ////////////////////
	private StartAppAd startAppAd = new StartAppAd(this);
	Spanned s;
	List list, list_imagename, listimage, listname;
	List img_list;
	/**
	 * These hold the trimmed columns of the last row read. If several rows match, later rows
	 * overwrite them, while listimage keeps every row's image name.
	 */
	String str_lyrics, str_inusesince, str_composer, str_lyricist,
			str_title, str_Description, str_image;

	private ArrayList<String> listimgname;

	Typeface typeface;
	int resID;
	List type_list;
	String str_servingsize, str_type, str_song;

	@SuppressWarnings("deprecation")
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.temp);

		//////////////////// startapp ////////////////////

		startAppAd = new StartAppAd(this);
		StartAppAd.init(this, "YOUR_DEVELOPER_ID", "YOUR_APP_ID");

		// Resets the shared operation value to 0 each time this screen is created.
		GlobalVariable.set_op(0);
		////////////////// start add //////////////////
		RelativeLayout mainLayout = findViewById(R.id.rel);
		Banner startAppBanner = new Banner(this);
		RelativeLayout.LayoutParams bannerParameters = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		// The banner is placed below linearLayout1 inside the rel layout.
		bannerParameters.addRule(RelativeLayout.BELOW, R.id.linearLayout1);
		bannerParameters.addRule(RelativeLayout.BELOW, R.id.linearLayout1);

		mainLayout.addView(startAppBanner, bannerParameters);

		img_flag = findViewById(R.id.img_view_flag); // Image view (Top View)
		img_shadow = findViewById(R.id.img_view_flag1);
		imageButtonlink = findViewById(R.id.imageButtonlink); // Link Image Button

		// ///////////////////////////image size adjust

		Display d = getWindowManager().getDefaultDisplay();
		// Display.getHeight is deprecated, which is why onCreate suppresses deprecation warnings.
		int height = d.getHeight();

		ViewGroup.LayoutParams layoutParamsFlag = img_flag.getLayoutParams();
		// The height is scaled to 165/480 of the screen height; multiplying first keeps integer
		// division from giving 0. For example, 1920 * 165 / 480 = 660 px.
		layoutParamsFlag.height = ((height * 165) / 480);

		scrollView1 = findViewById(R.id.scrollView1);
		System.out.println("heihjt..." + layoutParamsFlag.height);
		typeface = Typeface.createFromAsset(getAssets(),
				"fonts/DroidSerif.ttf");

		tv_main_title = findViewById(R.id.tv_main_title); // title of the country

		img_flag = findViewById(R.id.img_view_flag);
		tv_desc = findViewById(R.id.tv_desc);

		tv_main_title.setTypeface(typeface);
		// A new helper is created for each onCreate; the database is closed at the end of
		// onCreate.
		DataBaseHelper dbhelper = new DataBaseHelper(getApplicationContext());

		db = dbhelper.getWritableDatabase();
		// LIKE without % must match the whole name, ignoring ASCII case. The name comes from the
		// grid, so it normally matches one row. After the process was killed, the name comes back
		// from the saved state.
		if (savedInstanceState != null)
			GlobalVariable.setstr_name(savedInstanceState.getString("str_name"));
		cur_anthem = db
				.rawQuery(
						"select * from  Anthems"
								+ " where name like ?",
						new String[] { GlobalVariable.getstr_name() });

		list = new ArrayList<String>();
		img_list = new ArrayList<String>();
		listimage = new ArrayList<String>();
		img_list.clear();
		if (cur_anthem.moveToFirst()) {
			do {
				int name = cur_anthem.getColumnIndex("Name");
				int description = cur_anthem.getColumnIndex("description");
				int title = cur_anthem.getColumnIndex("title");
				int lyricist = cur_anthem.getColumnIndex("lyricist");
				int composer = cur_anthem.getColumnIndex("composer");
				int inusesince = cur_anthem.getColumnIndex("inusesince");
				int lyrics = cur_anthem.getColumnIndex("lyrics");

				// Whitespace is trimmed from each text field before it is displayed.
				str_name = cur_anthem.getString(name).trim();

				str_Description = cur_anthem.getString(description)
						.trim();

				str_title = cur_anthem.getString(title).trim();

				str_lyricist = cur_anthem.getString(lyricist).trim();

				str_composer = cur_anthem.getString(composer).trim();

				str_inusesince = cur_anthem.getString(inusesince)
						.trim();

				str_lyrics = cur_anthem.getString(lyrics)
						.trim();

				int image = cur_anthem.getColumnIndex("Images");

				str_image = cur_anthem.getString(image);
				

				// listimage gets one entry per matched row.
				listimage.add(str_image);
				System.out.println("this is img " + str1);

			} while (cur_anthem.moveToNext());
		}

		// /////////////// IMAGE BUTTON FOR SHARE ////////////////
		imageButtonlink.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {

				try {
					// A plain-text send intent, wrapped in a chooser below so the user picks the
					// app that shares it.
					Intent i = new Intent(Intent.ACTION_SEND);
					i.setType("text/plain");
					final String appname = getResources().getString(
							R.string.app_name);
					final String PACKAGE_NAME = getApplicationContext()
							.getPackageName();
					i.putExtra(Intent.EXTRA_SUBJECT, appname);
					String sAux = "\nLet me recommend you this application\n\n";
					// The message is the app name, a newline, the recommendation line, then the
					// store URL ending in this package's name.
					sAux = appname
							+ "\n"
							+ sAux
							+ "https://play.google.com/store/apps/details?id="
							+ PACKAGE_NAME + "\n\n";
					i.putExtra(Intent.EXTRA_TEXT, sAux);
					// Any exception while building or starting the chooser is caught and ignored,
					// and ad() still runs afterwards.
					startActivity(Intent.createChooser(i, "Share Link"));
				} catch (Exception e) {
				}
				ad();
			}
		});

		tv_main_title.setText(str_name);

		listimgname = new ArrayList<String>();
		listimgname.addAll(listimage);

		// The flag comes from the first row's image name; getIdentifier returns 0 when no drawable
		// has that name.
		int id = getResources().getIdentifier(listimgname.get(0), "drawable",
				getPackageName());
		img_flag.setImageResource(id);
		tv_desc.loadData(str_Description, "text/html", "UTF-8");

		// The null base URL loads the page as inline HTML. Each coloured heading is followed by
		// its raw column text, so markup stored in the table renders and the "\n" separators
		// collapse to whitespace.
		tv_desc.loadDataWithBaseURL(
				null,
				"\n"
						+ "<html><body><b><h1 style=color:rgb(257,173,164);> Description </h1>"
						+ "</b></body></html>" + "\n" + str_Description
						+ "\n"
						+ "<html><body><b><h1 style=color:rgb(243,190,255);> Title"
						+ "</h1></b></body></html>" + "\n" + str_title
						+ "\n"
						+ "<html><body><b><h1 style=color:rgb(227,202,127);> Lyricist"
						+ "</h1></b></body></html>" + str_lyricist + "\n"
						+ "<html><body><b><h1 style=color:rgb(176,195,224);> Composer"
						+ "</h1></b></body></html>" + str_composer + "\n"
						+ "<html><body><b><h1 style=color:rgb(188,209,160);> In use since"
						+ "</h1></b></body></html>" + str_inusesince + "\n"
						+ "<html><body><b><h1 style=color:rgb(198,176,231);>Lyrics"
						+ "</h1></b></body></html>" + str_lyrics,
				"text/html", "utf-8", null);

		// ////////////////// CLOSE SQLITE DATABASE ///////////////
		cur_anthem.close();
		// Both are closed only after every needed value has been copied into fields.
		db.close();
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.view__national_anthem, menu);
		return true;
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Uses the same "str_name" key that onCreate reads, so the query works again after the
		// screen is recreated.
		outState.putString("str_name", GlobalVariable.getstr_name());
	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		// Back finishes this screen, replaces the list screen below it with a fresh one and then
		// requests an ad.
		Intent in = new Intent(View_NationalAnthemActivity.this,
				NationalAnthem_Activity.class);
		in.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
		startActivity(in);
		ad();

	}

	/**
	 * Shows an ad with a listener whose callbacks are all empty; both the share button and Back
	 * call it.
	 */
	public void ad() {

		startAppAd.showAd(new AdDisplayListener() {

			@Override
			public void adHidden(Ad ad) {

			}

			@Override
			public void adDisplayed(Ad ad) {

			}

			@Override
			public void adClicked(Ad ad) {

			}

			@Override
			public void adNotDisplayed(Ad ad) {

			}
		});

	}

	@Override
	public void onPause() {
		super.onPause();
		// Pause and resume are forwarded to StartAppAd after the superclass calls.
		startAppAd.onPause();

	}

	@Override
	public void onResume() {
		super.onResume();
		System.gc();
		startAppAd.onResume();
	}

}
