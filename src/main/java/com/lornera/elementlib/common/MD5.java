/*
 * Hashes a string's UTF-8 bytes with MD5 into lowercase hex, either all 32 characters or the
 * middle 16. Both methods return an empty string if anything fails.
 */
package com.lornera.elementlib.common;

import java.security.MessageDigest;

public class MD5 {

	private static final String TAG = MD5.class.getSimpleName();
	
	public static String encrypt32(String str){
		try{
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			byte[] tempChs = str.getBytes("UTF-8");
			byte[] bs = messageDigest.digest(tempChs);
			StringBuffer sb = new StringBuffer();
			int byte0;
			for(int i=0; i<bs.length; i++){
				byte0 = bs[i] & 0xff;
				// Pads bytes below 0x10, for example 0x0a becomes "0a", so the result is always 32
				// characters.
				if(byte0<0x10) sb.append("0");
				sb.append(Integer.toHexString(byte0));
			}
			return sb.toString();
			
		}catch(Exception e){
			LogTool.e(TAG, e);
			return "";
		}
	}
	
	public static String encrypt16(String str){
		try{
			// Keeps characters 8 to 23, which are the middle 8 bytes of the digest.
			return encrypt32(str).substring(8, 24);
			
		}catch(Exception e){
			LogTool.e(TAG, e);
			return "";
		}
	}
}
