/*
 * Builds the SQLite anthem database once, in onCreate, which SQLiteOpenHelper calls only when the
 * file does not yet exist. The header line of the asset gives the column names and each later line
 * becomes one inserted row. onUpgrade is empty, so the version-1 schema is the only one.
 */
package com.dorberia.national_anthem;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;

/**
 * Opens the anthem database. On first use it makes the Anthems table and fills it from
 * assets/anthems.tsv, one row a line, whose first line names the columns.
 */
public class DataBaseHelper extends SQLiteOpenHelper {

	/**
	 * Kept so that onCreate, which runs later on first database access, can open the assets.
	 */
	private Context context;

	public DataBaseHelper(Context context) {
		super(context, "anthems.db", null, 1);
		this.context = context;
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
		db.execSQL("create table Anthems (Name text not null, Images text not null, description text, title text, lyricist text, composer text, inusesince text, lyrics text)");
		try {
			BufferedReader in = new BufferedReader(new InputStreamReader(
					context.getAssets().open("anthems.tsv"), "UTF-8"));
			// Header names become ContentValues keys, so each one must match a column of the
			// Anthems table, or the insert fails.
			String[] columns = in.readLine().split("\t");
			String line;
			while ((line = in.readLine()) != null) {
				String[] fields = line.split("\t");
				ContentValues values = new ContentValues();
				// Each data line needs a value for every header column. Because split drops
				// trailing empty strings, the last fields of a line cannot be left empty.
				for (int i = 0; i < columns.length; i++)
					values.put(columns[i], fields[i]);
				db.insertOrThrow("Anthems", null, values);
			}
			in.close();
		} catch (IOException e) {
			// onCreate cannot throw checked exceptions, so a read failure is rethrown unchecked
			// and aborts creation.
			throw new RuntimeException(e);
		}
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
