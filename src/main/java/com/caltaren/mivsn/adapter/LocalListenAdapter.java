/*
 * Shows ListenEntity items as rows inflated from item_locallisten, each with the entity's name and
 * an action panel hidden until its more control is tapped. lDropDown holds one expanded flag per
 * position. A tap on more resets all flags and flips the tapped one, so clicks never leave more
 * than one panel open. The delete, listen and download views forward the row's entity to the
 * listener registered through setDelListener, setListenListener or setListendownloadListener, and
 * do nothing if none is set. updateAapater replaces the list, tops up the flags and redraws.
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

public class LocalListenAdapter extends BaseAdapter<ListenEntity> {

    private Context mcontext = null;
    private LayoutInflater mInflater = null;
    private ArrayList<ListenEntity> lData = null;
    public ArrayList<Boolean> lDropDown;
    public ViewHolder holder;
    private onListenListener listenListener;
    private onDelListener delListener;
    private onListendownloadListener downloadListener;

    public LocalListenAdapter(Context mContext, ArrayList<ListenEntity> data) {
        super(mContext, data);
        // Assigns the inherited mContext (distinct from the mcontext field above), which getView
        // later uses to inflate rows.
        this.mContext = mContext;
        this.mInflater = LayoutInflater.from(mContext);
        this.lData = data;

        // One false flag per item, so all rows open collapsed. data may not be null here because
        // size() is called on it.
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
        // The shared holder field is reset on each call and afterwards points only at the row
        // being bound now.
        holder = null;
        // A recycled convertView skips inflation and the id lookups; its holder comes back from
        // the tag set below.
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.item_locallisten, null);
            holder.lyoutmore = convertView.findViewById(R.id.lyoutlocalmore);
            holder.txtlistenname = convertView.findViewById(R.id.txtlocallistenname);
            holder.txtlisten =  convertView.findViewById(R.id.txtlocallisten);
            holder.imgmore =convertView.findViewById(R.id.localimgmore);
            holder.txtlocallistendel = convertView.findViewById(R.id.txtlocallistendel);
            holder.txtlocallistendownload = convertView.findViewById(R.id.txtlocallistendownload);

            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final ListenEntity bean = lData.get(position);

        // lDropDown must be at least as long as lData here; both the constructor and updateAapater
        // keep that true.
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
                // Example: with flags [false, true, false], a tap at position 1 resets all and
                // then sets !true, giving all false. A tap at position 2 instead gives [false,
                // false, true].
                boolean mIsVis = lDropDown.get(position);
                for (int i = 0; i < lData.size(); i++) {
                    lDropDown.set(i, false);
                }
                lDropDown.set(position, !mIsVis);
                // Redraws the whole list so every row rereads its flag in getView.
                notifyDataSetChanged();
            }
        });
        holder.txtlocallistendel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The listener gets the entity captured for this position at bind time. Because
                // each bind attaches new listeners, a recycled row reports its current entity.
                if(delListener !=null){
                    delListener.delListener(bean);
                }
            }
        });
        holder.txtlisten.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(listenListener !=null){
                    listenListener.ListenListener(bean);
                }
            }
        });
        holder.txtlocallistendownload.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(downloadListener !=null){
                    downloadListener.ListendownloadListener(bean);
                }
            }
        });

        return convertView;
    }

    class ViewHolder {
        private LinearLayout lyoutmore;
        private TextView txtlistenname, txtlisten, imgmore,txtlocallistendel,txtlocallistendownload;

    }


    /**
     * A null list is ignored. Flags grow to match a longer list but never shrink, and existing
     * flags keep their indexes, so an open index stays open for the new item at that index.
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

    public void setDelListener(onDelListener listener) {
        this.delListener = listener;
    }

    public void setListenListener(onListenListener listener) {
        this.listenListener = listener;
    }
    public void setListendownloadListener(onListendownloadListener listener) {
        this.downloadListener = listener;
    }
    public interface onDelListener {
        void delListener(ListenEntity listenEntity);
    }
    public interface onListenListener {
        void ListenListener(ListenEntity listenEntity);
    }
    public interface onListendownloadListener {
        void ListendownloadListener(ListenEntity listenEntity);
    }
    @Override
    public ListenEntity getItem(int arg0) {
        return null;
    }

    @Override
    public long getItemId(int arg0) {
        return 0;
    }


}
