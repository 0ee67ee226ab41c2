/*
 * Lays out a content view across the full width and a menu view just past its right edge. A
 * horizontal swipe shifts both by changing this layout's scrollX between 0 and the menu width.
 * onInterceptTouchEvent and onTouchEvent share the down point and the dragging flag: whichever
 * first sees a horizontal move past the touch slop calls startDrag. From then on onTouchEvent
 * follows the finger, and on release one of two Scrollers animates to open or closed.
 * computeScroll applies that animation frame by frame.
 */
package com.caltaren.mivsn.view;

import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.widget.Scroller;

/**
 * A list row made of a content view and a menu view that lies to its right. Swiping the row to the
 * left slides the menu in; it stays open when pulled past half its width and closes otherwise.
 * The interpolators (null for the default) are used for closing and opening.
 */
public class SwipeItemLayout extends ViewGroup {

    private final View contentView;
    private final View menuView;
    private final Scroller closeScroller;
    private final Scroller openScroller;
    private final int touchSlop;

    /**
     * downX and downY hold the gesture start for the slop test; lastX is the previous move's x,
     * used for incremental scrolling.
     */
    private float downX;
    private float downY;
    private float lastX;
    private boolean dragging;

    public SwipeItemLayout(View contentView, View menuView, Interpolator closeInterpolator,
                           Interpolator openInterpolator) {
        super(contentView.getContext());
        this.contentView = contentView;
        this.menuView = menuView;
        closeScroller = new Scroller(getContext(), closeInterpolator);
        openScroller = new Scroller(getContext(), openInterpolator);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        // The content goes in first, then the menu; both are laid out only through the fields, not
        // by index.
        addView(contentView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        addView(menuView, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        measureChild(contentView, widthMeasureSpec, heightMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        // When the parent gives no width limit, the row is as wide as its content.
        if (MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED) {
            width = contentView.getMeasuredWidth();
        }
        int height = contentView.getMeasuredHeight();
        // The menu takes its natural width but is forced to the content's height, so both halves
        // of the row match.
        menuView.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        contentView.layout(0, 0, width, contentView.getMeasuredHeight());
        // With width 1080 and a 300px menu, the menu sits at 1080..1380, off screen. At scrollX
        // 300 it shows at 780..1080.
        menuView.layout(width, 0, width + menuView.getMeasuredWidth(), contentView.getMeasuredHeight());
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                float dx = ev.getX() - downX;
                float dy = ev.getY() - downY;
                // A move counts as a swipe only when it is mostly horizontal: with slop 8, dx -20
                // and dy 5 start a drag, while dx 20 and dy 30 leave the event to children and the
                // parent's vertical scrolling.
                if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(dy)) {
                    startDrag(ev);
                    // Returning true takes the rest of the gesture from the child, which then
                    // receives ACTION_CANCEL.
                    return true;
                }
                break;
        }
        return false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = lastX = ev.getX();
                downY = ev.getY();
                dragging = false;
                // Reached when no child consumed the down. Returning true keeps the rest of the
                // gesture coming here.
                return true;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    float dx = ev.getX() - downX;
                    if (Math.abs(dx) > touchSlop && Math.abs(dx) > Math.abs(ev.getY() - downY)) {
                        startDrag(ev);
                    }
                    // Before a drag starts, moves are consumed but do not scroll.
                    return true;
                }
                // Moving the finger 30px left raises scrollX by 30. The result is clamped to
                // 0..menu width, so the row never opens past the menu or scrolls right of its
                // start.
                int scrollX = getScrollX() + (int) (lastX - ev.getX());
                lastX = ev.getX();
                scrollTo(Math.max(0, Math.min(scrollX, menuView.getWidth())), 0);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    // Gives the parent back its right to intercept for later gestures.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    // With a 300px menu, releasing at scrollX 160 animates by +140 to fully open.
                    // Releasing at 140 animates by -140 to closed.
                    if (getScrollX() > menuView.getWidth() / 2) {
                        openScroller.startScroll(getScrollX(), 0, menuView.getWidth() - getScrollX(), 0);
                    } else {
                        closeScroller.startScroll(getScrollX(), 0, -getScrollX(), 0);
                    }
                    // Starts the frames in which computeScroll advances the chosen scroller.
                    postInvalidate();
                }
                return true;
        }
        return super.onTouchEvent(ev);
    }

    private void startDrag(MotionEvent ev) {
        dragging = true;
        lastX = ev.getX();
        // Stopping both animations lets the finger take over from the current scrollX without a
        // jump.
        openScroller.forceFinished(true);
        closeScroller.forceFinished(true);
        // Keeps an enclosing list from stealing the gesture, for example to scroll vertically,
        // while the row is dragged.
        getParent().requestDisallowInterceptTouchEvent(true);
    }

    @Override
    public void computeScroll() {
        // computeScrollOffset is false once a scroller finishes, so the frame loop stops by
        // itself. The open scroller is checked first.
        if (openScroller.computeScrollOffset()) {
            scrollTo(openScroller.getCurrX(), 0);
            postInvalidate();
        } else if (closeScroller.computeScrollOffset()) {
            scrollTo(closeScroller.getCurrX(), 0);
            postInvalidate();
        }
    }
}
