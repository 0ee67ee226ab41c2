package com.caltaren.mivsn.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.ProgressBar;

/**
 * A horizontal ProgressBar that writes its percent in the middle of the bar. setProgress may be
 * called from a worker thread, as ProgressBar allows.
 */
public class CustomProgressBar extends ProgressBar {

    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public CustomProgressBar(Context context) {
        this(context, null);
    }

    public CustomProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs, android.R.attr.progressBarStyleHorizontal);
        textPaint.setColor(Color.parseColor("#333333"));
        textPaint.setTextSize(14 * getResources().getDisplayMetrics().scaledDensity);
        textPaint.setTextAlign(Paint.Align.CENTER);
    }

    @Override
    protected synchronized void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int percent = getMax() > 0 ? (int) (getProgress() * 100L / getMax()) : 0;
        Paint.FontMetrics fm = textPaint.getFontMetrics();
        canvas.drawText(percent + "%", getWidth() / 2f,
                getHeight() / 2f - (fm.ascent + fm.descent) / 2f, textPaint);
    }
}
