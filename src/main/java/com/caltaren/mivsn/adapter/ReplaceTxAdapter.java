/*
 * Lists TexiaoEntity items by display name, each with a play control, and tracks one selected row.
 * A tap on the name reports the entity to the optional onListenListener with isPlay false, and a
 * tap on the play control reports it with isPlay true; either tap then marks that row selected.
 * getSelectedItem returns the selected entity, and the selected row is drawn with a blue
 * background on bind.
 */
package com.caltaren.mivsn.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.entity.TexiaoEntity;

import java.util.ArrayList;

public class ReplaceTxAdapter extends android.widget.BaseAdapter {
	private LayoutInflater mInflater=null;
	private ArrayList<TexiaoEntity> data=null;
	public ViewHolder holder;
	private onListenListener listenListener;
	/**
	 * -1 means no row is selected.
	 */
	private int selectedPosition = -1;

	public ReplaceTxAdapter(Context context,ArrayList<TexiaoEntity> data) {
		mInflater =  LayoutInflater.from(context);
		this.data=data;
	}

	@Override
	public int getCount() {
		return (data == null) ? 0 : data.size();
	}

	@Override
	public TexiaoEntity getItem(int position) {
		
		return data == null ? null : data.get(position);
	}

	@Override
	public long getItemId(int position) {
		return 0;
	}
	
	class ViewHolder {
		private TextView filename,play;
		
	}
	public void setSelectedPosition(int position) {
		
		selectedPosition = position;
		
	}
	/**
	 * Returns null when nothing is selected or there is no list; otherwise returns the entry at
	 * the stored index.
	 */
	public TexiaoEntity getSelectedItem() {
		if (selectedPosition == -1) {
			return null;
		}
		return data != null ? data.get(selectedPosition) : null;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		holder=null;
		if (convertView == null) {
			holder=new ViewHolder();
			convertView = mInflater.inflate(R.layout.replace_texiao_item, null);
			holder.filename=(TextView) convertView.findViewById(R.id.filename);
			holder.play=(TextView) convertView.findViewById(R.id.play);
			convertView.setTag(holder);
		}else{
			holder = (ViewHolder) convertView.getTag();

		}
		 if(data!=null &&  position<=data.size()){
			 final TexiaoEntity entity=data.get(position);		
		holder.filename.setText(entity.disName);
		
		holder.filename.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listenListener!=null){
					
					listenListener.ListenListener(entity,false);
				}
				setSelectedPosition(position);
				
			}
		});
		holder.play.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				if(listenListener!=null){
					
					listenListener.ListenListener(entity,true);
				}
				setSelectedPosition(position);
				
			}
		});
		// Both colours are set explicitly so a recycled row drops the blue of the row it showed
		// before.
		if (selectedPosition == position) {
			convertView.setBackgroundColor(Color.BLUE);
		} else {
			convertView.setBackgroundColor(Color.TRANSPARENT);
		}
		
		
		 }
		return convertView;
	}
	public void updateAapater(ArrayList<TexiaoEntity> list){
		if(list==null){
			return ;
		}
		data=list;
		// The selection is cleared because the old index may point at a different entry of the new
		// list, or past its end.
		selectedPosition = -1;
		this.notifyDataSetChanged();
	}
	
	public  void  setListenListener(onListenListener listener){
		this.listenListener=listener;
	}
	
	public interface onListenListener{
		public void ListenListener(TexiaoEntity entity,boolean isPlay);
	}

}
