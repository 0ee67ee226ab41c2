/*
 * Shows a list of News items as rows, each with a title and a background image sized from the
 * display width. Each bind starts an AsyncTask that fetches the item's icon by URL. The image view
 * is tagged with that URL, so a finished task paints the row only if the row still shows the same
 * item. Row taps go to an optional onShowNewsListener.
 */
package com.caltaren.mivsn.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.constants.Constant;
import com.caltaren.mivsn.model.News;
import com.caltaren.mivsn.util.ImageUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class NewsAdapter extends BaseAdapter<News> {

	private Map<String, SoftReference<Bitmap>> map = new HashMap<String, SoftReference<Bitmap>>();
	private onShowNewsListener showNewsListener;

	public NewsAdapter(Context context, List<News> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.list_news, null);
			holder.layout_img = (RelativeLayout) convertView
					.findViewById(R.id.news_layout_img);
			// The image area spans the row width, with a height of about 0.4667 times the display
			// width, rounded; a width of 1080 gives (int)(504.036 + 0.5) = 504.
			int width = Constant.displayWidth;
			int height = (int) (width * 0.4667 + 0.5);
			android.widget.LinearLayout.LayoutParams param = new android.widget.LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT, height);
			holder.layout_img.setLayoutParams(param);

			holder.tv_title = (TextView) convertView
					.findViewById(R.id.news_tv_title);

			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}

		final News bean = getItem(position);
		// The tag marks which URL this row now expects, and onPostExecute compares against it.
		holder.layout_img.setTag(bean.getIconPath());
		holder.tv_title.setText(bean.getTitle());

		// A new task starts on every bind, recycled rows included; the argument to execute is not
		// read, because doInBackground uses targetUrl.
		MyAsyncTaskGetBitmap task = new MyAsyncTaskGetBitmap();
		task.targetUrl = bean.getIconPath();
		task.layout_img = holder.layout_img;
		task.execute("");

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (showNewsListener != null) {
					showNewsListener.showNews(bean);
				}

			}
		});

		return convertView;
	}

	class ViewHolder {
		private RelativeLayout layout_img;
		private TextView tv_title;
	}

	public class MyAsyncTaskGetBitmap extends
			AsyncTask<String, String, Bitmap> {
		String targetUrl;
		RelativeLayout layout_img;

		@Override
		protected Bitmap doInBackground(String... arg0) {
			return ImageUtil.getBitmapByUrl(targetUrl);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// Each result is stored under its URL as a soft reference, so the bitmap may be
			// dropped under memory pressure.
			map.put(targetUrl, new SoftReference<Bitmap>(result));
			// If the row was rebound to another item while the image loaded, the tag differs and
			// the stale image is not applied.
			if (layout_img.getTag().equals(targetUrl)) {
				layout_img
						.setBackgroundDrawable(ImageUtil
								.BitmapConvertToDrawale(result));
			}
		}

	}

	public void setShowNewsListener(onShowNewsListener l) {
		this.showNewsListener = l;
	}

	public interface onShowNewsListener {
		public void showNews(News news);
	}

}
