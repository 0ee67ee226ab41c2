/*
 * Encrypts and decrypts message strings with AES in ECB mode with PKCS5 padding, carrying the
 * ciphertext as Base64 text. Both directions derive the same key by hashing KEY with MD5. The two
 * methods therefore only round-trip with each other or with a peer that uses the same key and
 * transformation. Errors are logged and turned into a null result rather than thrown.
 */
package com.lornera.elementlib.common;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 请求/响应报文的加解密（needEncrypting 的请求使用）：AES/ECB/PKCS5Padding，密钥为 KEY 的 MD5，
 * 密文以 Base64 传输。服务器端须使用同一算法与密钥。
 */
public class CipherTool {

	private static final String TAG = CipherTool.class.getSimpleName();
	private static final String KEY = "elementlib";
	private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

	private static SecretKeySpec getKey() throws Exception {
		// MD5 always yields 16 bytes, so the key is always AES-128.
		byte[] key = MessageDigest.getInstance("MD5").digest(KEY.getBytes("UTF-8"));
		return new SecretKeySpec(key, "AES");
	}

	/**
	 * 加密：明文 -> Base64 密文；出错时返回 null
	 */
	public static String getCipherString(String origin) {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.ENCRYPT_MODE, getKey());
			// A null origin throws inside the try and ends in a null return.
			byte[] bytes = cipher.doFinal(origin.getBytes("UTF-8"));
			// NO_WRAP keeps the output on one line, and decoding with DEFAULT accepts that form.
			return android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP);
		} catch (Exception e) {
			LogTool.e(TAG, e);
			return null;
		}
	}

	/**
	 * 解密：Base64 密文 -> 明文；出错时返回 null
	 */
	public static String getOriginString(String cipherString) {
		try {
			Cipher cipher = Cipher.getInstance(TRANSFORMATION);
			cipher.init(Cipher.DECRYPT_MODE, getKey());
			byte[] bytes = cipher.doFinal(Base64.decode(cipherString));
			return new String(bytes, "UTF-8");
		} catch (Exception e) {
			LogTool.e(TAG, e);
			return null;
		}
	}
}
