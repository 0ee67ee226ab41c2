/*
 * Column names, database name and version, and the create statement for the single news table.
 */
package com.caltaren.mivsn.constants;

public class DbConstant {
	
	public static final String COMMON_ID = "id";
	public static final String TITLE = "title";			// 标题
	public static final String ISSUETIME = "issueTime";	// 日期
	public static final String TYPE = "type";			// 类型
	public static final String ICONPATH = "iconPath";	// ICON图片
	public static final String HTMLPATH = "htmlPath";	// HTML
	
	public static final String DATABASE_NAME = "mivsn.db";
	public static final int DATABASE_VERSION = 1;
	
	public static final String TABLE_NEW_NAME = "table_news";
	
	
	
	/**
	 * Built from the column constants, giving "CREATE TABLE table_news (id INTEGER primary key
	 * autoincrement, title VARCHAR(100), ...);". Renaming a constant therefore changes the schema
	 * too.
	 */
	public static final String CREATE_TABLE_NEWS = 
			"CREATE TABLE " + TABLE_NEW_NAME + " ("+
					COMMON_ID + " INTEGER primary key autoincrement, " +
					TITLE + " VARCHAR(100), " +
					ISSUETIME + " VARCHAR(20), " +
					TYPE + " INTEGER, " +
					ICONPATH + " VARCHAR(300), " +
					HTMLPATH + " VARCHAR(300)" +
					
			");";
	
}
