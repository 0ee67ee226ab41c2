/*
 * Plain public-field record for one media file: its name, path, time strings, flags, duration and
 * progress, with no methods.
 */
package com.caltaren.mivsn.entity;

import android.view.View;

public class MediaEntity {
    public String fileName;
    public String absPath;
    public String modTime;
    public String cutTime;
    public String durationTime;
    public boolean isCheck;
    public boolean iseixt;
    public boolean issource;
    public int duration;
    /**
     * Starts as View.GONE, an Android visibility constant.
     */
    public int view = View.GONE;
    public int progress;
}
