/*
 * Lists the mp3 files in the app's private "LocalSound" folder, filtered by the search box text,
 * and lets the user play, copy or delete each one. At setup, bundled raw resources are copied into
 * that folder, then getData rebuilds listItem. Every change reaches the adapter by posting
 * UPDATE_ADAPTER to mHandler. One shared MediaPlayer plays the tapped row, and a background thread
 * polls its position once a second, writing the time and progress into the row at currentPosition.
 * The click listener, the completion callback and the lifecycle methods stop that thread and the
 * player.
 */
package com.caltaren.mivsn.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.adapter.MyLocalRecordadapter;
import com.caltaren.mivsn.entity.MediaEntity;
import com.caltaren.mivsn.util.StrUtil;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class FragmentLocalVideo extends Fragment implements View.OnClickListener {

	private static final int UPDATE_ADAPTER = 1;

	private ListView lv;

	private MyLocalRecordadapter mAdapter;

	MediaPlayer player = null;
	EditText edtxt;
	MediaEntity entity;
	ImageView imgV;
	ArrayList<MediaEntity> listItem;
	private MainActivity mainActivity;

	/**
	 * The polling loop runs only while this is true; StopUpdateThread sets it false, and
	 * startUpdateThread sets it back to true before starting a new thread.
	 */
	private volatile boolean isStopThread = true;
	/**
	 * The polling loop also exits once this field no longer refers to the running thread, so
	 * nulling it ends the old loop.
	 */
	private volatile Thread mThread;
	/**
	 * Set only when onPause actually paused a playing player, so onResume restarts just that
	 * playback.
	 */
	private boolean resumeAfterPause = false;
	/**
	 * Search filter; the empty string matches every name, because contains("") is true.
	 */
	String input_info = "";
	/**
	 * Index into listItem of the last tapped row; it is -1 until the first tap, and the polling
	 * loop skips it while it is out of range.
	 */
	private int currentPosition = -1;
	private TextView txtdel;
	/**
	 * Marks only the tapped row as checked. Action 0 plays the file. Action 1 copies it into the
	 * "sound" folder, marks it as present if the copy exists and resets its progress. Any other
	 * action deletes the file and removes the row.
	 */
	private MyLocalRecordadapter.MediaItemClickListener itemClickListener =
			new MyLocalRecordadapter.MediaItemClickListener() {

				@Override
				public void ItemClick(int position, int action) {

					if (listItem == null) {
						return;
					}

					if (listItem.size() == 0) {
						return;
					}

					// Clearing every other row keeps at most one checked row.
					for (int i = 0; i < listItem.size(); i++) {
						if (i == position) {
							listItem.get(i).isCheck = true;
						} else {
							listItem.get(i).isCheck = false;
						}
					}

					currentPosition = position;
					if (action == 0) {
						playMedia(listItem.get(position).absPath);
					} else if (action == 1) {

						String name = listItem.get(position).fileName;

						// For example, a row named "rain" is copied to filesDir/sound/rain.mp3;
						// addFile skips the copy when that file already exists.
						String desPah = getFilePath() + "/sound" + "/" + name + ".mp3";

						addFile(listItem.get(position).absPath, desPah);
						String temppath = getFilePath() + "/temp" + "/temp.txt";

						StopUpdateThread();
						if (player != null)
							player.stop();

						// Re-checking the file shows whether the copy really landed, since addFile
						// reports failure only with a toast.
						listItem.get(currentPosition).iseixt = new File(desPah).exists();
						listItem.get(currentPosition).progress = 0;
						listItem.get(currentPosition).cutTime = "00:00:00";

						DeleteFile(temppath);

					} else {

						DeleteFile(listItem.get(position).absPath);
						if (player != null)
							player.stop();
						StopUpdateThread();
						// currentPosition is left as is, so it may now point past the end; the
						// poller's bounds check then skips it.
						listItem.remove(position);
					}

					mHandler.sendEmptyMessage(UPDATE_ADAPTER);

				}
			};

	Thread UpdateRunnable = new Thread() {

		@Override
		public void run() {
			// After StopUpdateThread, both conditions fail, so the loop ends at its next check.
			while (isStopThread && Thread.currentThread() == mThread) {
				try {
					// The shared fields are copied into locals once per pass, so the bounds check
					// and the reads below use the same list, index and player even if the main
					// thread reassigns them meanwhile.
					ArrayList<MediaEntity> items = listItem;
					int pos = currentPosition;
					MediaPlayer mp = player;
					if (items != null && pos >= 0 && pos < items.size() && mp != null) {
						int currentTime = mp.getCurrentPosition();
						int totalTime = mp.getDuration();
						MediaEntity item = items.get(pos);
						// For example, 125000 ms is shown as "00:02:05".
						item.cutTime = formatLongToTimeStr(currentTime);
						item.isCheck = true;
						item.progress = currentTime;
						item.duration = totalTime;
						mHandler.sendEmptyMessage(UPDATE_ADAPTER);
					}
					Thread.sleep(1000);
				} catch (InterruptedException e) {
					e.printStackTrace();
				} catch (IllegalStateException e) {
					e.printStackTrace();
				} catch (IndexOutOfBoundsException e) {
					e.printStackTrace();
				}
			}
		}

	};

	/**
	 * Runs on the looper of the thread that constructs the fragment, so updates posted by the
	 * poller are applied there rather than on the poller thread.
	 */
	private Handler mHandler = new Handler() {
		@Override
		public void handleMessage(Message msg) {
			if (msg.what == UPDATE_ADAPTER) {
				if (mAdapter == null) {
					return;
				} else {
					// Passes the current listItem reference, so a list rebuilt by getData replaces
					// what the adapter shows.
					mAdapter.updateAapater(listItem);
				}
			}
		}
	};

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);
		return inflater.inflate(R.layout.fragmentlocalvideo, container, false);
	}

	@Override
	public void onActivityCreated(@Nullable Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		mainActivity = (MainActivity) getActivity();

		// Setup continues only when the stored int is 1; otherwise the views stay unbound and no
		// adapter is attached.
		SharedPreferences set = mainActivity.getSharedPreferences("private_ok", Context.MODE_PRIVATE);
		if (set == null) {
			return;
		} else {
			int st = set.getInt("private_ok_set", -1);
			if (st == 1) {
			} else {
				return;
			}
		}

		if (player == null)
			player = new MediaPlayer();
		// Runs before the listing, so the bundled files appear in the first list.
		copyFile();
		lv = (ListView) getView().findViewById(R.id.list_video);
		edtxt = (EditText) getView().findViewById(R.id.edtSerach);
		imgV = (ImageView) getView().findViewById(R.id.Imghome);
		txtdel = (TextView) getView().findViewById(R.id.txtdel);
		lv.setDivider(new ColorDrawable(Color.GRAY));
		lv.setDividerHeight(1);
		initData();
		mAdapter = new MyLocalRecordadapter(mainActivity);
		lv.setAdapter(mAdapter);
		mAdapter.setMediaItemClickListener(itemClickListener);
		// getData assigns listItem, which the handler reads; it never returns null, so the update
		// is always posted.
		if (getData() != null) {
			mHandler.sendEmptyMessage(UPDATE_ADAPTER);
		}

	}

	private String getFilePath() {
		File filePath = mainActivity.getFilesDir();
		return filePath.getPath();
	}

	public void playMedia(String path) {
		if (player == null) {
			return;
		}
		// reset lets the same player take a new data source after an earlier one.
		player.reset();
		try {
			player.setDataSource(path);
			player.prepare();
			// On completion, polling stops and the row is unchecked; the index is bounds-checked
			// because a delete may have shortened the list.
			player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
				@Override
				public void onCompletion(MediaPlayer mp) {
					StopUpdateThread();
					if (player != null && player.isPlaying()) {
						player.release();
						player.stop();
						player = null;
					}
					if (currentPosition >= 0 && currentPosition < listItem.size())
						listItem.get(currentPosition).isCheck = false;
					mHandler.sendEmptyMessage(UPDATE_ADAPTER);
				}
			});
			player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
				@Override
				public void onPrepared(MediaPlayer mp) {
					mp.start();
					startUpdateThread();
				}
			});
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Starts a thread only when none is recorded; isStopThread is reset because an earlier stop
	 * cleared it.
	 */
	private void startUpdateThread() {
		if (mThread == null) {
			isStopThread = true;
			// UpdateRunnable serves only as the Runnable, so inside run Thread.currentThread() is
			// this new thread, which matches mThread.
			mThread = new Thread(UpdateRunnable);
			mThread.start();
		}
	}

	private void StopUpdateThread() {

		if (mThread != null && mThread.isAlive()) {
			mThread.interrupt();
			isStopThread = false;
			mThread = null;
		} else {
			return;
		}

	}

	/**
	 * Rebuilds listItem from the LocalSound folder, walking listFiles from last to first. Non-mp3
	 * files are skipped, and each kept entry is flagged by isSavedName and isExit. A missing
	 * folder gives an empty list.
	 */
	private ArrayList<MediaEntity> getData() {
		listItem = new ArrayList<>();// 保存列表中的数据
		String sourcePath = getFilePath() + "/LocalSound";


		File source = new File(sourcePath);
		if (source.isDirectory() && source.exists()) {
		} else {
			return listItem;

		}

		File[] file = source.listFiles();
		// listFiles returns null when the folder cannot be read; the user gets a toast and an
		// empty list.
		if (file == null) {
			showText("请打开 “魅声” APP管理存储器的权限，否则无法使用此功能");
			return listItem;
		}

		for (int i = file.length - 1; i >= 0; i--) {

			if (!file[i].isDirectory()) {
				String fileName = file[i].getName();

				// The suffix is matched after trimming and lowercasing, so "A.MP3" passes.
				if (!fileName.trim().toLowerCase().endsWith("mp3")) {
					continue;
				}

				// Cuts at the last dot, so "wind.day.mp3" gives "wind.day".
				String name = fileName.substring(0, fileName.lastIndexOf("."));

				if (name.contains(input_info)) {
					entity = new MediaEntity();

					if (isSavedName(name)) {
						entity.issource = true;
					} else {
						entity.issource = false;
					}

					if (isExit(name)) {
						entity.iseixt = true;
					} else {
						entity.iseixt = false;

					}
					entity.fileName = name;
					String absPath = sourcePath + "/" + fileName;
					entity.absPath = absPath;
					listItem.add(entity);
				}


			}
		}


		return listItem;
	}

	public void showText(String s) {
		Toast toast = Toast.makeText(mainActivity, s, Toast.LENGTH_SHORT);
		toast.setGravity(Gravity.CENTER, 0, 100);
		toast.show();

	}

	/**
	 * Reads a JSON array stored under "main" (default "[]") and compares each element's "filename"
	 * exactly with name. A JSON error stops parsing but keeps the names read so far.
	 */
	public boolean isSavedName(String name) {
		Map<Integer, String> keyMap = new HashMap<Integer, String>();
		SharedPreferences sp = mainActivity.getSharedPreferences("HARDWARE_PARAMETERS_name", Activity.MODE_PRIVATE);
		String data = sp.getString("main", "[]");
		try {
			JSONArray array = new JSONArray(data);
			for (int i = 0; i < array.length(); i++) {
				JSONObject jo = (JSONObject) array.get(i);
				keyMap.put(i, jo.getString("filename"));
			}
		} catch (JSONException e) {
			e.printStackTrace();
		}
		boolean isContainKey = keyMap.containsValue(name);
		if (isContainKey) {
			return true;
		}
		return false;


	}

	/**
	 * Lists the "sound" folder, strips each extension and compares the result with name, so
	 * "rain.mp3" matches "rain". Names without a dot are ignored, and a missing folder gives
	 * false.
	 */
	public boolean isExit(String name) {
		Map<Integer, String> keyMap = new HashMap<Integer, String>();
		String sourcePath = getFilePath() + "/" + "sound";

		File file = new File(sourcePath);
		File[] files = file.listFiles();
		if (files != null)
			for (int i = 0; i < files.length; i++) {
				String fileName = files[i].getName();
				int indexf = fileName.lastIndexOf(".");
				if (indexf > -1 && indexf < fileName.length()) {
					fileName = fileName.substring(0, indexf);
					keyMap.put(i, fileName);
				}
			}
		boolean isContainKey = keyMap.containsValue(name);
		if (isContainKey) {
			return true;
		}
		return false;

	}


	@Override
	public void onClick(View v) {


	}

	private void initData() {
		// The clear icon is shown only while the box holds text.
		edtxt.addTextChangedListener(new TextWatcher() {
			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {
				//此处是再输入字符之前执行的事件

			}

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				//而此处是输入字符的时候执行的方法

			}

			@Override
			public void afterTextChanged(Editable s) {
				//当输入完毕以后的方法
				if (s.length() == 0) {
					imgV.setVisibility(View.GONE);
				} else {
					imgV.setVisibility(View.VISIBLE);
				}
			}
		});

		edtxt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
			@Override
			public void onFocusChange(View v, boolean hasFocus) {
				if (hasFocus) {
					edtxt.setCursorVisible(true);
				} else {
					edtxt.setCursorVisible(false);
				}
			}
		});

		imgV.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Clearing the box empties the filter, so the full list is rebuilt.
				edtxt.setText("");
				if (edtxt.getText() != null) {
					input_info = edtxt.getText().toString();
					if (getData() != null) {
						mHandler.sendEmptyMessage(UPDATE_ADAPTER);
					}
				}

			}
		});
		edtxt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override
			public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				// The filter is applied only on the keyboard's search action, not on each
				// keystroke; returning false leaves the default handling in place.
				if (actionId == EditorInfo.IME_ACTION_SEARCH) {
					if (edtxt.getText() != null) {
						input_info = edtxt.getText().toString();
						if (getData() != null) {
							mHandler.sendEmptyMessage(UPDATE_ADAPTER);
						}
					}
					InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
					if (imm.isActive()) {
						imm.hideSoftInputFromWindow(v.getApplicationWindowToken(), 0);
					}

				}
				return false;

			}
		});


	}


	/**
	 * Finds every raw resource through reflection on R.raw and copies each into LocalSound under
	 * its display name from StrUtil, skipping "allapps" and names that yield nothing. A file that
	 * already exists is never overwritten. A failure is logged and the loop moves on to the next
	 * resource.
	 */
	private void copyFile() {
		String sourcePath = getFilePath() + "/" + "LocalSound";

		Field[] R_raw_fields = R.raw.class.getFields();

		for (Field f : R_raw_fields) {
			InputStream is = null;
			OutputStream os = null;
			try {
				String name = f.getName().toString();
				int resID = getResources().getIdentifier(f.getName(), "raw", mainActivity.getPackageName());
				if (name.equals("allapps")) {
					continue;
				}
				String noBlankName = StrUtil.getDisplayName(name);
				if (noBlankName == null)
					noBlankName = StrUtil.getDisplayName2(name);
				if (StrUtil.isNotEmpty(noBlankName)) {

					String desPath = sourcePath + "/" + noBlankName + ".mp3";
					File srcFile = new File(sourcePath);
					if (!srcFile.exists()) {
						// mkdir creates only the last folder level; filesDir already exists.
						srcFile.mkdir();
					}
					File desFile = new File(desPath);
					if (!desFile.exists()) {
						is = new BufferedInputStream(getResources().openRawResource(resID));
						os = new BufferedOutputStream(new FileOutputStream(desPath));
						byte[] buffer = new byte[1024];
						int len;
						// read returns -1 at the end of the stream, which ends the loop.
						while ((len = is.read(buffer)) > 0) {
							os.write(buffer, 0, len);
						}
						os.flush();
						os.close();
						is.close();
					}

				} else {
					continue;
				}


			} catch (Exception e) {
				e.printStackTrace();
			} finally {
				closeQuietly(os);
				closeQuietly(is);
			}
		}
	}

	/**
	 * Copies sourcePath to desPath only when the destination is absent. FileOutputStream throws
	 * FileNotFoundException when the parent folder is missing, which shows the toast.
	 */
	public void addFile(String sourcePath, String desPath) {
		File source = new File(sourcePath);
		File desFile = new File(desPath);
		if (!desFile.exists()) {
			InputStream is = null;
			OutputStream os = null;
			try {
				is = new FileInputStream(source);
				os = new FileOutputStream(desFile);
				byte[] buffer = new byte[1024];
				int len;
				while ((len = is.read(buffer)) > 0) {
					os.write(buffer, 0, len);
				}
				os.flush();
				os.close();
				is.close();
			} catch (FileNotFoundException e) {
				Toast.makeText(mainActivity, "添加音频异常", Toast.LENGTH_LONG).show();
				e.printStackTrace();
			} catch (IOException e) {
				e.printStackTrace();
				Toast.makeText(mainActivity, "添加音频异常", Toast.LENGTH_LONG).show();
			} finally {
				closeQuietly(os);
				closeQuietly(is);
			}

		}
	}

	/**
	 * Called in finally blocks, so streams left open by an exception are still closed; close
	 * errors are only logged.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	/**
	 * Only regular files are deleted; folders and missing paths are left alone.
	 */
	public void DeleteFile(String sourcePath) {
		File file = new File(sourcePath);
		if (file.exists() && file.isFile()) {
			file.delete();
		}
	}

	@Override
	public void onDestroy() {
		// Stops only a playing player, then releases it; nulling the field makes playMedia return
		// early afterwards.
		if (player != null) {
			if (player.isPlaying()) {
				player.stop();
			}
			player.release();
		}
		StopUpdateThread();
		player = null;
		super.onDestroy();
	}

	@Override
	public void onPause() {
		if (player != null) {
			// Marks the pause so onResume resumes only playback that this method interrupted.
			if (player.isPlaying()) {
				player.pause();
				resumeAfterPause = true;
			}
		}
		super.onPause();
	}

	@Override
	public void onResume() {
		if (player != null) {
			// The flag is cleared either way, so a later resume does not restart old playback.
			if (resumeAfterPause && !player.isPlaying()) {
				player.start();
			}
		}
		resumeAfterPause = false;
		super.onResume();
	}

	/**
	 * Converts milliseconds to "HH:MM:SS". For example, 125000 ms gives 125 s, which becomes 2 min
	 * 5 s and prints as "00:02:05". Each unit is carried over once it reaches 60.
	 */
	private static String formatLongToTimeStr(int time) {
		int hour = 0;
		int minute = 0;
		int second = time / 1000;

		if (second >= 60) {
			minute = second / 60; //取整
			second = second % 60; //取余
		}
		// Hours are split off only after the minutes are computed; for example, 3725 s gives 62
		// min, which becomes 01:02:05.
		if (minute >= 60) {
			hour = minute / 60;
			minute = minute % 60;
		}
		return (getTwoLength(hour) + ":" + getTwoLength(minute) + ":" + getTwoLength(second));
	}

	/**
	 * Pads to two digits, so 5 becomes "05"; values of 100 or more print in full.
	 */
	private static String getTwoLength(final int data) {
		if (data < 10) {
			return "0" + data;
		} else {
			return "" + data;
		}
	}
}
