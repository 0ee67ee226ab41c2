/*
 * A bottom-docked, dialog-like activity that lets the user either take a photo with the camera app
 * or pick one from the media gallery, then turns the chosen image's content URI into a file path
 * and returns it to its caller. A click on a button starts the camera or picker with
 * startActivityForResult, onActivityResult forwards OK results to doPhoto, and doPhoto queries the
 * MediaStore DATA column for the path. The photoUri field links the two halves: takePhoto sets it
 * before launching the camera, while doPhoto overwrites it with the picker's result. Taps on the
 * background, the cancel button or any unconsumed touch close the activity.
 */
package com.caltaren.mivsn.activity;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.caltaren.mivsn.R;

/**
 * @Description: 调用手机拍摄图片和调用本地图片以类似Dialog的形式展现的Activity
 */
public class PhotoActivity extends Activity implements View.OnClickListener {
	public static final String TAG = "select_path";
	/**
	 * Extra key under which doPhoto puts the resolved file path into the result intent.
	 */
	public static final String KEY_PHOTO_PATH = "photo_path";

	/* 在Activity里的请求码 */
	public static final int SELECT_PIC_BY_TACK_PHOTO = 1;
	/**
	 * doPhoto only special-cases the pick code; for any other code it queries the photoUri that
	 * takePhoto stored.
	 */
	public static final int SELECT_PIC_BY_PICK_PHOTO = 2;

	private LinearLayout dialogLayout;
	// 相机拍摄
	private Button takePhotoBtn;
	// 本地相册
	private Button pickPhotoBtn;
	// 取消
	private Button cancelBtn;

	// 图片路径
	private String picPath;
	/**
	 * Content URI of the image whose path doPhoto looks up.
	 */
	private Uri photoUri;

	/**
	 * The launching intent is reused as the result intent, so the caller gets its own extras back
	 * plus the photo path.
	 */
	private Intent lastIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.photo);
		WindowManager.LayoutParams lp = getWindow().getAttributes();
		// BOTTOM gravity docks the window at the bottom of the screen so it appears as a sheet
		// rather than a full screen.
		lp.gravity = Gravity.BOTTOM;
		getWindow().setAttributes(lp);
		initView();
	}

	private void initView() {
		dialogLayout = (LinearLayout) findViewById(R.id.dialog_layout);
		// The root layout listens too, so a tap on the area outside the buttons reaches onClick
		// and closes the activity.
		dialogLayout.setOnClickListener(this);
		takePhotoBtn = (Button) findViewById(R.id.btn_take_photo);
		takePhotoBtn.setOnClickListener(this);
		pickPhotoBtn = (Button) findViewById(R.id.btn_pick_photo);
		pickPhotoBtn.setOnClickListener(this);
		cancelBtn = (Button) findViewById(R.id.btn_exist);
		cancelBtn.setOnClickListener(this);
		lastIntent = getIntent();
	}

	@Override
	public void onClick(View v) {
		// Only the take and pick buttons start another activity; the root layout and every other
		// view, including cancel, finish.
		if (v.getId() == R.id.dialog_layout) {
			finish();
		} else if (v.getId() == R.id.btn_take_photo) {
			takePhoto();
		} else if (v.getId() == R.id.btn_pick_photo) {
			pickPhoto();
		} else {
			finish();
		}
	}

	// 拍照获取图片
	private void takePhoto() {
		// The camera is launched only when external storage is mounted; otherwise a toast is shown
		// and the activity stays open.
		if (Environment.getExternalStorageState()
				.equals(Environment.MEDIA_MOUNTED)) { // 检查SDCard是否存在
			Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
			ContentValues values = new ContentValues();
			// An empty image row is inserted first and its URI is passed as EXTRA_OUTPUT, so the
			// camera writes into that row and doPhoto can query its path later without using the
			// returned intent.
			photoUri = PhotoActivity.this.getContentResolver().insert(
					MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
			intent.putExtra(MediaStore.EXTRA_OUTPUT, photoUri);
			startActivityForResult(intent, SELECT_PIC_BY_TACK_PHOTO);
		} else {
			Toast.makeText(PhotoActivity.this, "内存卡不存在",
					Toast.LENGTH_LONG).show();
		}
	}

	// 从本地相册选取图片作为头像
	private void pickPhoto() {
		// 跳到系统的选择图片程序,通过EXTERNAL_CONTENT_URI指定显示的是图片选择
		Intent intent = new Intent(Intent.ACTION_PICK,
				MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
		// The picker's result intent carries the chosen image's content URI, which doPhoto reads
		// with getData.
		startActivityForResult(intent, SELECT_PIC_BY_PICK_PHOTO);
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// Any touch not consumed by a child view closes the activity.
		finish();
		return super.onTouchEvent(event);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Cancelled results are ignored and the activity stays open; any exception from doPhoto is
		// printed and swallowed, also leaving it open.
		if (resultCode == RESULT_OK) {
			try {
				doPhoto(requestCode, data);
			}catch (Exception e) {
				e.printStackTrace();
			}
		}
		super.onActivityResult(requestCode, resultCode, data);
	}

	/**
	 * 选择图片后，获取图片的路径
	 */
	private void doPhoto(int requestCode, Intent data) {
		// For a gallery pick the URI comes from the returned intent; for a camera shot the
		// photoUri stored by takePhoto is used.
		if (requestCode == SELECT_PIC_BY_PICK_PHOTO) // 从相册取图片
		{
			if (data == null) {
				Toast.makeText(getApplicationContext(), "选择图片文件出错",
						Toast.LENGTH_SHORT).show();
				return;
			}
			photoUri = data.getData();
			if (photoUri == null) {
				Toast.makeText(getApplicationContext(), "选择图片文件出错",
						Toast.LENGTH_SHORT).show();
				return;
			}
		}
		// DATA is the MediaStore column that holds the image's file path.
		String[] pojo = { MediaStore.Images.Media.DATA };
		Cursor cursor = this.getContentResolver().query(photoUri, pojo, null,
				null, null);
		if (cursor != null) {
			try {
				int columnIndex = cursor
						.getColumnIndexOrThrow(pojo[0]);
				cursor.moveToFirst();
				// Only the first row of the cursor is read.
				picPath = cursor.getString(columnIndex);
			} finally {
				cursor.close();
			}
		}
		// Only paths ending in .png, .PNG, .jpg or .JPG are accepted, so "/a/b.jpeg" or "/a/b.Jpg"
		// get the error toast and the activity stays open.
		if (picPath == null || !(picPath.endsWith(".png")||picPath.endsWith(".PNG")||picPath.endsWith(".jpg")||picPath.endsWith(".JPG")) ) { // 判断是否是图片
			Toast.makeText(getApplicationContext(), "选择图片文件不正确",
					Toast.LENGTH_SHORT).show();
		} else {
			// The path goes back under KEY_PHOTO_PATH with RESULT_OK.
			lastIntent.putExtra(KEY_PHOTO_PATH, picPath);
			setResult(RESULT_OK, lastIntent);
			PhotoActivity.this.finish();
		}

	}

	/**
	 * Builds a crop request for uri with a 1:1 aspect ratio and a 150 by 150 output, asking for
	 * the bitmap in the result's extras, and starts it with request code 123.
	 */
	private void crop(Uri uri) {
		// 裁剪图片意图
		Intent intent = new Intent();
		intent.setAction("com.android.camera.action.CROP");// 调用androidSDK提供的裁剪工具Action
		intent.setDataAndType(uri, "image/*");

		// 剪辑宽高
		intent.putExtra("crop", "true");
		intent.putExtra("aspectX", 1);
		intent.putExtra("aspectY", 1);
		intent.putExtra("outputX", 150);
		intent.putExtra("outputY", 150);
		intent.putExtra("return-data", true);
		// 开启裁剪：打开系统自带的裁剪图片的intent
		startActivityForResult(intent, 123);
	}

}
