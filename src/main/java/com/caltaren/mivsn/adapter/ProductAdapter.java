/*
 * Shows a list of Product items, each with an image, title, price and a buy control, the image
 * sized to about a third of the display width. Each bind starts an AsyncTask that loads the
 * product icon by URL. The image view's tag stops that result from being painted into a row that
 * has since been recycled for another product. A tap on the row and a tap on the buy control both
 * pass the product to the same optional onShowProductListener.
 */
package com.caltaren.mivsn.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.constants.Constant;
import com.caltaren.mivsn.model.Product;
import com.caltaren.mivsn.util.ImageUtil;

import java.lang.ref.SoftReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductAdapter extends BaseAdapter<Product> {

	private Map<String, SoftReference<Bitmap>> map = new HashMap<String, SoftReference<Bitmap>>();
	private onShowProductListener showProductListener;

	public ProductAdapter(Context context, List<Product> list) {
		super(context, list);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup arg2) {
		ViewHolder holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.list_product, null);
			holder.imgv_img = (ImageView) convertView.findViewById(R.id.product_imgv_img);
			int dWidth = Constant.displayWidth;			
			// The width is a third of the display width, rounded; a width of 1080 gives
			// (int)(359.964 + 0.5) = 360.
			int width = (int) (dWidth * 0.3333 + 0.5);
			// keep the image's height-to-width ratio
			int height = (int) (width * 1.0208 + 0.5);

			// With a width of 360, the height is (int)(367.488 + 0.5) = 367.
			android.widget.LinearLayout.LayoutParams param = new android.widget.LinearLayout.LayoutParams(
					width, height);
			holder.imgv_img.setLayoutParams(param);
			
			holder.tv_title = (TextView) convertView
					.findViewById(R.id.product_tv_title);
			holder.tv_price = (TextView) convertView.findViewById(R.id.product_tv_price);
			holder.imgv_buy = (TextView) convertView.findViewById(R.id.product_imgv_buy);
			
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}

		final Product bean = getItem(position);
		// The tag records the URL this row expects, and the loading task checks it before setting
		// the image.
		holder.imgv_img.setTag(bean.getIconPath());
		holder.tv_title.setText(bean.getTitle());		
		holder.tv_price.setText(bean.getPrice());

		// A fresh load runs for every bind, including recycled rows; the string passed to execute
		// is ignored.
		MyAsyncTaskGetBitmap task = new MyAsyncTaskGetBitmap();
		task.targetUrl = bean.getIconPath();
		task.imgv_img = holder.imgv_img;
		task.execute("");

		convertView.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				if (showProductListener != null) {
					showProductListener.showProduct(bean);
				}

			}
		});
		holder.imgv_buy.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				if (showProductListener != null) {
					showProductListener.showProduct(bean);
				}
				
			}
		});

		return convertView;
	}

	class ViewHolder {
		private ImageView imgv_img;
		private TextView tv_title;
		private TextView tv_price;
		private TextView imgv_buy;
		
	}

	public class MyAsyncTaskGetBitmap extends
			AsyncTask<String, String, Bitmap> {
		String targetUrl;
		ImageView imgv_img;

		@Override
		protected Bitmap doInBackground(String... arg0) {
			return ImageUtil.getBitmapByUrl(targetUrl);
		}

		@Override
		protected void onPostExecute(Bitmap result) {
			// The bitmap is kept under its URL only through a soft reference.
			map.put(targetUrl, new SoftReference<Bitmap>(result));
			// A mismatch means the view now shows another product, so the late image is discarded.
			if (imgv_img.getTag().equals(targetUrl)) {
				imgv_img.setImageDrawable(ImageUtil.BitmapConvertToDrawale(result));
			}
		}

	}

	public void setShowProductListener(onShowProductListener l) {
		this.showProductListener = l;
	}

	public interface onShowProductListener {
		public void showProduct(Product product);
	}

}
