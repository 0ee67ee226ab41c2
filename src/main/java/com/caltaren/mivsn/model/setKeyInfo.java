/*
 * Serializable holder for one key-info string, set by the constructor or the setter and read back
 * unchanged by the getter.
 */
package com.caltaren.mivsn.model;

import java.io.Serializable;

public class setKeyInfo implements Serializable{
	
	/**
	 * keyinfo数据实体
	 */
	private static final long serialVersionUID = -8590311179021386118L;
	
	   //成员变量
	private String setkeyinfo;
	

	//构造函数
	public setKeyInfo(){
         super();
	}
	
	public setKeyInfo(String keyinfo){
	     super();
		 setkeyinfo = keyinfo;
	}

	//各种get方法
	public String getsetKeyInfo(){
         return setkeyinfo;
	}
	
	//各种set方法
	public void setsetKeyInfo(String keyinfo){
		 setkeyinfo = keyinfo;
	}
	
	
}
