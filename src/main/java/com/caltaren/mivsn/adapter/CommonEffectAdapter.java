/*
 * Renders an accordion of titled groups, each of which expands into a wrapping set of radio
 * buttons built from that group's child strings. The constructor starts every group collapsed in
 * lDropDown. getView reads that flag to show or hide a row's button area, and a header tap
 * rewrites the flags so that at most one group is open before the list redraws. A tap on a button
 * reports its child string to the item listener, and a long press reports it to the long-click
 * listener, but only for buttons of the first group.
 */
package com.caltaren.mivsn.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.widget.FlowRadioGroup;

import java.util.ArrayList;
import java.util.List;

public class CommonEffectAdapter extends android.widget.BaseAdapter {

    private static final String TAG = "CommonEffectAdapter";

    private Context mcontext;
    private LayoutInflater mInflater;

    private List<String> group;
    private List<List<String>> child;
    /**
     * Expanded state, one flag per group position. getView indexes lDropDown and child with the
     * same position it uses for group, so both must hold an entry for every group position.
     */
    public ArrayList<Boolean> lDropDown;

    private OnItemClickListener monitemclicklistener;
    private OnLongItemClickListener monlongitemclicklistener;

    public void setOnLongItemClickListener(OnLongItemClickListener onlongitemclicklistener) {
        this.monlongitemclicklistener = onlongitemclicklistener;
    }

    public void setOnItemClickListener(OnItemClickListener itemclicklistener) {
        this.monitemclicklistener = itemclicklistener;
    }

    public CommonEffectAdapter(Activity context, List<String> group,
                               List<List<String>> child) {
        super();
        this.group = group;
        this.child = child;
        this.mcontext = context;
        this.mInflater = LayoutInflater.from(mcontext);
        lDropDown = new ArrayList<Boolean>();
        // Every group starts collapsed, and the number of flags is fixed here from the group list
        // passed in.
        for (int i = 0; i < group.size(); i++) {
            lDropDown.add(false);
        }
    }

    @Override
    public int getCount() {
        return group.size();
    }

    @Override
    public Object getItem(int location) {
        // No item object is exposed and every id is zero; rows are told apart only by the position
        // passed to getView.
        return null;
    }

    @Override
    public long getItemId(int id) {
        return 0;
    }

    private static class ViewHolder {
        TextView tvTitle;
        ImageView common_imgv_expand;
        RelativeLayout relshow;
        LinearLayout linearlay;
        FlowRadioGroup radioGroup1;
    }

    /**
     * Shared field that each bind reassigns; the click listeners below do not read it, because
     * they capture index and name instead.
     */
    private ViewHolder holder = null;

    @Override
    public View getView(final int index, View convertView, ViewGroup parent) {
        if (convertView == null) {
            holder = new ViewHolder();
            convertView = mInflater.inflate(R.layout.common_group, parent, false);
            holder.tvTitle = (TextView) convertView.findViewById(R.id.common_tv_title);
            holder.common_imgv_expand = (ImageView) convertView
                    .findViewById(R.id.common_imgv_expand);
            holder.relshow = (RelativeLayout) convertView
                    .findViewById(R.id.relshow);
            holder.linearlay = (LinearLayout) convertView
                    .findViewById(R.id.linearlay);
            holder.radioGroup1 = (FlowRadioGroup) convertView
                    .findViewById(R.id.radioGroup1);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        holder.tvTitle.setText(group.get(index));

        // The flag for this position decides both the visibility of the button area and which
        // arrow drawable is shown.
        if (lDropDown.get(index)) {
            holder.linearlay.setVisibility(View.VISIBLE);
            holder.common_imgv_expand
                    .setImageResource(R.drawable.icon_down);
        } else {
            holder.linearlay.setVisibility(View.GONE);
            holder.common_imgv_expand
                    .setImageResource(R.drawable.icon_right);
        }
        holder.relshow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggle trace with three groups and flags [false, true, false]: tapping group 2
                // reads show=false, clears all flags and sets [false, false, true]; tapping group
                // 1 instead reads show=true and leaves every flag false, collapsing all.
                boolean show = lDropDown.get(index);
                for (int i = 0; i < group.size(); i++)
                    lDropDown.set(i, false);
                lDropDown.set(index, !show);
                notifyDataSetChanged();
            }

        });
        // A recycled row still holds the buttons of the group it showed before, so they are
        // removed before this group's children are added; otherwise buttons would pile up on each
        // bind.
        holder.radioGroup1.removeAllViews();
        for (int i = 0; i < child.get(index).size(); i++) {
            RadioGroup.LayoutParams params = new RadioGroup.LayoutParams(	//params设置大小
                    RadioGroup.LayoutParams.WRAP_CONTENT,
                    RadioGroup.LayoutParams.WRAP_CONTENT);
            RadioButton rb = new RadioButton(mcontext);
            rb.setPadding(10, 10, 10, 10);
            rb.setBackgroundResource(R.drawable.home_bg_pre_sel);
            rb.setTextColor(mcontext.getResources().getColorStateList(R.color.home_pre_size_color));
            rb.setButtonDrawable(mcontext.getResources().getDrawable(android.R.color.transparent));		//button设为透明
            rb.setEllipsize(TextUtils.TruncateAt.END);		//采取省略号截断多余内容
            // The width is fixed at four ems on a single line, so longer names are cut off with an
            // ellipsis at the end.
            rb.setEms(4);
            rb.setChecked(false);
            rb.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
            rb.setGravity(Gravity.CENTER);
            rb.setSingleLine(true);
            final String name = child.get(index).get(i);
            rb.setText(name);
            // Padding and margins are given in pixels, while the text size above is in dip.
            params.setMargins(0, 10, 0, 10);
            rb.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(monitemclicklistener != null)
                        monitemclicklistener.onItemClick(name);
                }
            });
            // Only buttons of the first group get a long-click listener; buttons of other groups
            // react to taps only.
            if(index == 0){
                rb.setOnLongClickListener(new View.OnLongClickListener() {
                    @Override
                    public boolean onLongClick(View v) {
                        if(monlongitemclicklistener != null)
                            monlongitemclicklistener.onLongItemClick(name);
                        // Returning false leaves the long press unconsumed, so the framework may
                        // also deliver the ordinary click, and the same name then reaches the item
                        // listener as well.
                        return false;
                    }
                });
            }

            holder.radioGroup1.addView(rb, params);
        }
        return convertView;
    }

    public interface OnLongItemClickListener{
        public void onLongItemClick(String name);
    }
    public interface OnItemClickListener{
        public void onItemClick(String name);
    }

    /**
     * Replaces only the titles and ignores null. child and lDropDown are kept as they are, so the
     * rule on lDropDown still applies to the new list.
     */
    public void updateAapater(ArrayList<String> group) {
        if (group == null)
            return;
        this.group = group;
        notifyDataSetChanged();
    }

}
