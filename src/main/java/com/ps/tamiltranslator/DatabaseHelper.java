/*
 * Opens the app's SQLite database and creates its single LANGUAGE table the first time the
 * database file is made.
 */
package com.ps.tamiltranslator;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.util.Log;

public class DatabaseHelper extends SQLiteOpenHelper
{
	/**
	 * A fixed file name and version; the one-argument constructor always uses these two values.
	 */
	private static final String DATABASE_NAME = "LANDUAGE_DATABASE.db";
	private static final int DATABASE_VERSION = 1;
	private Context ctx = null;
	
	public DatabaseHelper(Context context, String name, SQLiteDatabase.CursorFactory factory,int version) 
	{
		super(context, name, factory, version);
	}
	
	public DatabaseHelper(Context ctx)
	{
		this(ctx, DATABASE_NAME, null,DATABASE_VERSION);
		this.ctx = ctx;
	}
	
	@Override
	public void onCreate(SQLiteDatabase db) 
	{
		// Create table here
		Log.i("Database", "inside onCreate");
		// CODE is the primary key, so each language code of up to three characters appears at most
		// once. MainActivity filters DOWNLOAD_STATUS against "0".
		db.execSQL("CREATE TABLE LANGUAGE(NAME VARCHAR(50),CODE VARCHAR(3) PRIMARY KEY, URL VARCHAR(200), DOWNLOAD_STATUS INT, FILE_NAME VARCHAR(200));");
	}

	/**
	 * Raising DATABASE_VERSION routes existing databases here, and since the method does nothing,
	 * their table is left as it was.
	 */
	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) 
	{
		
	}
}
