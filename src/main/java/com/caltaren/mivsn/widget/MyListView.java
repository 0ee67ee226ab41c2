package com.caltaren.mivsn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The home screen's settings list: a ListView that takes the height its parent gives it and
 * scrolls its row there, so it builds only the row that it shows.
 */
public class MyListView extends ListView {

    public MyListView(Context context) {
        super(context);
    }

    public MyListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
