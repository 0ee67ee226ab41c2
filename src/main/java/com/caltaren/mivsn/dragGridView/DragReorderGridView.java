/*
 * Turns raw touches on a grid into tap, long-press drag and drop gestures for a listener, and
 * paints a translucent snapshot of the dragged cell under the finger. onTouchEvent stores the
 * touch point in shared fields and posts a long-press runnable on down. It cancels that runnable
 * once movement passes the touch slop. When the runnable fires, startDrag sets dragPosition, and
 * from then on moves go to dragTo and the lift to endDrag instead of the grid's own handling.
 * layoutChildren and dispatchDraw read the same drag fields to keep the picked-up cell hidden and
 * draw its picture.
 */
package com.caltaren.mivsn.dragGridView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.GridView;

/**
 * GridView whose cells can be reordered by dragging. A long press on a cell picks it up
 * (onItemLongClicked); while it is dragged over another cell the listener's onReorder moves it
 * there; lifting the finger drops it (onDragEnded). A tap calls onEditAction when it lands on the
 * cell's visible delete view (the id given to setDragReorderListener) and onItemClicked otherwise.
 */
public class DragReorderGridView extends GridView {

    private int deleteViewId;
    private DragReorderListener listener;

    /**
     * Movement within this many pixels of the down point still counts as a tap or a pending long
     * press.
     */
    private final int touchSlop;
    private final Paint dragPaint = new Paint();
    private float downX;
    private float downY;
    private float touchX;
    private float touchY;
    /**
     * Position under the down event, or INVALID_POSITION if the down missed every cell; a tap
     * fires only if the up lands on this same position.
     */
    private int downPosition = INVALID_POSITION;
    private boolean moved;
    private boolean longPressed;

    /**
     * INVALID_POSITION while no drag is active; otherwise the position the dragged item now
     * occupies, updated after each onReorder.
     */
    private int dragPosition = INVALID_POSITION;
    private Bitmap dragBitmap;
    /**
     * Finger offset inside the cell at pickup, so the picture keeps its grip: with the finger 30
     * px right of the cell's left edge, the bitmap is drawn at touchX - 30.
     */
    private float dragOffsetX;
    private float dragOffsetY;

    private final Runnable longPressRunnable = new Runnable() {
        @Override
        public void run() {
            startDrag();
        }
    };

    public DragReorderGridView(Context context) {
        this(context, null);
    }

    public DragReorderGridView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        // Alpha 180 of 255 leaves the dragged picture partly see-through.
        dragPaint.setAlpha(180);
    }

    public void setDragReorderListener(int deleteViewId, DragReorderListener listener) {
        this.deleteViewId = deleteViewId;
        this.listener = listener;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Stored before the switch because startDrag, isOnDeleteView and dispatchDraw read them
        // later, outside this event.
        touchX = ev.getX();
        touchY = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downX = touchX;
                downY = touchY;
                moved = false;
                longPressed = false;
                downPosition = pointToPosition((int) touchX, (int) touchY);
                if (downPosition != INVALID_POSITION && listener != null) {
                    // Posted only with a listener, since startDrag calls it without a null check.
                    postDelayed(longPressRunnable, ViewConfiguration.getLongPressTimeout());
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (dragPosition != INVALID_POSITION) {
                    dragTo();
                    // Returning without calling super keeps the grid from scrolling under the
                    // drag.
                    return true;
                }
                if (Math.abs(touchX - downX) > touchSlop || Math.abs(touchY - downY) > touchSlop) {
                    moved = true;
                    removeCallbacks(longPressRunnable);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Removing the pending runnable means a tap lifted before the timeout never starts
                // a drag.
                removeCallbacks(longPressRunnable);
                if (dragPosition != INVALID_POSITION) {
                    endDrag();
                    return true;
                }
                if (ev.getAction() == MotionEvent.ACTION_UP && !moved && !longPressed
                        && downPosition != INVALID_POSITION && listener != null
                        && downPosition == pointToPosition((int) touchX, (int) touchY)) {
                    if (isOnDeleteView(downPosition)) {
                        listener.onEditAction(downPosition);
                    } else {
                        listener.onItemClicked(downPosition);
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnDeleteView(int position) {
        // Child index is position minus the first visible position; a cell scrolled out of view
        // gives null and counts as a miss.
        View cell = getChildAt(position - getFirstVisiblePosition());
        if (cell == null) {
            return false;
        }
        View delete = cell.findViewById(deleteViewId);
        if (delete == null || delete.getVisibility() != View.VISIBLE) {
            return false;
        }
        Rect r = new Rect();
        delete.getHitRect(r);
        // the hit rect is in the parent's coordinates; walk up to the cell
        View parent = (View) delete.getParent();
        // Assumes the delete view lies inside the cell, so the walk stops there.
        while (parent != cell) {
            r.offset(parent.getLeft() - parent.getScrollX(), parent.getTop() - parent.getScrollY());
            parent = (View) parent.getParent();
        }
        // Shifting by the cell's origin puts the rect in grid coordinates, the same as touchX and
        // touchY.
        r.offset(cell.getLeft(), cell.getTop());
        return r.contains((int) touchX, (int) touchY);
    }

    private void startDrag() {
        View cell = getChildAt(downPosition - getFirstVisiblePosition());
        if (cell == null) {
            return;
        }
        // Set only once a cell is found, so the later up is not also reported as a tap.
        longPressed = true;
        dragBitmap = Bitmap.createBitmap(cell.getWidth(), cell.getHeight(), Bitmap.Config.ARGB_8888);
        cell.draw(new Canvas(dragBitmap));
        dragOffsetX = touchX - cell.getLeft();
        dragOffsetY = touchY - cell.getTop();
        dragPosition = downPosition;
        // Hidden after the snapshot is drawn, so the bitmap still shows the cell's content.
        cell.setVisibility(View.INVISIBLE);
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
        // stop the grid's own scrolling for this gesture
        MotionEvent cancel = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, touchX, touchY, 0);
        super.onTouchEvent(cancel);
        cancel.recycle();
        listener.onItemLongClicked(dragPosition);
        invalidate();
    }

    private void dragTo() {
        int target = pointToPosition((int) touchX, (int) touchY);
        // Dragging from 2 over 5 calls onReorder(2, 5) and sets dragPosition to 5; further moves
        // over 5 do nothing.
        if (target != INVALID_POSITION && target != dragPosition) {
            listener.onReorder(dragPosition, target);
            dragPosition = target;
        }
        // scroll when the finger is near the top or bottom edge
        int edge = getHeight() / 8;
        // With a height of 800 the band is 100 px, so touches above 100 or below 700 scroll by 25
        // px per move.
        if (touchY < edge) {
            smoothScrollBy(-edge / 4, 0);
        } else if (touchY > getHeight() - edge) {
            smoothScrollBy(edge / 4, 0);
        }
        invalidate();
    }

    private void endDrag() {
        dragPosition = INVALID_POSITION;
        dragBitmap = null;
        // Every child is reset because, after reorders and scrolling, the hidden cell may sit at
        // any index.
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).setVisibility(View.VISIBLE);
        }
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(false);
        }
        listener.onDragEnded();
        invalidate();
    }

    @Override
    protected void layoutChildren() {
        super.layoutChildren();
        // the cell under the finger stays hidden while its picture is dragged
        for (int i = 0; i < getChildCount(); i++) {
            // With first visible position 10 and dragPosition 12, child index 2 is hidden;
            // visibility is reset every layout because child views get reused for other positions.
            boolean dragged = dragPosition != INVALID_POSITION && getFirstVisiblePosition() + i == dragPosition;
            getChildAt(i).setVisibility(dragged ? View.INVISIBLE : View.VISIBLE);
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if (dragBitmap != null) {
            // Drawn after the children so the picture stays on top of every cell.
            canvas.drawBitmap(dragBitmap, touchX - dragOffsetX, touchY - dragOffsetY, dragPaint);
        }
    }
}
