/*
 * Shows a list of MediaEntity recordings as item_play rows, each with the file name, a play
 * control, an add control, an elapsed time, a progress bar and a marker visible when issource is
 * true. The play and add views report taps to one MediaItemClickListener as the row position plus
 * an index, 0 for play and 1 for add; the caller fetches the entity with getItem. A checked entity
 * shows its cutTime and percent progress, and any other entity shows zero. An entity whose
 * progress has reached its duration is reset to zero either way.
 */
package com.caltaren.mivsn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.entity.MediaEntity;

import java.util.ArrayList;

public class MyLocalRecordadapter extends android.widget.BaseAdapter

{
    private LayoutInflater mInflater;
    /**
     * Starts as an empty list, and updateAapater ignores null, so data is never null.
     */
    private ArrayList<MediaEntity> data = new ArrayList<>();
    /**
     * Shared holder field, overwritten on every getView call.
     */
    ViewHolder holder;

    public MyLocalRecordadapter(Context context)
    {
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount()
    {
        return data == null ? null : data.size();
    }

    @Override
    public MediaEntity getItem(int position)
    {
        // Positions outside 0 to size-1 throw IndexOutOfBoundsException, as ArrayList.get does.
        return data == null ? null : data.get(position);
    }

    @Override
    public long getItemId(int i)
    {
        return 0;
    }

    private MediaItemClickListener listener;

    public void setMediaItemClickListener(MediaItemClickListener listener)
    {
        this.listener = listener;
    }


    @Override
    public View getView(final int position, View view, ViewGroup arg2)
    {
        // 显示的view 控件
        if (view == null)
        {
            // 优化ListView
            view = mInflater.inflate(R.layout.item_play, null);
            holder = new ViewHolder();
            holder.txtfilename = (TextView) view.findViewById(R.id.txtfilename);
            holder.txtadd = (TextView) view.findViewById(R.id.txtadd);
            holder.play = (TextView) view.findViewById(R.id.txtplay);
            holder.txtfiletime = (TextView) view.findViewById(R.id.txtfiletime);
            holder.progressBar = (ProgressBar) view.findViewById(R.id.progressBar1);
            holder.txtsouce = (TextView) view.findViewById(R.id.txtsouce);
            view.setTag(holder);
        } else
        {
            holder = (ViewHolder) view.getTag();
        }
        if (data == null || position > data.size())
        {
            return view;
        }
        final MediaEntity entity = data.get(position);
        holder.txtfilename.setText(entity.fileName);
        holder.play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (listener != null) {
                    // Reports the position captured when this row was bound, with index 0 for
                    // play.
                    listener.ItemClick(position, 0);
                }
            }
        });
        if (entity.issource)
        {
            holder.txtsouce.setVisibility(View.VISIBLE);
        } else
        {
            holder.txtsouce.setVisibility(View.GONE);
        }
        // In this branch the add view gets the down_ok background and is made unclickable. Only
        // the other branch attaches the index 1 callback and the add background.
        if (entity.iseixt)
        {
            holder.txtadd.setBackgroundResource(R.drawable.down_ok);
            holder.txtadd.setClickable(false);
        } else
        {
            holder.txtadd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (listener != null) {
                        listener.ItemClick(position, 1);
                    }
                }
            });
            holder.txtadd.setBackgroundResource(R.drawable.add);
        }
        if (entity.isCheck)
        {
            holder.txtfiletime.setText(entity.cutTime);
            // Percent of duration played, computed in float to avoid integer division. For
            // example, progress 30 and duration 120 give 0.25 * 100 = 25.
            int common = (int) (((float) entity.progress / (float) entity.duration) * 100);
            holder.progressBar.setProgress(common);
            holder.play.setBackgroundResource(R.drawable.xg_st_sel);
        } else
        {
            holder.txtfiletime.setText("00:00:00");
            holder.progressBar.setProgress(0);
            holder.play.setBackgroundResource(R.drawable.xg_st_def);

        }

        // Checked last so it overrides the checked display. With progress 120 and duration 120 the
        // row shows 00:00:00, an empty bar and the default play background, even when isCheck is
        // true.
        if(entity.progress>=entity.duration){
            holder.txtfiletime.setText("00:00:00");
            holder.progressBar.setProgress(0);
            holder.play.setBackgroundResource(R.drawable.xg_st_def);
        }
        return view;
    }

    /**
     * Null keeps the current list; otherwise the given list is used as is and the view redraws.
     */
    public void updateAapater(ArrayList<MediaEntity> mydata) {
        if (mydata == null) return;
        data = mydata;
        notifyDataSetChanged();
    }

    public final class ViewHolder
    {
        TextView txtfiletime;
        TextView txtadd;
        TextView play;
        TextView txtfilename;
        TextView txtsouce;
        ProgressBar progressBar;
    }

    /**
     * index tells which control was tapped: 0 for play, 1 for add.
     */
    public interface MediaItemClickListener {
        void ItemClick(int pos, int index);
    }

}
