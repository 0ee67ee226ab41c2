/*
 * Queues image file requests and loads them one after another on background threads, reporting
 * each result to the listener in its RequestFileBean. addRequest appends to a static Vector and
 * notifies syncToken, which wakes the single worker thread started by the singleton's constructor.
 * When idle, the worker reads the queue head without removing it and hands it to downloadImg. That
 * method runs on its own thread: it gets a cache file from FileUtil, decodes and optionally scales
 * it, and stores a weak reference in SyncImageLoader. The head is removed and idle is reset only
 * by allowNextReq, in that thread's finally block.
 */
package com.lornera.elementlib.control.helper;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.util.Log;

import com.lornera.elementlib.common.FileUtil;
import com.lornera.elementlib.common.SyncImageLoader;
import com.lornera.elementlib.control.listener.OnFileLoadListener;
import com.lornera.elementlib.domain.RequestFileBean;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.Vector;

/**
 * 异步下载文件的辅助类
 */
public class LoadFileHelper {
	/**
	 * Log tag, also used by the worker and the download threads.
	 */
	private static final String TAG =LoadFileHelper.class.getSimpleName();
	/**
	 * Single instance created lazily by getInstance; its constructor starts the worker thread.
	 */
	private static LoadFileHelper imgHelper;
	/** 请求队列 */
	private static Vector<RequestFileBean> queue = new Vector<RequestFileBean>();
	/**
	 * Loop condition for the worker thread; nothing in this class sets it to false.
	 */
	private boolean isRun = true;
	//是否加载完毕
	private boolean idle = true;
	/**
	 * Monitor the worker waits on while the queue is empty, and that addRequest notifies after
	 * each add.
	 */
	private Object syncToken = new Object();
	
	/**
	 * 构造
	 */
	private LoadFileHelper(){
		// The worker thread lives as long as the singleton and starts at most one download at a
		// time: idle stays false from dispatch until allowNextReq runs in the download
		// thread's finally block.
		Thread thread = new Thread(new Runnable() {
			public void run() {
				while (isRun) {
					try {
						// The emptiness check is repeated inside the lock because addRequest adds
						// outside the lock but notifies inside it, so a request added between the
						// two checks cannot be missed.
						if (queue == null || queue.isEmpty()) {
							synchronized (syncToken) {
								Log.w(TAG, "syncToken.wait()");
								if (queue == null || queue.isEmpty()) {
									syncToken.wait();
								}
							}
						} else {
							// 从队列中一次取出一个请求，进行下载
							if (idle && queue != null && !queue.isEmpty()) {
								Log.w(TAG, "queue.size()---->" + queue.size());
								idle = false;
								// The head is read, not removed, so addRequest's contains() still
								// sees this bean as pending and will not queue it again.
								RequestFileBean bean = queue.get(0);
								Log.e(TAG, "start " + bean.getImgUrl());

								if (bean.getImgUrl() != null
										&& bean.getImgUrl().length() > 0) {
									downloadImg(bean);
								}
							}
							// The sleep also follows each dispatch, so at most one request starts
							// per second.
							Log.w(TAG, "Sleep 1 second...");
							//每次获取完毕后都等待几秒钟,避免一直不停死循环,cpu运算量过大,占用100%,不利于优化所用.
							Thread.sleep(1 * 1000);
						}
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
		});
		thread.start();
	}
	
	/**
	 * 取得LoadFileHelper的实例
	 */
	public synchronized static LoadFileHelper getInstance() {
		// The method is synchronized, so concurrent first calls still create only one instance and
		// one worker thread.
		if (imgHelper == null) {
			imgHelper = new LoadFileHelper();
		}
		return imgHelper;
	}

	/**
	 * 添加下载对象到队列中
	 */
	public void addRequest(RequestFileBean bean) {
		if (bean == null)
			return;
		try {
			// Requests with no URL are always added; those with a URL are added only if no equal
			// bean is already queued, including the one currently loading.
			if (bean.getImgUrl() == null || bean.getImgUrl().length() <= 0
					|| !queue.contains(bean)) {
				queue.add(bean);
				// Object.notify must be called while holding the monitor; it wakes the worker if
				// it is waiting.
				synchronized (syncToken) {
					Log.w(TAG, "syncToken.wait()");
					syncToken.notify();
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * 文件下载
	 */
	public void downloadImg(final RequestFileBean bean) {
		new Thread(new Runnable() {
			public void run() {
				try {
					// A null return from FileUtil is reported as an error.
					File file = FileUtil.createImageCacheFile(bean.getImgUrl(),
							bean.getContext(), bean.getParamPath());
					if (file != null) {
						// A zero-length file is deleted and reported as an error.
						if(file.length()<=0){
							file.delete();
							notifyErrorComm(bean);
						}else{
							// decodeFile returns null when the file cannot be decoded; that case
							// deletes the file and reports an error.
							Bitmap bitmap= BitmapFactory.decodeFile(file.getPath());
							if(bitmap!=null){ 
								// Scaling happens only when both sizes are positive, so for
								// example width 0 and height 100 keeps the decoded size.
								if (bean.getImageWidth() > 0
										&& bean.getImageHeight() > 0) {
									bitmap = Bitmap.createScaledBitmap(bitmap,
											bean.getImageWidth(), bean
													.getImageHeight(), true);
								}
								// 缓存图片到内存中
								SyncImageLoader.addCacheUrl(bean.getImgUrl(),
										new WeakReference<Bitmap>(bitmap));
								notifySuccessComm(bean, bitmap);
							}else{
								file.delete();
								notifyErrorComm(bean);
							}
						}

					} else {
						notifyErrorComm(bean);
					}
				} catch (Exception e) {
					// Any exception is reported as an error, and the finally block still moves the
					// queue on.
					Log.e(TAG, "downloadImg " + " Exception " + e.getMessage());
					notifyErrorComm(bean);
				} finally {
					// 允许加载下一个图片
					allowNextReq();
				}
			}
		}).start();

	}

	/**
	 * 允许加载下一个url
	 */
	private void allowNextReq() {
		// Removes index 0, which is taken to be the bean just handled; the guard keeps an empty
		// queue from throwing.
		if (!queue.isEmpty()) {
			queue.remove(0);
		}
		idle = true;
	}

	/**
	 * 通知调用者
	 * 
	 * @param bean
	 * @param result
	 */
	private void notifySuccessComm(final RequestFileBean bean, final Object result) {
		// With a Handler, the listener runs on that Handler's thread; without one, it runs on the
		// calling download thread. A null result is reported as an error.
		Handler hanlder = bean.getHanlder();
		final OnFileLoadListener listener = bean.getListener();
		if (result != null) {
			if (hanlder != null) {
				hanlder.post(new Runnable() {
					@Override
					public void run() {
						if (listener != null) {
							listener.onFileLoad(bean.getIndex(), result);
						}
					}
				});
			} else {
				if (listener != null) {
					listener.onFileLoad(bean.getIndex(), result);
				}
			}
		} else {
			notifyErrorComm(bean);
		}
	}

	/**
	 * 响应错误
	 * 
	 * @param bean
	 */
	public void notifyErrorComm(final RequestFileBean bean) {
		// Handler and listener may each be null; when there is no listener, nothing is reported.
		Handler hanlder = bean.getHanlder();
		final OnFileLoadListener listener = bean.getListener();
		if (hanlder != null) {
			hanlder.post(new Runnable() {
				@Override
				public void run() {
					if (listener != null) {
						listener.onError(bean.getIndex());
					}
				}
			});
		} else {
			if (listener != null) {
				listener.onError(bean.getIndex());
			}
		}
	}
}
