/*
 * Loads the user's feedback list on a worker thread and shows it in a ListView, and submits new
 * entries from a dialog form, also on a worker thread. Both threads report back only by posting
 * numbered messages to mHandler. The handler runs on the main thread, closes the loading dialog,
 * and then updates the list, reloads after a successful submit, or shows a toast. Codes: 0 list
 * ready, 1 submitted, 2 server exception status, 3 exception or empty reply, and any other code (4
 * is sent) for any other status.
 */
package com.caltaren.mivsn.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.AppConfig;
import com.caltaren.mivsn.R;
import com.caltaren.mivsn.constants.AppStatusCode;
import com.caltaren.mivsn.model.Feedback;
import com.caltaren.mivsn.service.FeedbackService;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.widget.DialogCommonLoading;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 意见反馈：列出当前用户的反馈，标题栏右侧"添加"弹出表单（标题、邮箱、内容）提交新反馈，
 * 提交成功后重新获取列表。OtherActivity 只在登录后打开本页面。
 */
public class FeedbackDetailActivity extends BaseActivity {
	private ListView listView;
	private FeedbackAdapter adapter;
	/**
	 * Starts empty so the adapter has something to count before the first load. Message 0 replaces
	 * this reference rather than filling the list in place.
	 */
	private List<Feedback> feedbackList = new ArrayList<Feedback>();
	private AlertDialog addDialog;

	private DialogCommonLoading progressDialog = null;
	/**
	 * Created while the activity is built on the main thread, so handleMessage runs there and may
	 * touch views.
	 */
	private Handler mHandler = new Handler() {
		@SuppressWarnings("unchecked")
		@Override
		public void handleMessage(Message msg) {
			// Every outcome closes the loading dialog first, whatever code arrives.
			stopProgressDialog();
			switch (msg.what) {
			case 0:// 列表获取成功
				// Replacing the reference is enough, because the adapter reads feedbackList
				// through the outer field on every call.
				feedbackList = (List<Feedback>) msg.obj;
				adapter.notifyDataSetChanged();
				break;
			case 1:// 提交成功
				Toast.makeText(mContext, "提交成功", Toast.LENGTH_SHORT).show();
				if (addDialog != null) {
					addDialog.dismiss();
				}
				// A successful submit reloads the whole list from the server rather than adding
				// the new entry locally.
				initData();
				break;
			case 2:// 服务器端出现异常
				Toast.makeText(mContext, R.string.common_msg_servererror, Toast.LENGTH_SHORT).show();
				break;
			case 3:// 操作超时
				Toast.makeText(mContext, R.string.common_msg_operateOuttime, Toast.LENGTH_SHORT).show();
				break;
			default:// 操作失败
				Toast.makeText(mContext, R.string.common_msg_operateFail, Toast.LENGTH_SHORT).show();
			}
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.feedbackdetail);
		setTitle(getString(R.string.feedback_title));
		setLeftReturnShow();
		setRightListener(0, getString(R.string.base_btn_add), new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				showAddDialog();
			}
		});
		listView = (ListView) findViewById(R.id.listView);
		listView.setEmptyView(findViewById(R.id.feedback_txt));
		adapter = new FeedbackAdapter();
		listView.setAdapter(adapter);
		// The adapter is assigned before the first load starts, because message 0 calls
		// notifyDataSetChanged on it.
		initData();
	}

	/**
	 * 获取反馈列表
	 */
	private void initData() {
		// An open dialog is reused and keeps its first message. Only after stopProgressDialog has
		// cleared it does this text appear.
		startProgressDialog("正在获取数据...");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// FeedbackService reads the userId preference through its static context.
					FeedbackService.mContext = FeedbackDetailActivity.this;
					// The list is handed to the main thread, where the adapter reads it.
					mHandler.obtainMessage(0, new FeedbackService().getFeedbackList()).sendToTarget();
				} catch (JSONException e) {
					e.printStackTrace();
					// A JSON or I/O failure while fetching is reported as code 3, which shows the
					// same toast as a timeout.
					mHandler.sendEmptyMessage(3);
				} catch (IOException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(3);
				}
			}
		}).start();
	}

	/**
	 * 新反馈表单。getWindow().setContentView must come after show(); the earlier setView lets the
	 * edit boxes take the keyboard.
	 */
	private void showAddDialog() {
		// Each tap builds a new dialog and overwrites addDialog, and message 1 dismisses that
		// dialog.
		addDialog = new AlertDialog.Builder(this).create();
		addDialog.setView(LayoutInflater.from(this).inflate(R.layout.feedbackadd, null));
		addDialog.show();
		addDialog.getWindow().setContentView(R.layout.feedbackadd);
		// Views are looked up on the dialog after setContentView, because that call replaced the
		// layout that was passed to setView.
		final EditText et_title = (EditText) addDialog.findViewById(R.id.title);
		final EditText et_email = (EditText) addDialog.findViewById(R.id.email);
		final EditText et_content = (EditText) addDialog.findViewById(R.id.fbcontent);
		((Button) addDialog.findViewById(R.id.btn_submit)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Values are trimmed, so a title or content of only spaces counts as empty. The
				// email is not checked at all.
				String title = et_title.getText().toString().trim();
				String email = et_email.getText().toString().trim();
				String content = et_content.getText().toString().trim();
				if (title.equals("")) {
					showText(R.string.fb_title, true);
				} else if (content.equals("")) {
					showText(R.string.fb_content, true);
				} else {
					submit(title, email, content);
				}
			}
		});
		((Button) addDialog.findViewById(R.id.btn_cancel)).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				addDialog.dismiss();
			}
		});
	}

	/**
	 * 提交反馈
	 */
	private void submit(final String title, final String email, final String content) {
		startProgressDialog("正在提交...");
		// userId is read on the main thread before the worker starts. When the key is absent,
		// AppConfig returns an empty string.
		final String userId = AppConfig.getAppConfig(mContext).getStrFromSP("userId");
		new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					// The last argument is always passed as an empty string.
					String result = new FeedbackService().getFeedbackinfo(userId, title, email, content, "");
					if (StrUtil.isNotEmpty(result)) {
						// A reply without a status key throws JSONException and ends in code 3
						// below.
						String status = new JSONObject(result).getString("status");
						if (status.equals(AppStatusCode.COMMON_OPERATE_SUCCESS)) {
							mHandler.sendEmptyMessage(1);
						} else if (status.equals(AppStatusCode.COMMON_SEVEREXECEPTION)) {
							mHandler.sendEmptyMessage(2);
						} else {
							// Any other status becomes code 4, which falls to the default branch's
							// failure toast.
							mHandler.sendEmptyMessage(4);
						}
					} else {// 无返回结果
						mHandler.sendEmptyMessage(3);
					}
				} catch (JSONException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(3);
				} catch (IOException e) {
					e.printStackTrace();
					mHandler.sendEmptyMessage(3);
				}
			}
		}).start();
	}

	private void startProgressDialog(String msg) {
		// A dialog is created only when none exists. stopProgressDialog nulls the field, so the
		// next start builds a fresh one with a new message.
		if (progressDialog == null) {
			progressDialog = DialogCommonLoading.createDialog(this);
			progressDialog.setMessage(msg);
		}
		progressDialog.show();
	}

	private void stopProgressDialog() {
		if (progressDialog != null) {
			progressDialog.dismiss();
			progressDialog = null;
		}
	}

	/**
	 * 反馈列表：标题、日期、内容，有回复时显示回复
	 */
	private class FeedbackAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			// getCount reads the field at call time, so a replaced list is picked up after
			// notifyDataSetChanged.
			return feedbackList.size();
		}

		@Override
		public Object getItem(int position) {
			return feedbackList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// The row position serves as the id.
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			// Rows are inflated once and then reused. Every field is set again on each bind, so a
			// recycled row shows no stale text.
			if (convertView == null) {
				convertView = LayoutInflater.from(FeedbackDetailActivity.this).inflate(R.layout.feedback, parent, false);
			}
			Feedback feedback = feedbackList.get(position);
			((TextView) convertView.findViewById(R.id.feedback_title)).setText(feedback.getTitle());
			((TextView) convertView.findViewById(R.id.feedback_fdate)).setText(feedback.getFdate());
			((TextView) convertView.findViewById(R.id.feedback_content)).setText(feedback.getContent());
			TextView tv_reply = (TextView) convertView.findViewById(R.id.feedback_content1);
			tv_reply.setText(feedback.getContent1());
			// Visibility is set both ways, because a recycled row may have shown a reply before.
			tv_reply.setVisibility(StrUtil.isNotEmpty(feedback.getContent1()) ? View.VISIBLE : View.GONE);
			return convertView;
		}
	}
}
