/*
 * Binds a list of MediaEntity recordings to swipeable rows, each made of a main row view and a
 * delete view wrapped in a SwipeItemLayout. Every tap on a row control goes to one
 * MediaItemClickListener as the row position plus a type code: 0 play, 1 add, 2 show, 3 delete.
 * updateAdapter replaces the list as a whole and triggers a redraw. On each bind, getView reads
 * the entity's isCheck, progress and duration to choose between the playing display and the reset
 * display.
 */
package com.caltaren.mivsn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.entity.MediaEntity;
import com.caltaren.mivsn.view.SwipeItemLayout;

import java.util.ArrayList;

public class MyMakeRecordapadter extends android.widget.BaseAdapter {
	/**
	 * Receives every row tap, together with the row position and a type code that says which
	 * control was tapped.
	 */
	private MediaItemClickListener listener;
	private boolean isButton;
	private static final String TAG = "MyMakeRecordapadter";
	/**
	 * Holds the holder of the row most recently bound; getView reassigns it on each call, so it
	 * only refers to the current row during one getView call.
	 */
	ViewHolder viewHolder;
	private Context context;
	 public void setMediaItemClickListener(MediaItemClickListener listener) {
          this.listener = listener;
         }

	private LayoutInflater mlInflater;
	
public interface MediaItemClickListener {
/**
* Listening state callback item
* 
* @param position
* @param type
 */
	public void onItemClick(int position, int type);
}

	private ArrayList<MediaEntity> data = new ArrayList<MediaEntity>();



	/**
	 * Gets the inflater from the context; getView needs it to build new rows.
	 */
	public MyMakeRecordapadter(Context ctx) {
		this.context = ctx;
		mlInflater = (LayoutInflater) context
		.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
	}
	public MyMakeRecordapadter() {
		super();
	}
	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public MediaEntity getItem(int position) {
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	/**
	 * Caches the child views of one row so that recycled rows skip findViewById; txtdel lives in
	 * the delete view, and all the others live in the main row view.
	 */
	class ViewHolder {
		public TextView durationtime, playingtime, txttime;
		public ProgressBar current_progress;
		public LinearLayout lydisplay;
		TextView txtName, txtdate, txtadd,txtdel;
		Button btnShow, btnplay;
	}
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		isButton = true;
		if (convertView == null) {
			// Each new row inflates two views, the main row and the delete panel, and combines
			// them into one SwipeItemLayout that carries the holder as its tag.
			View view = mlInflater.inflate(R.layout.makevideo_item, null);
			View view2 =mlInflater.inflate(R.layout.item_del, null);
			viewHolder = new ViewHolder();
			viewHolder.btnShow = (Button) view.findViewById(R.id.btnshow);
			viewHolder.btnplay = (Button) view.findViewById(R.id.btnplay);
			viewHolder.txtadd = (TextView) view.findViewById(R.id.txtadd);
			viewHolder.txtName = (TextView) view.findViewById(R.id.txtName);
			viewHolder.txtdate = (TextView) view.findViewById(R.id.txtdate);
			viewHolder.txttime = (TextView) view.findViewById(R.id.txttime);
			viewHolder.durationtime = (TextView) view
					.findViewById(R.id.durationtime);
			viewHolder.playingtime = (TextView) view
					.findViewById(R.id.playingtime);
			viewHolder.current_progress = (ProgressBar) view
					.findViewById(R.id.current_progress);
			viewHolder.lydisplay = (LinearLayout) view
					.findViewById(R.id.lydisplay);
			viewHolder.txtdel=(TextView)view2.findViewById(R.id.txtdel);
			convertView = new SwipeItemLayout(view, view2, null, null);
			((SwipeItemLayout) convertView).setTag(viewHolder);
		} else {
			// A recycled row is a SwipeItemLayout built in the branch above, so its tag is the
			// ViewHolder.
			viewHolder = (ViewHolder) ((SwipeItemLayout) convertView).getTag();

		}
		if (data != null && position <= data.size()) {
			final MediaEntity entity = data.get(position);
			viewHolder.txtName.setText(entity.fileName);
			viewHolder.txtdate.setText(entity.modTime);
			// Listeners are set again on every bind so that each one captures this call's
			// position, not the position of the row the view showed before.
			viewHolder.btnShow.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					
					listener.onItemClick(position, 2);
				}
			});
			viewHolder.btnplay.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (listener != null) {
					listener.onItemClick(position, 0);
					}
					
				}
			});
	viewHolder.txtadd.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View v) {
					if (listener != null) {
						listener.onItemClick(position, 1);
					}
					
				}
			});
	viewHolder.txtdel.setOnClickListener(new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			if(listener!=null){
				listener.onItemClick(position, 3);
			}
			
		}
	});

			// A checked entry shows the stop icon, its times and a percentage progress; for
			// example, progress 30 of duration 120 gives 30 / 120 * 100 = 25.
			if (entity.isCheck) {
			viewHolder.btnplay.setBackgroundResource(R.drawable.make_stop);
			viewHolder.playingtime.setText(entity.cutTime);
			viewHolder.durationtime.setText(entity.durationTime);
			viewHolder.txttime.setText(entity.durationTime);
			int pro = (int) ((float) entity.progress / (float) entity.duration * 100);
			viewHolder.current_progress.setProgress(pro);
			// entity.view goes straight to setVisibility, so it must hold a View visibility
			// constant.
			viewHolder.lydisplay.setVisibility(entity.view);
			ViewGroup.LayoutParams param = viewHolder.lydisplay.getLayoutParams();
			// The display panel is given a fixed height of 180 pixels while the entry is checked.
			param.height = 180;
			viewHolder.lydisplay.setLayoutParams(param);

		} else{
			// An unchecked entry shows the play icon with zeroed times and progress, and the panel
			// still takes entity.view as its visibility.
			viewHolder.txttime.setText(" 00:00:00 ");
			viewHolder.btnplay.setBackgroundResource(R.drawable.make_paly);
			viewHolder.playingtime.setText(" 00:00:00 ");
			viewHolder.durationtime.setText(" 00:00:00 ");
			viewHolder.current_progress.setProgress(0);
			viewHolder.lydisplay.setVisibility(entity.view);

		
		}
			// Runs after either branch: once progress reaches duration, for example 120 of 120,
			// the row is shown as finished, with the play icon and zeroed times, even when the
			// entry is checked.
			if (entity.progress >= entity.duration) {
			viewHolder.btnplay.setBackgroundResource(R.drawable.make_paly);
			viewHolder.playingtime.setText(" 00:00:00 ");
			viewHolder.durationtime.setText(" 00:00:00 ");
			viewHolder.txttime.setText(" 00:00:00 ");
			viewHolder.current_progress.setProgress(0);

			}
		}

		return convertView;

	}
	
	
	
	private String showTimeCount(long time) {
		if (time <= 59) {
			if (time < 10) {
				return " 00:00:" + "0" + String.valueOf(time);
			} else {
				return " 00:00:" + String.valueOf(time);
			}
		} else {
			String h = "null";
			long time1 = time % 60;
			if (time1 < 10)
				h += "0" + String.valueOf(time);
			else
				h += String.valueOf(time);
			h += ":";
			long time2 = time / 60;
			if (time2 < 10)
				h += "0" + String.valueOf(time);
			else
				h += String.valueOf(time);
			return h;
		}

	}
	/**
	 * A null list is ignored and the current data is kept; otherwise the adapter holds the given
	 * list itself, not a copy, and asks the list view to redraw.
	 */
	public void updateAdapter(ArrayList<MediaEntity> list) {
		if (list == null) {
			return;
		}
		data =list;
		this.notifyDataSetChanged();
	}
	
			

	}
