/*
 * Loads bitmaps for list positions on background threads and delivers them through an
 * OnFileLoadListener on the thread that built the loader. A lookup first checks a static map of
 * weak bitmap references shared by all instances, then the file on disk named by the URL digest,
 * and only then queues a download with LoadFileHelper. Decoded bitmaps are scaled to a fixed size
 * when one was given, then added to the shared map. The mAllowLoad flag, toggled by lock, unlock
 * and restore, gates delivery of in-memory hits.
 */
package com.lornera.elementlib.common;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.text.TextUtils;

import com.lornera.elementlib.control.helper.LoadFileHelper;
import com.lornera.elementlib.control.listener.OnFileLoadListener;
import com.lornera.elementlib.domain.RequestFileBean;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class SyncImageLoader{
    Context mContext=null;
    private Object lock = new Object();
    private boolean mAllowLoad = true;
    private boolean firstLoad = true;
    private int mStartLoadLimit = 0;
    private int mStopLoadLimit = 0;
    /**
     * The handler is bound to the constructing thread's looper, so the loader must be built on a
     * thread that has a Looper, usually the UI thread. Every listener callback is posted here.
     */
    final Handler handler = new Handler();

    LoadFileHelper loadImg = null;

	private int imageWidth=0;
	private int imageHeight=0;
    
	/**
	 * Static and keyed by URL, so every loader shares it. An entry keeps its bitmap only while
	 * something else holds it strongly; a cleared reference stays as a key until it is removed.
	 */
	private static Map<String, WeakReference<Bitmap>> imageCache = new HashMap<String, WeakReference<Bitmap>>();

	public SyncImageLoader(Context context) {
		mContext=context;
	}

	public SyncImageLoader(Context context, int imageWidth, int imageHeight) {
		mContext=context;
		this.imageWidth=imageWidth;
		this.imageHeight=imageHeight;
	}

    /**
     * A start greater than the stop is ignored, which keeps the previous range.
     */
    public void setLoadLimit(int startLoadLimit, int stopLoadLimit) {
        if(startLoadLimit > stopLoadLimit){
            return;
        }
        mStartLoadLimit = startLoadLimit;
        mStopLoadLimit = stopLoadLimit;
    }

    public void restore(){
        mAllowLoad = true;
        firstLoad = true;
    }

    /**
     * Blocks delivery of in-memory hits only; the disk path in loadImageFromUrl posts its results
     * without checking mAllowLoad.
     */
    public void lock(){
        mAllowLoad = false;
        firstLoad = false;
    }

    public void unlock(){
        mAllowLoad = true;
    }
    
    public void loadImage( String imgUrl, String sdCardPath, OnFileLoadListener listener){
    	loadImage(0, imgUrl,sdCardPath, listener);
    }

    /**
     * Starts one new thread per call. index is unboxed when passed on, so it must not be null.
     */
    public void loadImage( final Integer index, final String imgUrl, final String paramPath,
                          final OnFileLoadListener mListener){
        new Thread(new Runnable() {

            @Override
            public void run() {
                loadImage(imgUrl,index, paramPath, mListener);
            }
        }).start();
    }
    
    /**
     * Runs on the calling thread and may read and decode files, so it belongs off the UI thread,
     * as the threaded overload arranges.
     */
    public void loadImage(final String imgUrl, final int index, final String sdCardPath,
                          final OnFileLoadListener mListener) {
    	try {
			WeakReference<Bitmap> weakReference = getCache(imgUrl);
			if (weakReference != null) {
			    if(weakReference !=null ){
                    final Bitmap cached = weakReference.get();
                    // A reference whose bitmap was collected falls through to the disk lookup.
                    if (cached != null) {
                        handler.post(new Runnable() {
                            public void run() {
                                if (mAllowLoad) {
                                    mListener.onFileLoad(index, cached);
                                }
                            }
                        });
                        return;
                    }
                }
			}
			loadImageFromUrl(imgUrl,index, sdCardPath, mListener);
		} catch (Exception e) {
	        handler.post(new Runnable() {
	            public void run() {
                    mListener.onError(index);
	            }
	        });
			e.printStackTrace();
		}
    }

	public void loadImageFromUrl(final String imgUrl,final int index, final String sdCardPath, final OnFileLoadListener mListener) throws IOException {
		File imgFile = null;
		BitmapFactory.Options options = new BitmapFactory.Options();
        options.inPreferredConfig = Bitmap.Config.RGB_565;
        options.inPurgeable = true;
        options.inJustDecodeBounds = true;
        options.inSampleSize = 4;
        options.inInputShareable = true;

		try {
			// An empty or null URL delivers nothing, neither onFileLoad nor onError.
			if(!TextUtils.isEmpty(imgUrl)){
			    imgFile = FileUtil.findImageFileByPath(imgUrl, mContext, sdCardPath);
	            if(imgFile != null)
	            {
                    // A zero-length file is treated as a broken download: it is deleted and
                    // fetched again.
                    if(imgFile.length() <= 0){
                        //图片文件异常，删除后重新下载
                        imgFile.delete();
                        sendRequest(imgUrl,sdCardPath,index,mListener);
                    }else{
    	                final Bitmap bmp = BitmapFactory.decodeFile(imgFile.getPath());
    	                if(bmp != null){
							// Scaling applies only when both sizes are positive; the scaled copy,
							// not the decoded original, is cached and delivered.
							if (imageWidth > 0 && imageHeight > 0) {
								final Bitmap bitmap = Bitmap.createScaledBitmap(bmp, imageWidth, imageHeight, true);
								addCacheUrl(imgUrl, new WeakReference<Bitmap>(bitmap));
								handler.post(new Runnable() {
									public void run() {
										if (bitmap != null) {
											mListener.onFileLoad(index, bitmap);
										}
									}
								});
							} else {
								addCacheUrl(imgUrl, new WeakReference<Bitmap>(bmp));
								handler.post(new Runnable() {
									public void run() {
										if (bmp != null) {
											mListener.onFileLoad(index, bmp);
										}
									}
								});
							}
                        }else{
                            //图片文件异常，删除后重新下载
                            imgFile.delete();
                            // decodeFile returns null for data it can't decode, so the file is
                            // replaced by a fresh download.
                            sendRequest(imgUrl,sdCardPath,index,mListener);
                        }
                    }
	            }else{
	            	sendRequest(imgUrl,sdCardPath,index,mListener);
	            }
	        }
		} catch (Exception e) {
			handler.post(new Runnable() {
				public void run() {
					mListener.onError(index);
				}
			});
			e.printStackTrace();
		}
	}

	/**
	 * Packs everything the download needs, including this loader's handler, listener and target
	 * size, into a RequestFileBean queued on the LoadFileHelper singleton, which is fetched once
	 * per loader.
	 */
	private void sendRequest(String imgUrl, String paramPath, int index, OnFileLoadListener mListener){
		if (loadImg == null) {
			loadImg = LoadFileHelper.getInstance();
		}
		RequestFileBean mRequestFileBean = new RequestFileBean();
		mRequestFileBean.setHanlder(handler);
		mRequestFileBean.setListener(mListener);
		mRequestFileBean.setImgUrl(imgUrl);
		mRequestFileBean.setParamPath(paramPath);
		mRequestFileBean.setIndex(index);
		mRequestFileBean.setContext(mContext);
		mRequestFileBean.setImageWidth(imageWidth);
		mRequestFileBean.setImageHeight(imageHeight);
		loadImg.addRequest(mRequestFileBean);
	}
	
    public static void addCacheUrl(String key, WeakReference<Bitmap> weakReference) {
		synchronized (imageCache) {
			imageCache.put(key, weakReference);
		}
	}

    /**
     * Clears each reference before removing it, so any holder of the same WeakReference also sees
     * null.
     */
    public static void clearCache(){
    	synchronized (imageCache) {
        	Map<String, WeakReference<Bitmap>> map = imageCache;
        	if (map != null) {
        		Iterator<Map.Entry<String, WeakReference<Bitmap>>> it = map
        				.entrySet().iterator();
        		while (it.hasNext()) {
        			Map.Entry<String, WeakReference<Bitmap>> entry = it.next();
        			WeakReference<Bitmap> ref = entry.getValue();
        			if (ref != null) {
        				ref.clear();
        			}
        			it.remove();
        		}
        	}
    	}
	}

    public static WeakReference<Bitmap> getCache(String key){
        synchronized (imageCache) {
            return imageCache.get(key);
        }
    }

	/**
	 * Returns the live map itself, so callers reach it without the lock that the other cache
	 * methods take.
	 */
	public static Map<String, WeakReference<Bitmap>> getImageCache() {
		return imageCache;
	}

	public static void removeImageCache(String key) {
		synchronized (imageCache) {
			WeakReference<Bitmap> ref=imageCache.get(key);
			if(ref!=null){
				ref.clear();
			}
			imageCache.remove(key);
        }
    }
}
