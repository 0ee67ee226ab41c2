/*
 * Shows a pull-to-refresh list of news items that is filled page by page from NewsService, and
 * opens a tapped item in NewsDetailActivity. A pull or a load-more waits three seconds and then
 * sends the handler a message. The handler fetches a page on a worker thread, which stores listT
 * and page and signals back so newsList can be replaced or extended on the main thread.
 * MainActivity can also push a news list through callback.
 */
package com.caltaren.mivsn.fragment;

import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.content.LocalBroadcastManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.activity.BaseActivity;
import com.caltaren.mivsn.activity.MainActivity;
import com.caltaren.mivsn.activity.NewsDetailActivity;
import com.caltaren.mivsn.adapter.NewsAdapter;
import com.caltaren.mivsn.model.News;
import com.caltaren.mivsn.service.NewsService;
import com.caltaren.mivsn.widget.PullToRefreshListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Acts as the adapter's item-tap listener, MainActivity's news listener and the list's refresh
 * listener.
 */
public class FragmentNews extends Fragment implements View.OnClickListener, NewsAdapter.onShowNewsListener,
        MainActivity.onFragmentNewsListener, PullToRefreshListView.OnRefreshListener {
    private NewsAdapter newsAdapter;
    private List<News> newsList;
    /**
     * Page fetched by the last worker thread, handed to the handler through messages 2 and 4.
     */
    private List<News> listT;
    private MainActivity mainActivity;
    private TextView home_tv_title;
    private NewsService newsservice;
    private PullToRefreshListView listView;
    private ImageView imgV;
    /**
     * Next page index to request; a refresh resets it to 0.
     */
    private int page = 1;
    /**
     * Bound at construction to the fragment's thread, so its messages run where views may be
     * touched. 0 and 1 start a refresh or a load-more, and 2 and 4 apply the results.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Refresh starts over: page 0 is fetched and page becomes 1, so the following
                    // load-more requests page 1.
                    page = 0;
                    if (checkNetWorkInfo()) {
                        // A new NewsService is built for each refresh, and only after the network
                        // check passes.
                        newsservice = new NewsService(mainActivity);
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    listT = newsservice.getNewsList(page);
                                    page++;
                                    handler.sendEmptyMessage(2);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    postRefreshComplete();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    postRefreshComplete();
                                }
                            }
                        }.start();
                    } else {
                        // No network means no thread starts, so the indicator is stopped here.
                        listView.onRefreshComplete();
                    }

                    break;
                case 1:
                    newsservice = new NewsService(mainActivity);
                    if (checkNetWorkInfo()) {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    listT = newsservice.getNewsList(page);
                                    // A null page leaves paging where it is.
                                    if (listT != null) {
                                        page++;
                                    }
                                    // The load-more result goes through message 4. A null page
                                    // adds nothing and leaves page unchanged, so the same page is
                                    // asked for again next time.
                                    handler.sendEmptyMessage(4);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    postRefreshComplete();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    postRefreshComplete();
                                }
                            }
                        }.start();
                    } else {
                        listView.onRefreshComplete();
                    }

                    break;
                case 2:
                    // A null result becomes an empty list, and initNews then builds a fresh
                    // adapter around it.
                    newsList = listT != null ? listT : new ArrayList<News>();
                    initNews();
                    listView.onRefreshComplete();
                    listView.setLoadMore(true);
                    break;
                case 4:
                    if (listT != null) {
                        // Extends the list the adapter already holds, so a notify is enough.
                        newsList.addAll(listT);
                    }
                    newsAdapter.notifyDataSetChanged();
                    listView.onRefreshComplete();
                    listView.setLoadMore(true);
                    break;
            }

        }
    };
    BroadcastReceiver mReceiver;
    IntentFilter intentFilter;
    LocalBroadcastManager broadcastManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_news, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // mainActivity is assigned before the init calls, because they register listeners on it
        // and pass it to the adapter.
        mainActivity = (MainActivity) getActivity();
        initView();
        initListener();
        initData();
        super.onActivityCreated(savedInstanceState);
    }

    private void initView() {
        TextView home_text_save = (TextView) getView().findViewById(R.id.home_text_save);
        home_text_save.setVisibility(View.INVISIBLE);
        listView = (PullToRefreshListView) getView().findViewById(R.id.news_listview);
        imgV = (ImageView) getView().findViewById(R.id.home_imgv_setting);
        home_tv_title = (TextView) getView().findViewById(R.id.home_tv_title);
        imgV.setVisibility(View.INVISIBLE);
        home_tv_title.setText("资讯");
    }

    private void initData() {
        newsList = new ArrayList<>();
        initNews();
    }

    private void initNews() {
        // Each refresh creates a new adapter and re-attaches both listeners, since newsList has
        // been replaced.
        newsAdapter = new NewsAdapter(mainActivity, newsList);
        newsAdapter.setShowNewsListener(this);
        listView.setAdapter(newsAdapter);
        listView.setOnRefreshListener(this);
    }

    private void initListener() {
        // Lets MainActivity deliver news lists to callback.
        mainActivity.setFragmentNewsListener(this);
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onDownPullRefresh() {
        // Delays the refresh by three seconds before message 0 runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        }, 3 * 1000);
    }

    /**
     * Returns false and shows a toast when BaseActivity reports no network.
     */
    private boolean checkNetWorkInfo() {
        Boolean netWorkInfo = BaseActivity.isNetworkAvalible(mainActivity);
        if (netWorkInfo == true) {
            return true;
        } else {
            Toast.makeText(mainActivity, "检测到你还没开启网络，请开启", Toast.LENGTH_SHORT).show();
            return false;
        }
    }

    /**
     * Used by worker threads on a fetch error; it posts the indicator reset to the handler because
     * views must be changed on the main thread.
     */
    private void postRefreshComplete() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listView.onRefreshComplete();
            }
        });
    }

    @Override
    public void onLoadingMore() {

        // Delays the load-more by three seconds before message 1 runs.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        }, 3 * 1000);
    }

    @Override
    public void showNews(News news) {
        // Opens NewsDetailActivity with the item's HTML path and the type "news" as extras.
        Intent intent = new Intent(mainActivity, NewsDetailActivity.class);
        Bundle bundle = new Bundle();
        bundle.putString("htmlPath", news.getHtmlPath());
        bundle.putString("type", "news");
        intent.putExtras(bundle);
        startActivity(intent);
    }


    @Override
    public void callback(Bundle bundle) {
        if (bundle != null) {
            int symbol = bundle.getInt("SYMBOL");
            // Only SYMBOL 10 is handled; null or empty lists are ignored, and other items are
            // appended through the adapter.
            if (symbol == 10) {
                List<News> list = (ArrayList<News>) bundle.getSerializable("com.zyzx.broadcast.result_list");
                if (list != null && list.size() != 0) {
                    newsAdapter.addAll(list);
                    newsAdapter.notifyDataSetChanged();
                }
            }
        }
    }


}
