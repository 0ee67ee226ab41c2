/*
 * Draws a circular progress indicator whose colours and sizes come from attributes. setProgress
 * clamps the value to 0..max and posts a redraw. onDraw derives everything from the view's current
 * size: first a full ring, then the done part as an arc or pie sector starting at the top, then,
 * in STROKE style only, the whole percent as text. Paint and oval are reused across draws, so each
 * draw sets the paint style, width and colour it needs.
 */
package com.caltaren.mivsn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.caltaren.mivsn.R;

/**
 * Circular progress: a ring in roundColor, the part done in roundProgressColor (STROKE) or as a
 * filled sector (FILL), and the percent in the middle. Attributes: styleable RoundProgressBar.
 */
public class RoundProgressBar extends View {

    /**
     * These are values of the style attribute; any value other than FILL is drawn as STROKE.
     */
    public static final int STROKE = 0;
    public static final int FILL = 1;

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();

    private int roundColor;
    private int roundProgressColor;
    private int textColor;
    private float textSize;
    private float roundWidth;
    /**
     * max defaults to 100. A max of 0 or below gives an empty sweep and 0%.
     */
    private int max;
    private int progress;
    private boolean textIsDisplayable;
    private int style;

    public RoundProgressBar(Context context) {
        this(context, null);
    }

    public RoundProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        float density = getResources().getDisplayMetrics().density;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.RoundProgressBar);
        roundColor = a.getColor(R.styleable.RoundProgressBar_roundColor, Color.LTGRAY);
        roundProgressColor = a.getColor(R.styleable.RoundProgressBar_roundProgressColor, Color.GREEN);
        textColor = a.getColor(R.styleable.RoundProgressBar_textColor, Color.GREEN);
        // The default sizes are 15 and 5 scaled by screen density, which turns dp values into
        // pixels.
        textSize = a.getDimension(R.styleable.RoundProgressBar_textSize, 15 * density);
        roundWidth = a.getDimension(R.styleable.RoundProgressBar_roundWidth, 5 * density);
        max = a.getInteger(R.styleable.RoundProgressBar_max, 100);
        textIsDisplayable = a.getBoolean(R.styleable.RoundProgressBar_textIsDisplayable, true);
        style = a.getInt(R.styleable.RoundProgressBar_style, STROKE);
        a.recycle();
    }

    /** Sets the progress (0..max); may be called from any thread. */
    public synchronized void setProgress(int progress) {
        // Out-of-range values are clamped rather than rejected. postInvalidate schedules the
        // redraw on the UI thread, which is what lets this be called from a worker thread.
        if (progress < 0) {
            progress = 0;
        }
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        postInvalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float centre = getWidth() / 2f;
        float centreY = getHeight() / 2f;
        // Half the stroke is taken off so the ring's outer edge stays inside the view. Example: a
        // 100 x 80 view with roundWidth 10 gives radius 40 - 5 = 35 around (50, 40).
        float radius = Math.min(getWidth(), getHeight()) / 2f - roundWidth / 2f;

        paint.setColor(roundColor);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(roundWidth);
        canvas.drawCircle(centre, centreY, radius, paint);

        oval.set(centre - radius, centreY - radius, centre + radius, centreY + radius);
        paint.setColor(roundProgressColor);
        // Example: progress 25 of max 100 sweeps 90 degrees clockwise from -90, which is the top.
        float sweep = max > 0 ? 360f * progress / max : 0f;
        if (style == FILL) {
            paint.setStyle(Paint.Style.FILL_AND_STROKE);
            // In FILL style a zero-sweep sector is skipped.
            if (progress != 0) {
                canvas.drawArc(oval, -90, sweep, true, paint);
            }
        } else {
            canvas.drawArc(oval, -90, sweep, false, paint);
        }

        // The percent is truncated toward zero, so 2 of 3 gives 66, not 67.
        int percent = max > 0 ? (int) (progress * 100f / max) : 0;
        if (textIsDisplayable && style == STROKE) {
            paint.setStrokeWidth(0);
            paint.setStyle(Paint.Style.FILL);
            paint.setColor(textColor);
            paint.setTextSize(textSize);
            paint.setTextAlign(Paint.Align.CENTER);
            Paint.FontMetrics fm = paint.getFontMetrics();
            // The baseline is shifted by half of ascent plus descent so the middle of the text
            // sits on the centre line.
            canvas.drawText(percent + "%", centre, centreY - (fm.ascent + fm.descent) / 2f, paint);
        }
    }
}
