/*
 * Binds a list of ListenEntity items to rows inflated from item_listen, each showing the entity's
 * name and a hidden panel of actions. A Boolean list, lDropDown, keeps one expanded flag per
 * position. Tapping a row's more control collapses every row and toggles the tapped one, so clicks
 * leave at most one panel open. Taps on listen, download and look pass that row's entity to
 * whichever listener was set through the setters, and are ignored while that listener is null.
 */
package com.caltaren.mivsn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.entity.ListenEntity;

import java.util.ArrayList;

public class ListenAdapter extends BaseAdapter<ListenEntity> {

    private Context mcontext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<ListenEntity> lData = null;
    public ArrayList<Boolean> lDropDown;
    public ViewHolder holder;
    private onListenListener listenListener;
    private onListendownloadListener downloadListener;
    private onShowListener showListener;

    public ListenAdapter(Context mContext, ArrayList<ListenEntity> data) {
        super(mContext, data);
        // mContext is an inherited field, not the mcontext declared above; getView inflates every
        // row through it.
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.lData = data;

        // Starts every row collapsed. data must be non-null, since its size is read here.
        lDropDown = new ArrayList<Boolean>();
        int len = lData.size();
        for (int i = 0; i < len; i++) {
            lDropDown.add(false);
        }
    }



    @Override
    public int getCount() {
        return lData.size();
    }



    @Override
    public View getView( final int position, View convertView, ViewGroup parent) {
        // holder is one shared field rewritten on each call, so it only ever refers to the row
        // currently being bound.
        holder = null;
        if (convertView == null) {
            holder = new ViewHolder();
            // Inflates with a null parent, so the row is not attached here; the list view attaches
            // the returned view itself.
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_listen, null);
            holder.lyoutmore = convertView.findViewById(R.id.lyoutmore);
            holder.txtlistenname = convertView.findViewById(R.id.txtlistenname);
            holder.txtlisten = convertView.findViewById(R.id.txtlisten);
            holder.imgmore = convertView.findViewById(R.id.imgmore);
            holder.txtlistendownload = convertView.findViewById(R.id.txtlistendownload);
            holder.txtlistenlook = convertView.findViewById(R.id.txtlistenlook);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ListenEntity bean = lData.get(position);

        // Requires lDropDown to hold at least position+1 entries; the constructor and
        // updateAapater keep it no shorter than lData.
        boolean isVis = lDropDown.get(position);
        if (isVis) {
            holder.lyoutmore.setVisibility(View.VISIBLE);
        } else {
            holder.lyoutmore.setVisibility(View.GONE);
        }
        holder.txtlistenname.setText(bean.getlistename());
        holder.imgmore.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View arg0) {
                // Reads the old state before clearing. With row 2 open, tapping row 2 clears all
                // flags and sets row 2 to !true, which closes it; tapping row 3 instead clears row
                // 2 and opens row 3.
                boolean mIsVis = lDropDown.get(position);
                // Only the first lData.size() flags are cleared; extra flags left over from a
                // longer earlier list are untouched.
                for (int i = 0; i < lData.size(); i++) {
                    lDropDown.set(i, false);
                }
                lDropDown.set(position, !mIsVis);
                notifyDataSetChanged();
            }
        });
        holder.txtlistendownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // bean was captured at bind time, and a recycled view gets fresh listeners on each
                // bind, so the entity passed is the one this row now shows.
                if(downloadListener!=null){
                    downloadListener.ListendownloadListener(bean);
                }
            }
        });
        holder.txtlisten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenListener!=null){
                    listenListener.ListenListener(bean);
                }
            }
        });
        holder.txtlistenlook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(showListener!=null){
                    showListener.showListen(bean);
                }
            }
        });
        return convertView;
    }

    class ViewHolder {
        private LinearLayout lyoutmore;
        private TextView txtlistenname, txtlisten, imgmore, txtlistendownload, txtlistenlook;

    }


    /**
     * Ignores null and keeps the old list. Flags are only added, never removed, and an open flag
     * stays with its index, so whatever item now sits at that index shows expanded.
     */
    public void updateAapater(ArrayList<ListenEntity> data) {
        if (data == null) return;
        lData = data;
        // keep one drop-down flag per item
        while (lDropDown.size() < lData.size()) {
            lDropDown.add(false);
        }
        notifyDataSetChanged();
    }
    public void setShowListener(onShowListener showListener){
        this.showListener = showListener;
    }

    public void setListenListener(onListenListener listener) {
        this.listenListener = listener;
    }
    public void setListendownloadListener(onListendownloadListener listener) {
        this.downloadListener = listener;
    }
    public interface onListenListener {
        void ListenListener(ListenEntity listenEntity);
    }
    public interface onShowListener {
        void showListen(ListenEntity listenEntity);
    }
    public interface onListendownloadListener {
        void ListendownloadListener(ListenEntity listenEntity);
    }

    @Override
    public ListenEntity getItem(int arg0) {
        // Always returns null, and getItemId always returns 0, so an entity reaches callers only
        // through the three listener callbacks.
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }


}
