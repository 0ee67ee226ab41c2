/*
 * Serializable record pairing two int ids with two file names and a display name.
 */
package com.caltaren.mivsn.entity;

import java.io.Serializable;

public class TexiaoEntity implements Serializable{

	public int idbin;
	public int idmp3;
	
	
	public String binName;
	public String mp3Name;
	public String disName;
	
	private static final long serialVersionUID = -620556717059891836L;
}
