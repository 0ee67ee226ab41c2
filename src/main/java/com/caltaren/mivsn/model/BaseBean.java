/*
 * Serializable base for model beans, with static helpers that read one named field from a
 * JSONObject and fall back to a fixed value when the key is absent.
 */
package com.caltaren.mivsn.model;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;

public class BaseBean implements Serializable{
	
	/**
	 * 注释：每个model的unique标识
	 */
	private static final long serialVersionUID = 8210283106026952335L;
	
    public BaseBean() {
		
	}
    
    //各种帮助方法，返回json数据：
    public static String getString(JSONObject json, String name) throws JSONException {
        // Gives null both when the key is missing and when its text is exactly null.
        return ((!json.has(name)) || json.getString(name).equals("null")) ? null : json.getString(name);
    }

    public static Integer getInt(JSONObject json, String name) throws JSONException {
        // A missing key gives -1 here and in the two helpers below (getDouble widens it to -1.0);
        // a present but non-numeric value throws JSONException.
        return json.has(name) ? json.getInt(name) : -1;
    }

    public static Long getLong(JSONObject json, String name) throws JSONException {
        return json.has(name) ? json.getLong(name) : -1;
    }
    
    public static Double getDouble(JSONObject json, String name) throws JSONException {
        return json.has(name) ? json.getDouble(name) : -1;
    }

		
}
