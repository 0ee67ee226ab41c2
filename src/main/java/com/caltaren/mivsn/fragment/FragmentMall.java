/*
 * Shows a pull-to-refresh list of products that is filled page by page from ProductService, and
 * opens a tapped product's link. A pull or a load-more gesture waits three seconds and then sends
 * the handler a message. The handler fetches a page on a worker thread, which writes listT and
 * page and signals back. The handler then replaces or extends productList on the main thread.
 * MainActivity can also push a ready-made product list through callback. productList, listT and
 * page are shared between the handler and the worker threads.
 */
package com.caltaren.mivsn.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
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
import com.caltaren.mivsn.adapter.ProductAdapter;
import com.caltaren.mivsn.model.Product;
import com.caltaren.mivsn.service.ProductService;
import com.caltaren.mivsn.util.StrUtil;
import com.caltaren.mivsn.widget.PullToRefreshListView;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

/**
 * Registers itself as the MainActivity listener, as the adapter's product-tap listener and as the
 * list's refresh listener. The refresh and load-more callbacks feed the handler below.
 */
public class FragmentMall extends Fragment implements MainActivity.onFragmentMallListener, View.OnClickListener,
        ProductAdapter.onShowProductListener, PullToRefreshListView.OnRefreshListener {
    private MainActivity mainActivity;
    private TextView home_tv_title;
    private PullToRefreshListView listView;
    private ProductAdapter productAdapter;
    /**
     * Backing list of the current adapter; a refresh swaps in a new list and a load-more appends
     * to it.
     */
    private List<Product> productList;
    private ProductService productservice;
    /**
     * Last page returned by a worker thread; it is read by the handler on the main thread after
     * message 2 or 3.
     */
    private List<Product> listT;
    private ImageView imgV;
    /**
     * Index of the next page to request; each successful fetch raises it by one.
     */
    private int page = 1;
    /**
     * Created during fragment construction, so the handler is bound to the looper of that thread.
     * That lets worker threads hand results back to it to touch views. Messages 0 and 1 start a
     * refresh or a load-more, and 2 and 3 apply their results.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 0:
                    // Refresh restarts paging: page 0 is fetched and page becomes 1, so the next
                    // load-more asks for page 1 and then moves to 2.
                    page = 0;
                    productservice = new ProductService();
                    if (checkNetWorkInfo()) {
                        // The network call runs off the main thread. Only the message it sends
                        // afterwards touches the list.
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    listT = productservice.getProductList(page);
                                    page++;
                                    handler.sendEmptyMessage(2);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    postLoadFailed();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    postLoadFailed();
                                }
                            }
                        }.start();
                    } else {
                        // Without network no thread starts, so the refresh indicator has to be
                        // stopped here.
                        listView.onRefreshComplete();
                    }

                    break;
                case 1:
                    productservice = new ProductService();
                    if (checkNetWorkInfo()) {
                        new Thread() {
                            @Override
                            public void run() {
                                try {
                                    listT = productservice.getProductList(page);
                                    // A null page means no more data, and page stays where it is
                                    // for the next load-more.
                                    if (listT != null) {
                                        page++;
                                    }
                                    handler.sendEmptyMessage(3);

                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    postLoadFailed();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    postLoadFailed();
                                }
                            }
                        }.start();
                    } else {
                        listView.onRefreshComplete();
                    }

                    break;
                case 2:
                    // A null page becomes an empty list, so that initProduct and later addAll
                    // calls always have a list to work on.
                    productList = listT != null ? listT : new ArrayList<Product>();
                    // Builds a new adapter around the new list rather than notifying the old one,
                    // because productList now points at a different object.
                    initProduct();
                    listView.onRefreshComplete();
                    listView.setLoadMore(true);
                    break;
                case 3:
                    if (listT != null) {
                        // Appends to the list the adapter already holds, so notifyDataSetChanged
                        // is enough to show the new rows.
                        productList.addAll(listT);
                    }
                    productAdapter.notifyDataSetChanged();
                    listView.onRefreshComplete();
                    listView.setLoadMore(true);
                    break;
            }
        }
    };
    /**
     * Called from worker threads after a failed fetch. It posts to the handler because the list
     * and the toast must be touched on the main thread. It re-enables load-more so the user can
     * try again.
     */
    private void postLoadFailed() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                listView.onRefreshComplete();
                listView.setLoadMore(true);
                Toast.makeText(mainActivity, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
            }
        });
    }

    BroadcastReceiver mReceiver;
    IntentFilter intentFilter;
    LocalBroadcastManager broadcastManager;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        View view = inflater.inflate(R.layout.fragment_mall, container, false);
        return view;
    }

    /**
     * Shows a toast and returns false when BaseActivity reports no network. Callers then skip the
     * fetch.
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

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // mainActivity has to be set first, because initProduct, initListener and the toasts all
        // use it.
        mainActivity = (MainActivity) getActivity();
        initView();
        initListener();
        // initView must run before this, since initProduct attaches the adapter to listView.
        initData();
    }

    private void initView() {
        TextView home_text_save= (TextView)getView().findViewById(R.id.home_text_save);
        home_text_save.setVisibility(View.INVISIBLE);
        listView = (PullToRefreshListView) getView().findViewById(R.id.mall_listview);
        imgV = (ImageView)getView().findViewById(R.id.home_imgv_setting);
        home_tv_title = (TextView)  getView().findViewById(R.id.home_tv_title);
        imgV.setVisibility(View.INVISIBLE);
        home_tv_title.setText("商城");
    }

    private void initData() {
        productList = new ArrayList<>();
        initProduct();
    }

    private void initProduct() {
        // Each call makes a new adapter and re-registers both listeners on it and on listView. The
        // refresh path relies on this.
        productAdapter=new ProductAdapter(mainActivity,productList);
        productAdapter.setShowProductListener(this);
        listView.setAdapter(productAdapter);
        listView.setOnRefreshListener(this);
    }

    private void initListener() {
        // Lets MainActivity deliver product lists to callback.
        mainActivity.setFragmentMallListener(this);
    }

    @Override
    public void callback(Bundle bundle) {
        if(bundle!=null){
            // Only bundles marked with SYMBOL 20 are handled; a missing key reads as 0 and is
            // ignored.
            int symbol = bundle.getInt("SYMBOL");
            if(symbol==20){
                List<Product> list = (ArrayList<Product>) bundle.getSerializable("com.zyzx.broadcast.result_list");
                if(list!=null&&list.size()!=0){
                    // Adds the pushed items through the adapter. A null or empty list leaves the
                    // display unchanged.
                    productAdapter.addAll(list);
                    productAdapter.notifyDataSetChanged();
                }
            }
        }
    }

    @Override
    public void onClick(View v) {
        v.getId();
    }

    @Override
    public void onDownPullRefresh() {
        // Waits three seconds before message 0 starts the actual refresh.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(0);
            }
        },3*1000);
    }

    @Override
    public void onLoadingMore() {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                handler.sendEmptyMessage(1);
            }
        },3*1000);
    }
    /**
     * Scans every installed package and compares names without regard to case. It returns true on
     * the first match and false when none matches.
     */
    public boolean isAvilible(Context context, String packageName){
        //获取packagemanager
        final PackageManager packageManager = context.getPackageManager();
        //获取所有已安装程序的包信息
        List<PackageInfo>  packageInfos =packageManager.getInstalledPackages(0);
        for(int i = 0; i<packageInfos.size(); i++){
            String packageNames=packageInfos.get(i).packageName;
            if (packageNames.equalsIgnoreCase(packageName)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void showProduct(Product product) {

        // The product link opens only when the stored flag private_ok_set equals 1. A missing key
        // reads as -1, so the toast is shown and nothing opens.
        SharedPreferences private_ok = mainActivity.getSharedPreferences("private_ok", Context.MODE_PRIVATE);
        if (private_ok != null) {
            int private_ok_set = private_ok.getInt("private_ok_set", -1);
            if (private_ok_set == 1) {
                // A null product or an empty URL opens nothing and shows no message.
                if (product != null&&StrUtil.isNotEmpty(product.getUrlPath())){
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(product.getUrlPath());
                    intent.setData(content_url);
                    // If the hard-coded package is installed, the same VIEW intent is aimed at an
                    // explicit activity inside it. Otherwise any app that handles the URL is used.
                    boolean isTaoBaoRun = isAvilible(mainActivity, "com.taobao.taobao");
                    if (isTaoBaoRun == true) {
                        intent.setClassName("com.taobao.taobao", "com.taobao.tao.detail.activity.DetailActivity");
                        startActivity(intent);
                    } else {
                        // startActivity throws when no app can handle the URL; the catch turns
                        // that into a toast.
                        try {
                            Intent intent_jump = new Intent(Intent.ACTION_VIEW);
                            Uri content_url1 = Uri.parse(product.getUrlPath());
                            intent_jump.setData(content_url1);
                            startActivity(intent_jump);
                        } catch (Exception e1) {
                            Toast.makeText(getActivity(), "您没有安装应用市场", Toast.LENGTH_SHORT).show();
                        }

                    }

                }
            } else {
                Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
            }

        } else {
            Toast.makeText(getActivity(), "请先授权", Toast.LENGTH_SHORT).show();
        }
    }
}
