/*
 * Shows a list of OnlineEntity items, each with a name and three controls for play, download and
 * share, and each control reports to its own optional listener. The play control records the
 * tapped row in selectedPosition, and later binds give that row the selected background. The
 * download control's icon and clickability follow the entry's needsDownload flag. updateAapater
 * swaps in a new list and redraws it.
 */
package com.caltaren.mivsn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.entity.OnlineEntity;

import java.util.ArrayList;

public class OnlineRecordAdapter extends android.widget.BaseAdapter {
	private LayoutInflater mInflater = null;
	private ArrayList<OnlineEntity> data = null;
	public ViewHolder holder;
	private onShareListener shareListener;
	private onDownloadListener downloadListener;
	private onListenListener listenListener;
	/**
	 * Index of the row whose play control was tapped last; -1 means none, and the index is kept
	 * when the list is replaced.
	 */
	private int selectedPosition = -1;

	public OnlineRecordAdapter(Context context, ArrayList<OnlineEntity> data) {
		mInflater = LayoutInflater.from(context);
		this.data = data;
	}

	@Override
	public int getCount() {
		return (data == null) ? 0 : data.size();
	}

	@Override
	public OnlineEntity getItem(int position) {

		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		// Every row reports the id 0.
		return 0;
	}

	class ViewHolder {
		private TextView txtfilename, txtplay, txtadd, txtShare;

	}

	public void setSelectedPosition(int position) {

		selectedPosition = position;

	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// holder is a public field rewritten on each bind, so it refers to the row being bound
		// only during getView.
		holder = null;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = mInflater.inflate(R.layout.online_play, null);
			holder.txtfilename = (TextView) convertView
					.findViewById(R.id.txtfilename);
			holder.txtplay = (TextView) convertView.findViewById(R.id.txtplay);
			holder.txtadd = (TextView) convertView.findViewById(R.id.txtadd);

			holder.txtShare = (TextView) convertView.findViewById(R.id.txtShare);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();

		}
		if (data != null && position <= data.size()) {
			final OnlineEntity entity = data.get(position);
			// needsDownload true shows the download icon and wires the download callback. Otherwise the
			// done icon is shown and taps are turned off. setOnClickListener makes the view
			// clickable again, so a recycled view regains taps when it is bound to an entry with
			// needsDownload true.
			if (entity.needsDownload) {
				holder.txtadd
						.setBackgroundResource(R.drawable.home_xiazaix);
				holder.txtadd.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (downloadListener != null) {
							downloadListener.DownloadListener(entity, position);
						}

					}
				});
			} else {
				entity.needsDownload = false;
				holder.txtadd.setClickable(false);
				holder.txtadd
						.setBackgroundResource(R.drawable.down_ok);
			}
			holder.txtfilename.setText(entity.name);
		
			holder.txtplay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listenListener != null) {

						listenListener.ListenListener(entity);
					}
					// setSelectedPosition only stores the index and does not refresh the list, so
					// the highlight moves when rows are next bound.
					setSelectedPosition(position);

				}
			});
			// Both branches set the background, so a recycled view never keeps the highlight of
			// the row it showed before.
			if (selectedPosition == position) {
				holder.txtplay.setBackgroundResource(R.drawable.xg_st_sel);

			} else {
				holder.txtplay.setBackgroundResource(R.drawable.xg_st_def);

			}
			// Listeners are set on each bind so that the captured entity and position belong to
			// the row now shown.
			holder.txtShare.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {

					if (shareListener != null) {
						shareListener.ShareListener(entity);
					}

				}
			});

		}

		return convertView;
	}

	/**
	 * A null list is ignored; otherwise the given list is held directly and the list view is asked
	 * to redraw.
	 */
	public void updateAapater(ArrayList<OnlineEntity> list) {
		if (list == null) {
			return;
		}
		data = list;
		this.notifyDataSetChanged();
	}

	public void setShareListener(onShareListener listener) {
		this.shareListener = listener;
	}

	public void setDownloadListener(onDownloadListener listener) {
		this.downloadListener = listener;
	}

	public void setListenListener(onListenListener listener) {
		this.listenListener = listener;
	}

	public interface onShareListener {
		public void ShareListener(OnlineEntity entity);
	}

	public interface onDownloadListener {
		public void DownloadListener(OnlineEntity entity, int position);
	}

	public interface onListenListener {
		public void ListenListener(OnlineEntity entity);
	}

}
