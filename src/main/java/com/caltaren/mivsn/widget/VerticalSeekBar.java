/*
 * Turns a horizontal SeekBar on its side by swapping width and height. onMeasure and onSizeChanged
 * hand the superclass swapped dimensions, so its track lies along the view's height. onDraw
 * rotates the canvas by -90 degrees so the track is drawn upward. Touches are not passed to
 * SeekBar; onTouchEvent maps the finger's y to progress itself and consumes every event.
 */
package com.caltaren.mivsn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.SeekBar;

/**
 * A SeekBar drawn and dragged vertically, with its minimum at the bottom. Progress changes,
 * from a drag or from setVerSeekbarProgress, reach the OnSeekBarChangeListener's onProgressChanged.
 */
public class VerticalSeekBar extends SeekBar {

    public VerticalSeekBar(Context context) {
        super(context);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public VerticalSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        // The superclass gets the swapped sizes so that its track layout matches the rotated
        // drawing.
        super.onSizeChanged(h, w, oldh, oldw);
    }

    @Override
    protected synchronized void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view is measured with the specs exchanged, and then the result is swapped back.
        super.onMeasure(heightMeasureSpec, widthMeasureSpec);
        setMeasuredDimension(getMeasuredHeight(), getMeasuredWidth());
    }

    @Override
    protected void onDraw(Canvas c) {
        // After the -90 rotation the superclass's x axis points up. Translating by -height moves
        // its origin to the bottom edge, so progress 0 is drawn at the bottom.
        c.rotate(-90);
        c.translate(-getHeight(), 0);
        super.onDraw(c);
    }

    /** Sets the progress and moves the thumb to it. */
    public synchronized void setVerSeekbarProgress(int progress) {
        setProgress(progress);
        // This runs the size handling again with the current size so the superclass places the
        // thumb for the new progress.
        onSizeChanged(getWidth(), getHeight(), 0, 0);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                // fall through
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                // the track runs from the bottom (paddingLeft of the rotated bar) to the top
                int track = getHeight() - getPaddingLeft() - getPaddingRight();
                if (track > 0) {
                    // pos is the finger's distance above the bottom end of the track. Example:
                    // height 300, paddings 20 each and max 100 give a track of 260; a touch at y
                    // 150 gives pos 130 and progress round(100 * 130 / 260) = 50.
                    float pos = getHeight() - getPaddingLeft() - event.getY();
                    // Touches below or above the track give out-of-range numbers, which SeekBar's
                    // setProgress clamps to its range.
                    setVerSeekbarProgress(Math.round(getMax() * pos / track));
                }
                if (event.getAction() == MotionEvent.ACTION_UP && getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                break;
        }
        // Every action is consumed, unhandled ones included, so the bar keeps receiving the
        // gesture.
        return true;
    }
}
