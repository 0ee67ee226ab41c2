/*
 * Resolves where cached images and a downloaded upgrade package live on disk, preferring external
 * storage when it is mounted and falling back to app-private storage otherwise. Image files are
 * named by the 16-character MD5 digest of their URL under the directory from getFilePath, so
 * lookup and creation compute the same name. createImageCacheFile downloads through NetUtil only
 * when that file is absent. The package helpers each check the mount state separately, so they
 * address the same file only while that state stays the same between calls.
 */
package com.lornera.elementlib.common;

import android.content.Context;
import android.os.Environment;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;

public class FileUtil{
	public static final String APK_FILE_NAME = "upgrade.apk";
	
	private static final String TAG=FileUtil.class.getSimpleName();
	
	/**
	 * Returns an existing cached file without touching the network; otherwise it creates the
	 * directory and downloads into it. Any exception yields null, and the download itself returns
	 * null when it fails.
	 */
	public static File createImageCacheFile(String imgUrl, Context context, String sdCardPath){
		String fileNmae = MD5.encrypt16(imgUrl);
		try {
			String path = getFilePath(context,sdCardPath);
			File savedImage = new File(path + fileNmae);
			if (savedImage.exists()) {
				return savedImage;
			}
			// FileOutputStream does not create parent directories, so the folder must exist before
			// the download writes into it.
			if (!new File(path).exists()) {
				Log.w("loadImageFromUrl", "mkdirs");
				new File(path).mkdirs();
			}
			return NetUtil.downloadImageFile(context, imgUrl, savedImage);
		} catch (Exception e) {
			Log.e(TAG, " FileUtil createImageCacheFile Exception " + e.getMessage());
			return null;
		}
	}

	public static File findImageFileByPath(String paramPath, Context mContext, String sdCardPath) {
		try {
			String fileName = MD5.encrypt16(paramPath);
			String path = getFilePath(mContext,sdCardPath);
			File obj = new File(path + fileName);
			if (obj.exists()) {
				return obj;
			}
		} catch (Exception e) {
			Log.e(TAG, "findImageFileByPath Exception " + e.getMessage());
		}
		return null;
	}

	/**
	 * sdCardPath is appended with no separator, so callers must pass it with a leading and a
	 * trailing slash. For example "/imgs/" gives "<external>/imgs/", and the digest file name then
	 * lands inside that folder.
	 */
	public static String getFilePath(Context mContext, String sdCardPath) {
		String path = mContext.getCacheDir().getPath() + sdCardPath;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			path = Environment.getExternalStorageDirectory() + sdCardPath;
		}
		return path;
	}
	
	/**
	 * Unlike getFilePath, this adds slashes around sdCardPath and an "apk" subfolder, so "app"
	 * becomes "<external>/app/apk/upgrade.apk". Without mounted storage the file is in the app's
	 * private files directory.
	 */
	public static File getApkFile(Context context, String sdCardPath){
		File file = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String path = Environment.getExternalStorageDirectory()
					+ "/" + sdCardPath + "/" + "apk" +"/";
			if (!new File(path).exists()) {
				Log.w("getApkFile", "mkdirs");
				new File(path).mkdirs();
			}
			file = new File(path + FileUtil.APK_FILE_NAME);
		} else {
			file = context.getFileStreamPath(FileUtil.APK_FILE_NAME);
		}
		return file;
	}
	
	public static FileOutputStream getApkFileOutput(Context context, String sdCardPath) throws Exception{
		FileOutputStream fileOutputStream = null;
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			fileOutputStream = new FileOutputStream(getApkFile(context, sdCardPath));
		} else {
			// Opening by bare name writes into the same private files directory that getApkFile's
			// fallback points to.
			fileOutputStream = context.openFileOutput(
					FileUtil.APK_FILE_NAME, Context.MODE_WORLD_READABLE);
		}
		
		return fileOutputStream;
	}
	
	/**
	 * Rebuilds the path that getApkFile uses instead of calling it, so deleting never creates the
	 * directory.
	 */
	public static void deleteApkFile(Context context, String sdCardPath){
		if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
			String path = Environment.getExternalStorageDirectory()+ "/" + sdCardPath + "/" + "apk" +"/";
			File file = new File(path + FileUtil.APK_FILE_NAME);
			if(file.exists()) file.delete();
		} else {
			context.deleteFile(FileUtil.APK_FILE_NAME);
		}
	}
	
}
