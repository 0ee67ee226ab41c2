/*
 * Adapts a list of group names and a map from each name to its help documents for an expandable
 * list, with one title row per group and one per document. Group rows show the name and an arrow
 * image that follows the expanded state. Child rows show a document title, and a tap on it is
 * handed to the registered onShowHelpDocListener. The map is looked up by the group name at each
 * position, so every name in the list needs a map entry.
 */
package com.caltaren.mivsn.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.model.HelpDocument;

import java.util.List;
import java.util.Map;

/**
 * 帮助文档ExpandableListView控件的数据适配器
 *
 */
public class HelpDocumentAdapter extends BaseExpandableListAdapter {

    private Context mContext;
    private List<String> groupList;
    /**
     * Keyed by the strings in groupList. A name without an entry makes getChild, getChildrenCount
     * and getChildView throw NullPointerException.
     */
    private Map<String, List<HelpDocument>> childMap;
    private onShowHelpDocListener showHelpDocListener;

    public HelpDocumentAdapter(Context context, List<String> group, Map<String, List<HelpDocument>> child) {
        mContext = context;
        groupList = group;
        childMap = child;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return childMap.get(groupList.get(groupPosition)).get(childPosition);
    }

    @Override
    public long getChildId(int i, int i1) {
        // Returns only the child index, so children in different groups share ids. hasStableIds
        // returns false.
        return i1;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
                             ViewGroup viewGroup) {
        ChildViewHolder childViewHolder;
        // A new row inflates the child layout once and keeps its title view in the tag. Reused
        // rows read the holder back from the tag.
        if (convertView == null) {
            childViewHolder = new ChildViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.helpdoc_child, null);
            childViewHolder.tv_title = (TextView) convertView.findViewById(R.id.helpdoc_tv_title);
            convertView.setTag(childViewHolder);
        } else {
            childViewHolder = (ChildViewHolder) convertView.getTag();
        }

        String devName = groupList.get(groupPosition);
        // Final so the click listener below captures the document bound to this position.
        final HelpDocument bean = childMap.get(devName).get(childPosition);
        childViewHolder.tv_title.setText(bean.getTitle());

        // The listener is set anew on every bind, so a recycled row does not open the document it
        // showed before. The callback field is read at tap time, so a listener registered later
        // still applies, and with none set the tap does nothing.
        childViewHolder.tv_title.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (showHelpDocListener != null) {
                    showHelpDocListener.showHelpDoc(bean);
                }
            }
        });

        return convertView;
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        return childMap.get(groupList.get(groupPosition)).size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groupList.get(groupPosition);
    }

    @Override
    public int getGroupCount() {
        return groupList.size();
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
        GroupViewHolder groupViewHolder;
        if (convertView == null) {
            groupViewHolder = new GroupViewHolder();
            convertView = LayoutInflater.from(mContext).inflate(R.layout.helpdoc_group, null);
            groupViewHolder.tv_title = (TextView) convertView.findViewById(R.id.helpdoc_tv_title);
            groupViewHolder.imgv_expand = (ImageView) convertView.findViewById(R.id.helpdoc_imgv_expand);
            convertView.setTag(groupViewHolder);
        } else {
            groupViewHolder = (GroupViewHolder) convertView.getTag();
        }

        String devName = groupList.get(groupPosition);

        //判断该组是否伸展开
        if (isExpanded) {
            groupViewHolder.imgv_expand.setImageResource(R.drawable.icon_down);
        } else {
            groupViewHolder.imgv_expand.setImageResource(R.drawable.icon_up);
        }

        groupViewHolder.tv_title.setText(devName);

        return convertView;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public boolean isChildSelectable(int i, int i1) {
        // Children report as not selectable, so the title's own listener set in getChildView is
        // the path by which a tap reaches the callback.
        return false;
    }


    static final class GroupViewHolder {
        TextView tv_title;
        ImageView imgv_expand;
    }

    static final class ChildViewHolder {
        TextView tv_title;
    }


    /**
     * 文档点击事件回调
     */
    public interface onShowHelpDocListener {
        public void showHelpDoc(HelpDocument bean);
    }

    /**
     * Holds one listener. A new call replaces the previous one, and null turns the callback off.
     */
    public void setShowHelpDocListener(onShowHelpDocListener listener) {
        this.showHelpDocListener = listener;
    }
}
