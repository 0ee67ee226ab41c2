package com.caltaren.mivsn.dragGridView;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltaren.mivsn.R;

import org.json.JSONArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

/**
 * Adapter of the sound board grid (layout grid_item). It works on the caller's list itself, so the
 * caller's positions follow reorder and removeItem. After each change the labels are saved in
 * order as one JSON line in files/temp/temp.txt, the file FragmentVideoPlay reads the board from;
 * a removed item's sound file files/sound/label.mp3 is deleted.
 */
public class MyAdapter extends BaseAdapter {

    private ArrayList<Item> items;
    private Context context;

    public MyAdapter(ArrayList<Item> items, Context context) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Item getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.grid_item, parent, false);
        }
        Item item = items.get(position);
        ImageView img = (ImageView) convertView.findViewById(R.id.item_img);
        TextView title = (TextView) convertView.findViewById(R.id.item_title);
        View delete = convertView.findViewById(R.id.item_delete);
        if (item.getIcon() != 0) {
            img.setImageResource(item.getIcon());
            img.setVisibility(View.VISIBLE);
        } else {
            img.setVisibility(View.GONE);
        }
        title.setText(item.getLabel());
        delete.setVisibility(item.isRemovable() ? View.VISIBLE : View.GONE);
        return convertView;
    }

    /** Moves the item at fromPosition to toPosition. */
    public void reorder(int fromPosition, int toPosition) {
        Item item = items.remove(fromPosition);
        items.add(toPosition, item);
        saveOrder();
        notifyDataSetChanged();
    }

    /** Removes the item at position and deletes its sound file. */
    public void removeItem(int position) {
        Item item = items.remove(position);
        new File(context.getFilesDir().getPath() + "/sound/" + item.getLabel() + ".mp3").delete();
        saveOrder();
        notifyDataSetChanged();
    }

    /** Shows the given list. */
    public void updateAapater(ArrayList<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    private void saveOrder() {
        JSONArray array = new JSONArray();
        for (Item item : items) {
            array.put(item.getLabel());
        }
        File dir = new File(context.getFilesDir().getPath() + "/temp");
        dir.mkdirs();
        try {
            FileOutputStream out = new FileOutputStream(new File(dir, "temp.txt"));
            try {
                out.write(array.toString().getBytes("UTF-8"));
            } finally {
                out.close();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
