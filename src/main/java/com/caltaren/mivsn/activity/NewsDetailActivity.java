/*
 * Shows an HTML page named by the "htmlPath" intent extra in a WebView, with a screen title picked
 * from the "type" extra. Network images stay blocked while the page loads. When load progress
 * reaches 100, the Chrome client posts message 0, and mHandler hides the loading layout, unblocks
 * images, turns JavaScript off and makes the WebView visible. Both the WebView and the loading
 * layout share one touch listener, and a mostly horizontal swipe on either closes the activity.
 */
package com.caltaren.mivsn.activity;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.RelativeLayout;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.util.StrUtil;

public class NewsDetailActivity extends BaseActivity implements View.OnTouchListener{
	private float startX;
	private float startY ;
	private WebView mWebView;
	private RelativeLayout layout_loading;
	/**
	 * Runs on the main thread and handles only message 0, which onProgressChanged sends when
	 * progress is 100.
	 */
	private Handler mHandler = new Handler(){
		public void handleMessage(android.os.Message msg) {
			if(msg.what == 0){
				//进度条消失了才将图片显示出来
				layout_loading.setVisibility(View.GONE);
				mWebView.getSettings().setBlockNetworkImage(false);
				mWebView.getSettings().setJavaScriptEnabled(false);
		        mWebView.setVisibility(View.VISIBLE);

			}
		};
	};
	
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.news_detail);
		setLeftReturnShow();
		initView();
		initData();
		
	}
	
	public void initView(){
		mWebView =  (WebView) findViewById(R.id.news_detail_webview);
		layout_loading = (RelativeLayout) findViewById(R.id.news_layout_loading);
	}

	public void initData(){
		
		Bundle bundle = getIntent().getExtras();
		//判断bundle是否为空
		if(bundle != null){
			
			String type = bundle.getString("type");
			if(StrUtil.isNotEmpty(type)){
				// "helpDoc" picks the help title and "proDoc" the product title; any other value,
				// an empty value or a missing value falls back to the news title.
				if(type.equals("helpDoc")) setTitle(getString(R.string.menu_tv_help));
				else if(type.equals("proDoc")) setTitle(getString(R.string.menu_tv_pro));
				else setTitle(getString(R.string.main_rbtn_news));
		    }else{
			    setTitle(getString(R.string.main_rbtn_news));
			}
			String htmlPath = bundle.getString("htmlPath");
			if(StrUtil.isNotEmpty(htmlPath)){
				mWebView.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
				//设置WebView可以使用的JavaScript
				mWebView.getSettings().setJavaScriptEnabled(true);
	            mWebView.setWebViewClient(new MyWebViewClient());
	            // Images are held back so that text appears first; mHandler releases them once
	            // loading completes.
	            mWebView.getSettings().setBlockNetworkImage(true);
	            mWebView.loadUrl(htmlPath);
	            mWebView.getSettings().setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
	            mWebView.setOnTouchListener(this);
	            layout_loading.setOnTouchListener(this);
	            mWebView.setWebChromeClient(new WebChromeClient() {
	            	 public void onProgressChanged(WebView view, int progress) {
	            	     // Each callback at 100 posts message 0; applying the same settings again
	            	     // changes nothing.
	            	     if (progress == 100) {
	            		  NewsDetailActivity.this.mHandler.sendEmptyMessage(0);
	                }
	            } 	
	            });
				
			};
		}

	}

	
    final class MyWebViewClient extends WebViewClient {
        public int count;
        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        	// Links open in this same WebView rather than another app, and returning true marks
        	// the URL as handled here.
        	webView.loadUrl(url);
        	return true;
    	}  
	
    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
    }

    @Override
    public void onPageFinished(WebView view, String url) {

        // After each page finishes, runs a javascript: URL that passes the page's HTML, wrapped in
        // head tags, to window.local_obj.showSource.
        view.loadUrl("javascript:window.local_obj.showSource('<head>'+" +
                "document.getElementsByTagName('html')[0].innerHTML+'</head>');");
        super.onPageFinished(view, url);
    } 


	}
	/**
	 * 按下返回按钮关闭当前Activity。 如果手指横向划动,当前Activity关闭
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case android.R.id.home:	
			finish();
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		// Always returns false, so the WebView still receives the events and can scroll normally.
		switch (event.getAction()) {
		// 手指压下屏幕
		case MotionEvent.ACTION_DOWN:

			this.startX = event.getX();
			this.startY = event.getY();
			break;
		// 手指在屏幕上移动
		case MotionEvent.ACTION_MOVE:

			break;
		// 手指离开屏幕
		case MotionEvent.ACTION_UP:

			float endX = event.getX();
			float endY = event.getY();
			// Example: down at (100,300) and up at (300,350) gives dx 200 > 150 and dy 50, a ratio
			// of 4 > 2, so the activity finishes. Up at (300,450) gives dy 150, a ratio of about
			// 1.33, so it stays open. A dy of exactly 0 finishes without computing the ratio.
			float distanceX = Math.abs(endX - this.startX) ;
			if(distanceX > 150){
				//distanceY==0表示水平划动
				float distanceY = endY - this.startY ;
				if(distanceY==0){
					finish();
				}else if(Math.abs(distanceX / distanceY) > 2){
								finish();
							}
			}
			break;
		}
		return false;
	}
	public void back(View v) {
		finish();
	}


}
