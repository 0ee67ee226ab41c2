/*
 * Adds pull-to-refresh and load-more to a ListView by hiding a header and a footer behind negative
 * top padding equal to their own measured heights. While the list is at its top, touch moves set
 * the header padding to half the drag distance, and the state moves between PULL_TO_REFRESH,
 * RELEASE_TO_REFRESH and REFRESHING. Scroll callbacks record the first visible row for that test
 * and start load-more when the last row is visible. The caller must call onRefreshComplete after
 * either listener callback. Until then, a refresh blocks further pulls and isLoadingMore stays
 * set, so load-more does not fire again.
 */
package com.caltaren.mivsn.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.caltaren.mivsn.R;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * ListView with pull-down refresh (header listview_header) and load-more at the end (footer
 * listview_foot). Pulling the first row down past the header's height and releasing calls
 * onDownPullRefresh; scrolling to the last row calls onLoadingMore while load-more is allowed.
 * onRefreshComplete closes whichever of the two is running.
 */
public class PullToRefreshListView extends ListView implements AbsListView.OnScrollListener {

    /**
     * Only onRefreshComplete leaves REFRESHING; the other two states change with the drag.
     */
    private static final int PULL_TO_REFRESH = 0;
    private static final int RELEASE_TO_REFRESH = 1;
    private static final int REFRESHING = 2;

    private View headerView;
    private ImageView ivArrow;
    private ProgressBar pbHeader;
    private TextView tvState;
    private TextView tvLastUpdateTime;
    private int headerViewHeight;

    private View footerView;
    private int footerViewHeight;

    private int currentState = PULL_TO_REFRESH;
    /**
     * This is the Y of the press that started the drag, or -1 when no gesture is tracked.
     */
    private float downY = -1;
    /**
     * onScroll updates this value. The pull is only taken while it is 0, which means the header
     * row is first.
     */
    private int firstVisibleItemPosition;
    /**
     * isLoadingMore marks a load in progress, while loadMore is the caller's switch that allows
     * new loads to start.
     */
    private boolean isLoadingMore = false;
    private boolean loadMore = true;
    private OnRefreshListener mOnRefreshListener;

    public interface OnRefreshListener {
        void onDownPullRefresh();

        void onLoadingMore();
    }

    public PullToRefreshListView(Context context) {
        super(context);
        init(context);
    }

    public PullToRefreshListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater = LayoutInflater.from(context);
        headerView = inflater.inflate(R.layout.listview_header, this, false);
        ivArrow = (ImageView) headerView.findViewById(R.id.iv_listview_header_arrow);
        pbHeader = (ProgressBar) headerView.findViewById(R.id.pb_listview_header);
        tvState = (TextView) headerView.findViewById(R.id.tv_listview_header_state);
        tvLastUpdateTime = (TextView) headerView.findViewById(R.id.tv_listview_header_last_update_time);
        tvLastUpdateTime.setText("最后刷新时间: " + getLastUpdateTime());
        // measure(0, 0) passes UNSPECIFIED specs, so the height is the header's natural height,
        // and the negative padding of the same size then hides the header.
        headerView.measure(0, 0);
        headerViewHeight = headerView.getMeasuredHeight();
        headerView.setPadding(0, -headerViewHeight, 0, 0);
        // The header is added with no data and as not selectable, so it does not take clicks the
        // way a row does.
        addHeaderView(headerView, null, false);

        footerView = inflater.inflate(R.layout.listview_foot, this, false);
        footerView.measure(0, 0);
        footerViewHeight = footerView.getMeasuredHeight();
        footerView.setPadding(0, -footerViewHeight, 0, 0);
        addFooterView(footerView, null, false);

        setOnScrollListener(this);
    }

    public void setOnRefreshListener(OnRefreshListener listener) {
        mOnRefreshListener = listener;
    }

    /** Allows or stops the load-more that starts when the last row is reached. */
    public void setLoadMore(boolean loadMore) {
        this.loadMore = loadMore;
    }

    /** Closes the refresh header or the load-more footer once the data has arrived. */
    public void onRefreshComplete() {
        // Each part is closed only if it is open, so a call made while nothing runs changes
        // nothing.
        if (isLoadingMore) {
            footerView.setPadding(0, -footerViewHeight, 0, 0);
            isLoadingMore = false;
        }
        if (currentState == REFRESHING) {
            headerView.setPadding(0, -headerViewHeight, 0, 0);
            currentState = PULL_TO_REFRESH;
            pbHeader.setVisibility(View.GONE);
            ivArrow.setVisibility(View.VISIBLE);
            tvState.setText("下拉刷新");
            // The time text is renewed only after a pull refresh, not after load-more.
            tvLastUpdateTime.setText("最后刷新时间: " + getLastUpdateTime());
        }
    }

    private String getLastUpdateTime() {
        // A new formatter is built on each call and uses the device's default locale and time
        // zone.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date());
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // A move with no tracked press starts the drag at its own position, so its
                // distance is zero.
                if (downY < 0) {
                    downY = ev.getY();
                }
                // The header is pulled only while the header row is first and not scrolled up, and
                // never during a refresh.
                if (currentState == REFRESHING || firstVisibleItemPosition != 0
                        || getChildCount() == 0 || getChildAt(0).getTop() < 0) {
                    break;
                }
                // The header moves by half the finger distance. Example: with a 100 px header, a
                // 240 px drag gives -100 + 120 = 20 > 0, so the state becomes RELEASE_TO_REFRESH.
                // A 150 px drag gives -25, so the state stays PULL_TO_REFRESH.
                int paddingTop = -headerViewHeight + (int) ((ev.getY() - downY) / 2);
                // Returning true keeps the ListView from scrolling while the header is pulled.
                // Dragging above the start point falls through to normal scrolling.
                if (paddingTop > -headerViewHeight) {
                    if (paddingTop > 0 && currentState == PULL_TO_REFRESH) {
                        currentState = RELEASE_TO_REFRESH;
                        refreshHeaderView();
                    } else if (paddingTop <= 0 && currentState == RELEASE_TO_REFRESH) {
                        currentState = PULL_TO_REFRESH;
                        refreshHeaderView();
                    }
                    headerView.setPadding(0, paddingTop, 0, 0);
                    return true;
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                downY = -1;
                // A release past the threshold opens the full header and notifies the listener
                // once. The state then stays REFRESHING until onRefreshComplete.
                if (currentState == RELEASE_TO_REFRESH) {
                    headerView.setPadding(0, 0, 0, 0);
                    currentState = REFRESHING;
                    refreshHeaderView();
                    if (mOnRefreshListener != null) {
                        mOnRefreshListener.onDownPullRefresh();
                    }
                } else if (currentState == PULL_TO_REFRESH) {
                    // After a short pull, the header snaps back out of view.
                    headerView.setPadding(0, -headerViewHeight, 0, 0);
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private void refreshHeaderView() {
        switch (currentState) {
            // A rotation of 180 in RELEASE_TO_REFRESH flips the arrow, and 0 turns it back.
            case PULL_TO_REFRESH:
                tvState.setText("下拉刷新");
                ivArrow.setRotation(0);
                break;
            case RELEASE_TO_REFRESH:
                tvState.setText("松开刷新");
                ivArrow.setRotation(180);
                break;
            case REFRESHING:
                // The arrow and progress bar are swapped here and swapped back only in
                // onRefreshComplete.
                ivArrow.setVisibility(View.GONE);
                pbHeader.setVisibility(View.VISIBLE);
                tvState.setText("正在刷新中...");
                break;
        }
    }

    @Override
    public void onScrollStateChanged(AbsListView view, int scrollState) {
        // This is checked when scrolling comes to rest or a fling begins, not on each frame.
        if (scrollState == SCROLL_STATE_IDLE || scrollState == SCROLL_STATE_FLING) {
            // getCount includes the header and footer, so this test means the footer row is
            // visible.
            if (loadMore && !isLoadingMore && currentState != REFRESHING
                    && getLastVisiblePosition() == getCount() - 1) {
                isLoadingMore = true;
                footerView.setPadding(0, 0, 0, 0);
                // Jumps to the end of the list so the opened footer comes into view.
                setSelection(getCount());
                if (mOnRefreshListener != null) {
                    mOnRefreshListener.onLoadingMore();
                }
            }
        }
    }

    @Override
    public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount, int totalItemCount) {
        firstVisibleItemPosition = firstVisibleItem;
    }
}
