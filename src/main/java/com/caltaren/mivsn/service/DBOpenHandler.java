/*
 * Creates and versions the local SQLite database mivsn.db through SQLiteOpenHelper. onCreate
 * builds table_news and then calls onUpgrade, which steps one version at a time from the old
 * version to the new one.
 */
package com.caltaren.mivsn.service;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 创建数据库
 */
public class DBOpenHandler extends SQLiteOpenHelper {

	private static final String DATABASE_NAME = "mivsn.db";
	
	public DBOpenHandler(Context context) {
		super(context, DATABASE_NAME, null, 1);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {

		// create news table
		db.execSQL("CREATE TABLE table_news ("
				+ "id INTEGER primary key autoincrement, "
				+ "title VARCHAR(100), " + "issueTime VARCHAR(20), "
				+ "type INTEGER, " + "iconPath VARCHAR(300), "
				+ "htmlPath VARCHAR(300));");

		// 此处调用一次onUpgrade (首次安装)
		onUpgrade(db, 1, 1);
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {

		int version = oldVersion;
		// 按版本号逐级升级
		while (version < newVersion) {
			// From 1 to 3 the loop runs the version-2 step and then the version-3 step. The call
			// from onCreate with 1 and 1 runs no step.
			switch (version) {
			case 1:
				upgradeToVersion2(db);
				break;
			case 2:
				upgradeToVersion3(db);
				break;
			}
			version++;
		}
	}

	private void upgradeToVersion2(SQLiteDatabase db) {

	}

	private void upgradeToVersion3(SQLiteDatabase db) {

	}

}
