/*
 * Static helpers around the app's storage: hasFiles and deleteFiles scan only the top level of
 * Context.getCacheDir(), checking or removing regular files and leaving subdirectories and their
 * contents alone, while getPicFromBase64 writes decoded Base64 bytes to a named private file. Each
 * method catches its own exceptions and only logs them, so callers get no failure signal.
 */
package com.lornera.elementlib.common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class CacheUtil {
    /**
     * 标签
     */
	private static final String TAG = "CacheUtil";
    
    /**
     * 
     * Title: hasFiles
     * <p>Description: 判断当前文件夹下是否含有文件</p>
     * @param context
     * @return
     */
    public static boolean hasFiles(Context context){
        boolean hasFiles = false;
        try {
			String filePath = context.getCacheDir().getPath();
			File file = new File(filePath);
			// listFiles returns null when the path is not a readable directory, which counts as no
			// files.
			File[] tempList = file.listFiles();
			if (tempList == null) {
				return hasFiles;
			} else {
				for (int i = 0; i < tempList.length; i++) {
					// A cache directory holding only subfolders reports false; the first regular
					// file ends the scan with true.
					if (tempList[i].isDirectory()) {
						System.out.println(tempList[i].getName());
						continue;
					}
					hasFiles = true;
					break;
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "CacheUtil getPicFromBase64 Exception ---> " + e.toString());
			e.printStackTrace();
		}
        
        return hasFiles;
    }
    
    /**
     * 
     * Title: deleteFiles
     * <p>Description: 删除该目录下的文件</p>
     * @param context
     */
    public static void deleteFiles(Context context){
        try {
			String filePath = context.getCacheDir().getPath();
			File file = new File(filePath);
			File[] tempList = file.listFiles();
			if (tempList == null) {
				return ;
			} else {
				for (int i = 0; i < tempList.length; i++) {
					if (!tempList[i].isDirectory()) {
						// The delete result is not checked, so a file that cannot be removed stays
						// and the loop moves on.
						tempList[i].delete();
					}
					System.out.println(tempList[i].getName());
				}
			}
		} catch (Exception e) {
			Log.e(TAG, "CacheUtil getPicFromBase64 Exception ---> " + e.toString());
			e.printStackTrace();
		}
   
    }

	/**
	 * 
	 * @Title: getPicFromBase64 
	 * @Description: 将图片的base64字符串转化成图片文件并存储缓存在本地
	 * @param context 
	 * @param reString	base64字节码
	 * @param fileName	需要生成的文件名
	 * @return void
	 */
	public static void getPicFromBase64(Context context, String reString, String fileName) {
		FileOutputStream fos = null;
		try {
			byte[] buffer = Base64.decode(reString);
			// openFileOutput writes into the app's files directory, not the cache directory, so
			// these files are outside what hasFiles and deleteFiles scan; MODE_PRIVATE replaces an
			// existing file of the same name.
			fos = context.openFileOutput(fileName, Context.MODE_PRIVATE);
			fos.write(buffer);
			fos.close();
		} catch (Exception e) {
			Log.e(TAG, "CacheUtil getPicFromBase64 Exception ---> " + e.toString());
			e.printStackTrace();
		} finally {
			// This close covers the case where the write threw after the stream opened; after a
			// normal run the stream is already closed.
			if (fos != null) {
				try {
					fos.close();
				} catch (IOException e) {
					Log.e(TAG, "CacheUtil getPicFromBase64 close FileOoutPutStream Exception ---> " + e.toString());
					e.printStackTrace();
				}
			}
		}
	}
}
