/*
 * Sends requests to a server off the calling thread and hands the results back through a Handler.
 * Both public methods can show a progress dialog, wrap the callback in a BaseHandler, and queue a
 * BaseTask on the shared ThreadPoolManager. The task checks connectivity, then fetches through
 * NetUtil against hostUrl. It posts message 1 with the result, or message 2 when there is no
 * network. BaseHandler closes the dialog and routes message 1 to the DataCallback and message 2 to
 * the NetConnectListener.
 */
package com.lornera.elementlib.model;

import android.content.Context;
import android.os.Handler;
import android.os.Message;

import com.lornera.elementlib.common.LogTool;
import com.lornera.elementlib.common.NetUtil;
import com.lornera.elementlib.control.listener.DataCallback;
import com.lornera.elementlib.control.listener.NetConnectListener;
import com.lornera.elementlib.control.listener.ProgressDialogListener;
import com.lornera.elementlib.domain.RequestBean;

public class ServerDataManager {
	private final String TAG = ServerDataManager.class.getSimpleName();
	private Context context;
	private String hostUrl;
	private ProgressDialogListener progressDialogListener;
	private NetConnectListener netConnectListener;
	private ThreadPoolManager threadPoolManager;

	public ServerDataManager(Context context, String hostUrl, ProgressDialogListener progressDialogListener
			,NetConnectListener netConnectListener) {
		this.context = context;
		this.hostUrl = hostUrl;
		this.progressDialogListener = progressDialogListener;
		this.netConnectListener = netConnectListener;
		// All instances share the pool returned by ThreadPoolManager.getInstance.
		this.threadPoolManager = ThreadPoolManager.getInstance();
	}

	/**
	 * 从服务器获取数据
	 * 
	 * @param bean
	 * @param callback
	 * @param inSilence
	 */
	public void getDataFromServer(RequestBean bean, DataCallback callback,boolean inSilence) {
		try {
			if (!inSilence) {
				if (progressDialogListener != null) {
					progressDialogListener.show("请稍候...");
				}
			}
			// Handler's no-argument constructor binds to the calling thread's Looper, so these
			// methods must be called from a thread that has one, such as the main thread.
			BaseHandler baseHandler = new BaseHandler(context, callback,bean, inSilence);
			// httpMethod 1 selects POST; any other value makes BaseTask use GET.
			BaseTask task = new BaseTask(context, bean, baseHandler, 1);
			threadPoolManager.addTask(task);
		} catch (Exception e) {
			LogTool.e(TAG, e);
		}
	}

	/**
	 * 直接从服务器获取数据(以get方式)
	 */
	public void getDataFromServerHttpGet(RequestBean bean,
			DataCallback callback,boolean inSilence) {
		try {
			if (!inSilence) {
				if (progressDialogListener != null) {
					progressDialogListener.show("请稍候...");
				}
			}
			BaseHandler baseHandler = new BaseHandler(context, callback,
					bean, inSilence);
			// httpMethod 2 selects GET in BaseTask.run.
			BaseTask task = new BaseTask(context, bean, baseHandler, 2);
			threadPoolManager.addTask(task);
		} catch (Exception e) {
			LogTool.e(TAG, e);
		}
	}

	/**
	 * 业务逻辑处理Handler
	 * 
	 */
	class BaseHandler extends Handler {

		private Context context;
		private DataCallback callBack;
		private RequestBean bean;
		private boolean inSilence;

		public BaseHandler(Context context, DataCallback callBack,
				RequestBean bean, boolean inSilence) {
			this.context = context;
			this.callBack = callBack;
			this.bean = bean;
			this.inSilence = inSilence;
		}

		@Override
		public void handleMessage(Message msg) {
			try {
				super.handleMessage(msg);
				// The dialog is dismissed only when it was shown, because both depend on the same
				// inSilence flag.
				if (!inSilence) {
					if (progressDialogListener != null) {
						progressDialogListener.dismiss();
					}
				}
				// For message 1, a null result still reaches processData, with false as the second
				// argument instead of true.
				if (msg.what == 1) {
					if (msg.obj == null) {
						callBack.processData(msg.obj, false);
					} else {
						callBack.processData(msg.obj, true);
					}
				} else if (msg.what == 2) {
					// Message 2 means NetUtil.hasNetwork returned false; netConnectListener is
					// called without a null check.
					netConnectListener.onFailure();
				}
			} catch (Exception e) {
				LogTool.e(TAG, e);
			}
		}
	}

	/**
	 * 业务逻辑处理
	 * 
	 * 
	 */
	class BaseTask implements Runnable {
		private Context context;
		private RequestBean bean;
		private Handler handler;
		private int httpMethod;

		public BaseTask(Context context, RequestBean bean, Handler handler,
				int httpMethod) {
			this.context = context;
			this.bean = bean;
			this.handler = handler;
			this.httpMethod = httpMethod;
		}

		@Override
		public void run() {
			try {
				// 提交请求，并处理返回结果
				Message message = new Message();
				// Connectivity is checked before each request, so no network call is made when
				// offline.
				if (NetUtil.hasNetwork(context)) {
					Object objJson=null;
					if(httpMethod == 1)
						objJson = NetUtil.getDataHttpPost(bean,hostUrl);
					else
						objJson = NetUtil.getDataHttpGet(bean,hostUrl);
					message.what = 1;
					message.obj = objJson;
					// sendMessage queues the result on the Looper thread the BaseHandler was
					// created on.
					handler.sendMessage(message);
				} else {
					message.what = 2;
					message.obj = null;
					handler.sendMessage(message);
				}
			} catch (Exception e) {
				LogTool.e(TAG, e);
			}
		}
	}
}
