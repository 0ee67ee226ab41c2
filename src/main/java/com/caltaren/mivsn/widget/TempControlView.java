/*
 * Draws a dial for an integer value between min and max and lets the user set the value by touch.
 * The arc starts at 135 degrees and sweeps 270, leaving a 90 degree gap at the bottom. onDraw
 * splits the arc into one section per unit of the range. Sections below the value are coloured
 * with a blend from startColor to endColor and the rest with inactiveColor, and then a knob and a
 * pointer are drawn at the value's angle. Touch events go through moveTo, which maps the touch
 * angle to a value rounded to a multiple of angleRate from min. It redraws and calls the listener
 * only when the value has changed.
 */
package com.caltaren.mivsn.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.caltaren.mivsn.R;

/**
 * Round knob. The value runs from min to max over a 270 degree arc that starts at the lower left;
 * touching or dragging on the knob moves the value to the touched angle, in steps of angleRate,
 * and reports each new value to the OnTempChangeListener. Setting a value from code does not call
 * the listener. Attributes: styleable SeekCircle.
 */
public class TempControlView extends View {

    /**
     * Canvas angles grow clockwise from three o'clock, so 135 is lower left and 135 + 270 = 405,
     * that is 45, is lower right.
     */
    private static final float START_ANGLE = 135f;
    private static final float SWEEP_ANGLE = 270f;

    private int min = 0;
    private int max = 100;
    private int value = 0;
    private int angleRate = 1;
    private int startColor;
    private int endColor;
    private int inactiveColor;
    /**
     * ringBias is the ring thickness as a share of the radius. sectionRatio is the share of each
     * section's angle that is painted; the rest is the gap between sections.
     */
    private float ringBias;
    private float sectionRatio;

    private OnTempChangeListener onTempChangeListener;

    private final Paint ringPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint knobPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint pointerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF arcRect = new RectF();

    public interface OnTempChangeListener {
        void change(int temp);
    }

    public TempControlView(Context context) {
        this(context, null);
    }

    public TempControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.SeekCircle);
        min = a.getInt(R.styleable.SeekCircle_min, 0);
        max = a.getInt(R.styleable.SeekCircle_max, 100);
        // The progress attribute defaults to min and is clamped below once min and max have been
        // read.
        value = a.getInt(R.styleable.SeekCircle_progress, min);
        startColor = a.getColor(R.styleable.SeekCircle_startColor, Color.parseColor("#3FA9F5"));
        endColor = a.getColor(R.styleable.SeekCircle_endColor, Color.parseColor("#E8423F"));
        inactiveColor = a.getColor(R.styleable.SeekCircle_inactiveColor, Color.parseColor("#5A5A5A"));
        ringBias = a.getFloat(R.styleable.SeekCircle_ringBias, 0.2f);
        sectionRatio = a.getFloat(R.styleable.SeekCircle_sectionRatio, 0.7f);
        a.recycle();
        value = clamp(value);
        ringPaint.setStyle(Paint.Style.STROKE);
        knobPaint.setColor(Color.parseColor("#D8D8D8"));
        pointerPaint.setColor(Color.parseColor("#333333"));
        pointerPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    /** Sets the range of the value. */
    public void setMinMax(int min, int max) {
        // The value is re-clamped to the new range, so it can change without the listener hearing
        // of it.
        this.min = min;
        this.max = max;
        value = clamp(value);
        invalidate();
    }

    /** Sets the step the value moves in while the knob is turned. */
    public void setAngleRate(int angleRate) {
        // angleRate is not checked here; moveTo treats 0 or a negative value as a step of 1.
        this.angleRate = angleRate;
        invalidate();
    }

    /** Sets the range and the current value; the listener is not called. */
    public void setTemp(int min, int max, int value) {
        this.min = min;
        this.max = max;
        this.value = clamp(value);
        invalidate();
    }

    public void setOnTempChangeListener(OnTempChangeListener listener) {
        this.onTempChangeListener = listener;
    }

    /**
     * min is checked first, so if min exceeds max the result is min.
     */
    private int clamp(int v) {
        if (v < min) {
            return min;
        }
        if (v > max) {
            return max;
        }
        return v;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The view wants an 80 dp square, and the smaller resolved side is used for both sides so
        // it stays square.
        int def = (int) (80 * getResources().getDisplayMetrics().density);
        int w = resolveSize(def, widthMeasureSpec);
        int h = resolveSize(def, heightMeasureSpec);
        int size = Math.min(w, h);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        // The radius comes from the padded area while the centre is the middle of the view, so
        // unequal padding does not move the dial.
        float radius = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        if (radius <= 0) {
            return;
        }
        float ringWidth = radius * ringBias;
        float ringRadius = radius - ringWidth / 2f;
        ringPaint.setStrokeWidth(ringWidth);
        arcRect.set(cx - ringRadius, cy - ringRadius, cx + ringRadius, cy + ringRadius);

        int range = max - min;
        // There is one section per unit of range. Example: min 16 and max 30 give 14 sections of
        // 270 / 14 ≈ 19.3 degrees each, and value 20 makes the first 4 active. An empty range
        // draws one inactive section.
        int sections = range > 0 ? range : 1;
        float sectionAngle = SWEEP_ANGLE / sections;
        int active = range > 0 ? value - min : 0;
        for (int i = 0; i < sections; i++) {
            if (i < active) {
                // The colour depends on the section's place on the whole arc, not on the value.
                // Section i of n gets the blend at i / (n - 1), so the first section is startColor
                // and only the last one reaches endColor.
                ringPaint.setColor(blend(startColor, endColor, sections > 1 ? (float) i / (sections - 1) : 0f));
            } else {
                ringPaint.setColor(inactiveColor);
            }
            canvas.drawArc(arcRect, START_ANGLE + i * sectionAngle, sectionAngle * sectionRatio, false, ringPaint);
        }

        // The knob sits inside the ring, with a gap of half a ring width between its edge and the
        // ring's inner edge.
        float knobRadius = radius - ringWidth * 1.5f;
        canvas.drawCircle(cx, cy, knobRadius, knobPaint);

        float fraction = range > 0 ? (float) (value - min) / range : 0f;
        // The pointer uses the same start and sweep as the ring, so it points at the start of the
        // first inactive section.
        double angle = Math.toRadians(START_ANGLE + SWEEP_ANGLE * fraction);
        // The line runs from 30% to 85% of the knob radius and is at least 2 px thick.
        pointerPaint.setStrokeWidth(Math.max(2f, knobRadius / 8f));
        canvas.drawLine(cx + (float) Math.cos(angle) * knobRadius * 0.3f,
                cy + (float) Math.sin(angle) * knobRadius * 0.3f,
                cx + (float) Math.cos(angle) * knobRadius * 0.85f,
                cy + (float) Math.sin(angle) * knobRadius * 0.85f, pointerPaint);
    }

    private static int blend(int from, int to, float f) {
        // Each channel is a linear blend, truncated. Color.rgb drops alpha, so the result is
        // always opaque.
        int r = (int) (Color.red(from) + (Color.red(to) - Color.red(from)) * f);
        int g = (int) (Color.green(from) + (Color.green(to) - Color.green(from)) * f);
        int b = (int) (Color.blue(from) + (Color.blue(to) - Color.blue(from)) * f);
        return Color.rgb(r, g, b);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled()) {
            return false;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (getParent() != null) {
                    // This stops a scrolling parent from taking the drag while the knob is turned;
                    // the hold is released on up or cancel.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(event.getX(), event.getY());
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(false);
                }
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** Turns a touch point into a value on the arc; points in the gap go to the nearer end. */
    private void moveTo(float x, float y) {
        int range = max - min;
        if (range <= 0) {
            return;
        }
        double angle = Math.toDegrees(Math.atan2(y - getHeight() / 2f, x - getWidth() / 2f));
        // This measures the angle clockwise from the arc start into 0..360. Java's % keeps the
        // sign, hence the + 360 and the second %. Example: a touch straight below the centre has
        // atan2 angle 90, so rel = (90 - 135 + 360) % 360 = 315.
        double rel = ((angle - START_ANGLE) % 360 + 360) % 360;
        if (rel > SWEEP_ANGLE) {
            // Points in the gap go to the nearer end. The gap spans 270..360 with its middle at
            // 315, so rel above 315 maps to min and rel up to 315 maps to max; the 315 example
            // goes to max.
            rel = rel > SWEEP_ANGLE + (360 - SWEEP_ANGLE) / 2 ? 0 : SWEEP_ANGLE;
        }
        int step = angleRate > 0 ? angleRate : 1;
        // Example: with min 16, max 30, step 2 and rel 135, the calculation is 135 / 270 * 14 = 7,
        // then 7 / 2 = 3.5, which rounds to 4, and 4 * 2 = 8, giving value 24. A step that would
        // pass max is capped by clamp.
        int newValue = clamp(min + (int) Math.round(rel / SWEEP_ANGLE * range / step) * step);
        // The listener hears only real changes, so repeated moves within one step do nothing.
        if (newValue != value) {
            value = newValue;
            invalidate();
            if (onTempChangeListener != null) {
                onTempChangeListener.change(value);
            }
        }
    }
}
