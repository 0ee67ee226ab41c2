/*
 * Pull-to-refresh list. A header above the first row grows as the user drags down from the top. On
 * release past its natural height, the header slides to that height, shows a progress bar and
 * notifies the OnRefreshListener. Touch handling first decides from the first move whether a
 * gesture is horizontal or vertical, and only vertical drags resize the header. onScroll switches
 * the label and arrow through mRefreshState, while header slides run as AsyncTasks that apply
 * heights on the UI thread. Callers must call init before setAdapter, and must call
 * onRefreshComplete or hideRefreshView to end a refresh.
 */
package com.lornera.elementlib.view.custom;

import android.animation.ValueAnimator;
import android.content.Context;
import android.os.AsyncTask;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.lornera.elementlib.common.LogTool;
import com.lornera.elementlib.control.listener.OnRefreshListener;

/**
 * <pre>
 * 可下拉刷新的ListView
 * 使用附录：
 *     1.下拉刷新控件相关控制
 *         Listener：OnRefreshListener（用以控制刷新过程）
 *         Method：onRefreshComplete（用以刷新结束时调用）
 *     2.刷新控件初始化
 *         子类实现setHeaderView创建刷新控件，在setAdapter前调用init；
 *     3.点击刷新与刷新动画
 *         手动触发式点击刷新
 *            Method：startToRefresh（刷新开始）
 *            Method：prepareForRefresh（刷新的动画部分）
 * </pre>
 */
public abstract class ElementListView extends ListView implements AbsListView.OnScrollListener {

    protected final String TAG = "ElementListView";

    /**
     * Values 0 to 2 are SlidingAnimationTask statuses that pick its target height; REFRESH_BACK,
     * RELEASE_TO_REFRESH, REFRESHING and READY_TO_REFRESH are also the values mRefreshState takes.
     */
    private static final int RELEASE_BACK = 0;
    private static final int RELEASE_REFRESH = 1;
    private static final int REFRESH_BACK = 2;
    private static final int RELEASE_TO_REFRESH = 3;
    private static final int REFRESHING = 4;

    private static final int PULL_TO_REFRESH = 2;
    private static final int READY_TO_REFRESH = 1;


    /**
     * 箭头图标
     */
    private RotateAnimation mFlipAnimation;
    private RotateAnimation mReverseFlipAnimation;
    protected ImageView mArrow;


    /**
     * 刷新的显示
     */
    protected LinearLayout mRefreshView;
    protected ProgressBar mRefreshViewProgress;
    protected TextView mRefreshViewText;
    protected LinearLayout mRefreshViewContainer;

    /**
     * READY_TO_REFRESH after init or resetHeader, REFRESH_BACK while pulled at or below the
     * natural height, RELEASE_TO_REFRESH past it, and REFRESHING, which stops all drag and scroll
     * handling of the header.
     */
    private int mRefreshState;

    /**
     * Measured once in init; a drag past it arms a refresh, and a refresh holds the header at it.
     */
    private int mRefreshViewHeight;

    //相关资源
    private int arrowId;
    private int pullLabelId;

    private int releaseLabelId;

    private int refreshingLabelId;

    /**
     * 滑动控制
     */
    private BaseAdapter adapter;
    private OnScrollListener mOnScrollListener;
    private OnRefreshListener mOnRefreshListener;

    /**
     * Set from onScrollStateChanged, or forced to SCROLL_STATE_TOUCH_SCROLL as soon as a vertical
     * gesture is detected.
     */
    private int mCurrentScrollState;
    /**
     * Set when a fling reaches the top so later fling frames keep collapsing the header; cleared
     * by every touch event and when scrolling goes idle.
     */
    private boolean mBounceHack;

    /**
     * True while a slide runs; drag moves then leave the header height alone.
     */
    private boolean mInAnimation = false;

    /*控制滑动方式*/
    private boolean shouldMove = false;
    /**
     * injudge stays true from ACTION_DOWN until a move differs more on one axis; shouldMove then
     * records whether the gesture is vertical, and onInterceptTouchEvent and onTouchEvent share
     * both flags.
     */
    private boolean injudge = false;
    private float mLastMotionX = 0.0F;
    private float mLastMotionY = 0.0F;

    /**
     * Must assign mRefreshViewContainer, mRefreshView (with LinearLayout.LayoutParams),
     * mRefreshViewProgress, mRefreshViewText and mArrow; otherwise later casts or calls throw and
     * are only logged.
     */
    protected abstract void setHeaderView();

    public ElementListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Builds 250 ms arrow rotations about the arrow's center that keep their end angle, then gets
     * the header views from the subclass. The header is added and measured before
     * mRefreshViewHeight is read. super.setOnScrollListener registers this list itself, because
     * the overridden setter only stores a caller's listener.
     */
    public void init(int arrowImageResId, int pullLabelResId, int releaseLabelResId, int refreshingLabelResId) {
        try {
            arrowId = arrowImageResId;
            pullLabelId = pullLabelResId;
            releaseLabelId = releaseLabelResId;
            refreshingLabelId = refreshingLabelResId;

            mFlipAnimation = new RotateAnimation(0, -180, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            mFlipAnimation.setInterpolator(new LinearInterpolator());
            mFlipAnimation.setDuration(250);
            mFlipAnimation.setFillAfter(true);
            mReverseFlipAnimation = new RotateAnimation(-180, 0, RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            mReverseFlipAnimation.setInterpolator(new LinearInterpolator());
            mReverseFlipAnimation.setDuration(250);
            mReverseFlipAnimation.setFillAfter(true);

            setHeaderView();

            mRefreshState = READY_TO_REFRESH;
            addHeaderView(mRefreshViewContainer);
            measureView(mRefreshViewContainer);
            mRefreshViewHeight = mRefreshViewContainer.getMeasuredHeight();

            super.setOnScrollListener(this);
        } catch (Exception e) {
            LogTool.e(TAG, e);
        }
    }

    /**
     * Keeps the adapter because its item count gates touch and scroll handling, then collapses the
     * header to 0 with the pull label showing.
     */
    public void setAdapter(BaseAdapter adapter) {
        try {
            this.adapter = adapter;
            super.setAdapter(adapter);
            setHeaderHeight(0);
            mRefreshViewProgress.setVisibility(View.INVISIBLE);
            mRefreshViewText.setText(pullLabelId);
            mArrow.setVisibility(View.VISIBLE);
        } catch (Exception e) {
            LogTool.e(TAG, e);
        }
    }

    @Override
    public void setOnScrollListener(OnScrollListener l) {
        // The list stays registered from init and forwards both callbacks here, but only while the
        // adapter has items.
        mOnScrollListener = l;
    }

    public void setOnRefreshListener(OnRefreshListener onRefreshListener) {
        this.mOnRefreshListener = onRefreshListener;
    }

    /**
     * ACTION_DOWN starts judging and returns false. While judging, a move longer along x gives up,
     * and a move longer along y intercepts; for example, down at (100, 100) then (103, 120) gives
     * xDiff 3, yDiff 20, so the gesture is intercepted. Equal moves restart from that point. Once
     * judged, events return false unchecked.
     */
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        try {
            //在用户手指第一次放下时，状态为injudage=true，待到用户移动后便可以判断用户的意图，从而决定是否拦截。
            //因为触屏拦截是沿着ViewGroup->View传递的，所以先探测用户意图还是最准确的。
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN || injudge) {
                switch (action) {
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        Log.i(TAG, "ACTION_UP");
                        injudge = false;
                        shouldMove = false;
                        mLastMotionX = 0;
                        mLastMotionY = 0;
                        return shouldMove;
                    }
                    case MotionEvent.ACTION_DOWN: {
                        Log.i(TAG, "ACTION_DOWN");
                        injudge = true;
                        shouldMove = false;
                        mLastMotionX = ev.getX();
                        mLastMotionY = ev.getY();
                        // The drag origin is primed here too, since a child that takes the
                        // ACTION_DOWN keeps it from onTouchEvent.
                        mY = ev.getY();
                        // 0xffffffff is the int -1, below any non-negative height.
                        mMoveHeight = 0xffffffff;
                        return shouldMove;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        if (injudge) {
                            Log.i(TAG, "ACTION_MOVE");
                            float x = ev.getX();
                            float y = ev.getY();
                            int xDiff = (int) Math.abs(x - mLastMotionX);
                            int yDiff = (int) Math.abs(y - mLastMotionY);
                            if (xDiff > yDiff) {
                                //横向
                                injudge = false;
                                shouldMove = false;
                                Log.i(TAG, "should not move");
                            } else if (yDiff > xDiff) {
                                //纵向
                                injudge = false;
                                shouldMove = true;
                                Log.i(TAG, "should move");
                                this.mCurrentScrollState = SCROLL_STATE_TOUCH_SCROLL;
                            } else {
                                //未移动
                                mLastMotionX = x;
                                mLastMotionY = y;
                            }
                        }
                    }
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            LogTool.e(TAG, e);
        }

        return shouldMove;
    }

    //用于滑动判断的暂存高度
    private float mY = 0;
    //记录下拉过程中达到的最大高度
    private int mMoveHeight = 0xffffffff;

    /**
     * With a non-empty adapter, this repeats the axis test, resizes the header during vertical
     * drags at the top, and on release starts a refresh or slides back. ACTION_UP and
     * ACTION_CANCEL then always reach ListView; other events reach it only while judging or
     * vertical, and otherwise are reported as not consumed.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        try {
            mBounceHack = false;

            if (adapter != null && adapter.getCount() > 0) {
                if (ev.getAction() == MotionEvent.ACTION_MOVE) {
                    Log.i(TAG, "ACTION_MOVE");
                    float x = ev.getX();
                    float y = ev.getY();
                    int xDiff = (int) Math.abs(x - mLastMotionX);
                    int yDiff = (int) Math.abs(y - mLastMotionY);
                    if (injudge) {
                        injudge = false;
                        if (xDiff > yDiff) {
                            //横向
                            shouldMove = false;
                            Log.i(TAG, "should not move");
                        } else if (yDiff > xDiff) {
                            //纵向
                            shouldMove = true;
                            Log.i(TAG, "should move");
                            this.mCurrentScrollState = SCROLL_STATE_TOUCH_SCROLL;
                        }
                    } else {
                        // A gesture first judged horizontal can still turn vertical here.
                        if (!shouldMove) {
                            //这里的处理主要用于事件传递到了这里之后的滑动手势的处理
                            if (yDiff > xDiff) {
                                //纵向
                                shouldMove = true;
                                Log.i(TAG, "should not continue gesture");
                                this.mCurrentScrollState = SCROLL_STATE_TOUCH_SCROLL;
                            }
                        }
                    }
                    // Updated after every move, so each axis test compares consecutive points.
                    mLastMotionX = x;
                    mLastMotionY = y;
                }

                switch (ev.getAction()) {
                    case MotionEvent.ACTION_DOWN: {
                        Log.i(TAG, "onTouchEvent ACTION_DOWN");
                        mY = ev.getY();
                        mMoveHeight = 0xffffffff;
                        break;
                    }
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP: {
                        Log.i(TAG, "onTouchEvent ACTION_UP");
                        if (!isVerticalScrollBarEnabled()) {
                            setVerticalScrollBarEnabled(true);
                        }
                        if (!isScrollingCacheEnabled()) {
                            setScrollingCacheEnabled(true);
                        }

                        // Past the natural height and already armed by onScroll, the header
                        // refreshes; at or below it, the header slides back to 0; past it but not
                        // yet armed, the header is left as is.
                        if (shouldMove && (getFirstVisiblePosition() == 0) && (REFRESHING != mRefreshState)) {
                            if (mRefreshViewContainer.getHeight() > mRefreshViewHeight && mRefreshState == RELEASE_TO_REFRESH) {
                                startToRefresh();
                            } else if (mRefreshViewContainer.getHeight() <= mRefreshViewHeight) {
                                startSlidingAnimation(RELEASE_BACK, mRefreshViewContainer.getHeight());
                            }
                        }
                        break;
                    }
                    case MotionEvent.ACTION_MOVE: {
                        Log.i(TAG, "onTouchEvent ACTION_MOVE x: " + ev.getX() + " y: " + ev.getY());
                        if (shouldMove && (getFirstVisiblePosition() == 0) && (REFRESHING != mRefreshState)) {
                            if (!mInAnimation) {
                                if (isVerticalScrollBarEnabled()) {
                                    setVerticalScrollBarEnabled(false);
                                }
                                if (isScrollingCacheEnabled()) {
                                    setScrollingCacheEnabled(false);
                                }
                                // The header grows by the finger travel since the last move
                                // divided by 2.5: a 50 px downward move adds 20 px, and an upward
                                // move shrinks it.
                                setHeaderHeight(mRefreshViewContainer.getHeight() + (int) ((ev.getY() - mY) / 2.5));
                            }
                        }
                        // Advanced on every move, so a drag that reaches the top from lower down
                        // does not jump the header by the whole distance.
                        mY = ev.getY();
                        break;
                    }
                    default:
                        break;
                }

                if (ev.getAction() == MotionEvent.ACTION_CANCEL || ev.getAction() == MotionEvent.ACTION_UP) {
                    return super.onTouchEvent(ev);
                }
            }

            if (injudge) {
                return super.onTouchEvent(ev);

            } else if (shouldMove) {
                return super.onTouchEvent(ev);
            }
        } catch (Exception e) {
            LogTool.e(TAG, e);
        }


        return false;
    }

    /**
     * Sets the container to headHeight and gives mRefreshView a top margin of headHeight minus the
     * natural height, so it slides in from above: with natural height 120, 60 gives -60. At 0 or
     * below, mRefreshView is GONE. mMoveHeight keeps the largest height seen.
     */
    private void setHeaderHeight(int headHeight) {
        try {
            Log.i(TAG, " show headHeight:" + headHeight);
            if (headHeight > mMoveHeight) {
                mMoveHeight = headHeight;
            }
            if (headHeight > 0) {
                if (mRefreshView.getVisibility() != View.VISIBLE) {
                    mRefreshView.setVisibility(View.VISIBLE);
                }
            } else {
                mRefreshView.setVisibility(View.GONE);
            }

            //设置refreshViewContainer的高度
            AbsListView.LayoutParams params1 = (AbsListView.LayoutParams) mRefreshViewContainer.getLayoutParams();
            if (params1 == null) {
                params1 = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params1.height = headHeight;
            mRefreshViewContainer.setLayoutParams(params1);
            //设置refreshView的上边距
            LinearLayout.LayoutParams params2 = (LinearLayout.LayoutParams) mRefreshView.getLayoutParams();
            if (params2 == null) {
                params2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
            params2.topMargin = -mRefreshViewHeight + headHeight;
            mRefreshView.setLayoutParams(params2);
        } catch (Exception e) {
            LogTool.e(TAG, e);
        }
    }

    /**
     * Restores the pull label and arrow image (prepareForRefresh clears it), removes the rotation
     * and hides the progress bar; it skips all of this when already READY_TO_REFRESH.
     */
    private void resetHeader() {
        try {
            if (mRefreshState != READY_TO_REFRESH) {
                mRefreshState = READY_TO_REFRESH;

                mRefreshViewProgress.setVisibility(View.INVISIBLE);
                mRefreshViewText.setText(pullLabelId);
                mArrow.setImageResource(arrowId);
                mArrow.clearAnimation();
                mArrow.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            LogTool.e(TAG, e);
        }
    }

    /**
     * Measures a view not yet laid out so its natural height can be read: width is measured
     * without a parent size, and height is exact for a positive layout height, otherwise left to
     * the content.
     */
    private void measureView(View child) {
        try {
            ViewGroup.LayoutParams p = child.getLayoutParams();
            if (p == null) {
                p = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }

            int childWidthSpec = ViewGroup.getChildMeasureSpec(0, 0 + 0, p.width);
            int lpHeight = p.height;
            int childHeightSpec;
            if (lpHeight > 0) {
                childHeightSpec = MeasureSpec.makeMeasureSpec(lpHeight, MeasureSpec.EXACTLY);
            } else {
                childHeightSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            }
            child.measure(childWidthSpec, childHeightSpec);
        } catch (Exception e) {
            LogTool.e(TAG, e);
        }
    }

    /**
     * During a touch drag at the top, a header above natural height arms RELEASE_TO_REFRESH and
     * flips the arrow; at or below it, the state becomes REFRESH_BACK and the arrow reverses only
     * if it had been flipped. The state checks keep animations from restarting every frame. A
     * fling reaching the top collapses the header.
     */
    @Override
    public void onScroll(AbsListView absListView, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        try {
            if (adapter != null && adapter.getCount() > 0) {
                Log.i(TAG, "mCurrentScrollState: " + mCurrentScrollState + " -- mRefreshState: " + mRefreshState);
                if (mCurrentScrollState == SCROLL_STATE_TOUCH_SCROLL && mRefreshState != REFRESHING) {
                    if (firstVisibleItem == 0) {
                        mArrow.setVisibility(View.VISIBLE);
                        if (mRefreshViewContainer.getHeight() > mRefreshViewHeight && mRefreshState != RELEASE_TO_REFRESH) {
                            mRefreshViewText.setText(releaseLabelId);
                            mArrow.clearAnimation();
                            mArrow.startAnimation(mFlipAnimation);
                            mRefreshState = RELEASE_TO_REFRESH;
                        } else if (mRefreshViewContainer.getHeight() <= mRefreshViewHeight && mRefreshState != REFRESH_BACK) {
                            mRefreshViewText.setText(pullLabelId);
                            if (mRefreshState != READY_TO_REFRESH) {
                                mArrow.clearAnimation();
                                mArrow.startAnimation(mReverseFlipAnimation);
                            }
                            mRefreshState = REFRESH_BACK;
                        }
                    } else {
                        mArrow.setVisibility(View.INVISIBLE);
                        resetHeader();
                    }
                } else if (mCurrentScrollState == SCROLL_STATE_FLING && firstVisibleItem == 0
                        && mRefreshState != REFRESHING) {
                    //fling到顶端时收起刷新栏
                    setHeaderHeight(0);
                    mBounceHack = true;
                } else if (mBounceHack && mCurrentScrollState == SCROLL_STATE_FLING) {
                    //在飞抛状态下执行顶端回弹
                    setHeaderHeight(0);
                }

                if (mOnScrollListener != null) {
                    mOnScrollListener.onScroll(absListView, firstVisibleItem, visibleItemCount, totalItemCount);
                }
            }
        } catch (Exception e) {
            LogTool.e(TAG, e);
        }
    }

    /**
     * With an empty adapter, mCurrentScrollState keeps its last value and the caller's listener
     * gets no calls.
     */
    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        try {
            Log.i(TAG, "onScrollStateChanged scrollState: " + scrollState);
            if (adapter != null && adapter.getCount() > 0) {
                this.mCurrentScrollState = scrollState;
                if (this.mCurrentScrollState == SCROLL_STATE_IDLE) {
                    mBounceHack = false;
                }

                if (mOnScrollListener != null) {
                    mOnScrollListener.onScrollStateChanged(view, scrollState);
                }
            }
        } catch (Exception e) {
            LogTool.e(TAG, e);
        }
    }

    /**
     * 开始刷新
     */
    public void startToRefresh() {
        // REFRESHING is set first so drag and scroll handling stop touching the header during the
        // slide; a call while already refreshing does nothing.
        try {
            if (REFRESHING != mRefreshState) {
                mRefreshState = REFRESHING;
                prepareForRefresh();
                onRefresh();
            }
        } catch (Exception e) {
            LogTool.e(TAG, e);
        }

    }

    /**
     * 刷新的动画部分
     */
    public void prepareForRefresh() {
        // Slides from the current height to the natural height and swaps the arrow for the
        // progress bar. Released at 200 with natural height 120, it steps 180, 165, 154 and on to
        // 120. Called alone, it does not notify the listener.
        try {
            startSlidingAnimation(RELEASE_REFRESH, mRefreshViewContainer.getHeight());

            mArrow.setVisibility(View.INVISIBLE);
            mArrow.setImageDrawable(null);
            mRefreshViewProgress.setVisibility(View.VISIBLE);

            mRefreshViewText.setText(refreshingLabelId);
            mRefreshState = REFRESHING;
        } catch (Exception e) {
            LogTool.e(TAG, e);
        }
    }

    public void onRefresh() {
        Log.d(TAG, "onRefresh");
        if (mOnRefreshListener != null) {
            mOnRefreshListener.onRefresh();
        }
    }

    /**
     * Resets the list to a normal state after a refresh.
     */
    public void onRefreshComplete() {
        // Acts only while the refresh view is shown. It collapses the header and resets labels,
        // then runs a REFRESH_BACK slide from the natural height to 0, whose end calls
        // notifyDataSetInvalidated. mInAnimation is set before the task so drags are ignored at
        // once.
        try {
            if (mRefreshView.getVisibility() == View.VISIBLE) {
                Log.d(TAG, "onRefreshComplete");
                setHeaderHeight(0);
                resetHeader();
                mInAnimation = true;
                startSlidingAnimation(REFRESH_BACK, mRefreshViewHeight);
            }
        } catch (Exception e) {
            LogTool.e(TAG, e);
        }
    }

    public void hideRefreshView() {
        // No slide and no adapter invalidation here, so mInAnimation and the scrollbar are
        // restored directly.
        try {
            if (mRefreshView.getVisibility() == View.VISIBLE) {
                setHeaderHeight(0);
                resetHeader();
                mInAnimation = false;
                if (!isVerticalScrollBarEnabled()) {
                    setVerticalScrollBarEnabled(true);
                }
            }
        } catch (Exception e) {
            LogTool.e(TAG, e);
        }
    }

    /**
     * Tasks started with execute() run one at a time on AsyncTask's serial executor, so a later
     * slide waits for an earlier one.
     */
    private void startSlidingAnimation(int status, int headHeight) {
        new SlidingAnimationTask(status, headHeight).execute();
    }

    /**
     * 用于实现顶上下滑等动画
     */
    private class SlidingAnimationTask extends AsyncTask<String, Integer, String> {

        /**
         * status picks the target; headHeight is the start height and is counted down in the
         * background.
         */
        int status;
        int headHeight;

        public SlidingAnimationTask(int status, int headHeight) {
            this.status = status;
            this.headHeight = headHeight;
        }

        /**
         * Runs on the UI thread before any step, blocking drag resizing for the slide.
         */
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
            mInAnimation = true;
            if (isVerticalScrollBarEnabled()) {
                setVerticalScrollBarEnabled(false);
            }
        }

        @Override
        protected String doInBackground(String... params) {
            // Only computes heights here; views change in onProgressUpdate on the UI thread. Each
            // step moves a quarter of the remaining distance, at least 1 px, with one frame delay
            // between steps, and the last value is exactly the target. For example, 100 to 0 gives 75, 57,
            // 43, 33 and so on.
            try {
                int lastIndex = 0;
                // RELEASE_REFRESH stops at the natural height; RELEASE_BACK and any other status,
                // REFRESH_BACK included, slide to 0.
                if (status == RELEASE_BACK) {
                    lastIndex = 0;
                } else if (status == RELEASE_REFRESH) {
                    lastIndex = mRefreshViewHeight;
                }

                while (true) {
                    int temp = (headHeight - lastIndex) / 4;
                    if (temp == 0) {
                        temp = 1;
                    }
                    headHeight -= temp;

                    // A start at or below the target ends at once: from 0 toward 0 the forced step
                    // gives -1, so 0 is published; from 50 toward 120 the step is -17, giving 67,
                    // so 120 is published.
                    if (headHeight <= lastIndex) {
                        publishProgress(lastIndex);
                        break;
                    }
                    publishProgress(headHeight);
                    Thread.sleep(ValueAnimator.getFrameDelay());
                }
            } catch (Exception e) {
                LogTool.e(TAG, e);
            }
            return null;
        }

        /**
         * Runs on the UI thread for each published height.
         */
        @Override
        protected void onProgressUpdate(Integer... progress) {
            super.onProgressUpdate(progress);
            setHeaderHeight(progress[0]);
        }

        /**
         * Drags resize the header again and the scrollbar returns; only a REFRESH_BACK slide
         * invalidates the adapter.
         */
        @Override
        protected void onPostExecute(String result) {

            try {
                super.onPostExecute(result);
                mInAnimation = false;
                if (!isVerticalScrollBarEnabled()) {
                    setVerticalScrollBarEnabled(true);
                }
                if (status == REFRESH_BACK) {
                    if (null != adapter) {
                        adapter.notifyDataSetInvalidated();
                    }
                }
            } catch (Exception e) {
                LogTool.e(TAG, e);
            }
        }
    }

}
