/*
 * Keeps an in-memory map from integer keys to file paths and deletes the matching files when
 * entries are replaced, removed or cleared. The map is a static field shared by all instances, and
 * each construction swaps in a new empty map, dropping earlier entries without deleting their
 * files. Each method that reads or changes entries locks on the map object. Deletion for replaced
 * entries and for clearCache runs on new threads, so those calls return before the files are gone.
 */
package com.lornera.elementlib.common;

import android.content.Context;
import android.util.Log;

import java.io.File;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class CacheHelper {
	private final String TAG = "CacheHelper";
	public static Map<Integer, String> cache;
	private Context context;
	
	public CacheHelper(Context context) {
		this.context = context;
		cache = new HashMap<Integer, String>();
	}
	
	/**
	 * 创建一个缓存
	 * @param key 缓存映射的唯一标识，int型数值
	 * @param value 缓存文件所在路径文件名
	 */
	public void createCache(final int key, final String value) {
		Log.i("devlog", "------ createCache -------");
		synchronized (cache) {
			// If a key already has a different path, its old file is deleted on a separate thread
			// before the new path is stored.
			if (!cache.isEmpty() && cache.get(key) != null && !cache.get(key).equals(value)) {
				// The old path is read before put overwrites it, because the thread only runs
				// after this method returns.
				final String lastPath = cache.get(key);
				new Thread() {
					public void run() {
						Log.i("devlog_CacheHelper", "cache中已经存在  key = " + key + ", value = " + value);
						new File(lastPath).delete();
					}
				}.start();
			}
			// A new key, or the same path again, is simply stored and no file is touched.
			cache.put(key, value);
		}
	}
	
	/**
	 * 通过标识来获取对应的缓存文件
	 * @param key 缓存标识
	 * @return 缓存文件名
	 */
	public String matchCacheName(int key) {
		// Returns an empty string when the map is empty, but null when the map has entries and
		// this key is not among them.
		String matchCacheName = "" ;
		synchronized (cache) {
			if (cache != null && !cache.isEmpty()){
				matchCacheName = cache.get(key);
			}
		}
		
		return matchCacheName;
	}
	
	/**
	 * 删除指定的cache内容
	 * @param key
	 */
	public void deleteByKey(int key) {
		synchronized (cache) {
			try {
				// For a key that is not in the map the path is null, so the File step throws; the
				// catch logs it, and remove is skipped along with it.
				if (cache != null && !cache.isEmpty()){
					String filePath = cache.get(key);
					new File(filePath).delete();
				}
				cache.remove(key);
			} catch (Exception e) {
				Log.e(TAG, "CacheHelper deleteByKey Exception ---> " + e.toString());
			}
		}
		
	}
	
	/**
	 * 清除Cache的内容
	 */
	public void clearCache(){
		synchronized (cache) {
			// The outer lock only covers starting the thread; the worker takes the lock again
			// itself, so entries vanish some time after clearCache returns, and a createCache made
			// in between may be cleared too.
			new Thread() {
				public void run() {
					synchronized (cache) {
						if (cache!=null && !cache.isEmpty()){
							Iterator<Map.Entry<Integer, String>> iterator = cache.entrySet().iterator();
							while (iterator.hasNext()) {
								java.util.Map.Entry<Integer, String> entry = iterator.next();
								String value = entry.getValue();
								new File(value).delete();
								// Removing through the iterator avoids a
								// ConcurrentModificationException while walking the entry set.
								iterator.remove();
							}
						}
					}
				}
			}.start();
		}
	}
	
	
	/**
	 * 删除本地缓存目录中的文件
	 */
	public void deleteFiles(){
		// No thread is started when the cache directory holds no regular files.
		if (CacheUtil.hasFiles(context)) {
			new Thread() {
				public void run() {
					CacheUtil.deleteFiles(context);
				}
			}.start();
		}
		
		
	}
	
}
