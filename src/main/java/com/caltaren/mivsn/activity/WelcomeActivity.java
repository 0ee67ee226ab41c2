/*
 * Splash screen that records the screen size and status-bar height into static fields of Constant.
 * It fades the background in over 300 ms, then opens MainActivity and closes itself. Other code
 * can then read those sizes from Constant.
 */
package com.caltaren.mivsn.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.caltaren.mivsn.R;
import com.caltaren.mivsn.constants.Constant;

public class WelcomeActivity extends Activity{
    private ImageView imgv_bg;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
     // 获取屏幕的宽高
        initDisplayHeight();
        
        imgv_bg = (ImageView) findViewById(R.id.welcome_imgv_bg);
        init();
    }

    private void init() {
        AlphaAnimation mAlphaAnimation = new AlphaAnimation(0.1f, 1.0f);
        mAlphaAnimation.setDuration(300);
        // setAnimation attaches the fade so it runs when the view is next drawn, rather than
        // starting it immediately.
        imgv_bg.setAnimation(mAlphaAnimation);
        
        mAlphaAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {
                
            }
            
            @Override
            public void onAnimationRepeat(Animation animation) {
                
            }
            
            @Override
            public void onAnimationEnd(Animation animation) {
                WelcomeActivity.this.startActivity(new Intent(WelcomeActivity.this,MainActivity.class));
                // Finishing here removes the splash from the back stack, so Back from MainActivity
                // does not return to it.
                WelcomeActivity.this.finish();
            }
        });
    }
    private void initDisplayHeight() {
        DisplayMetrics dm = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(dm);
        Constant.displayWidth = dm.widthPixels;
        Constant.displayHeight = dm.heightPixels;
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        // The visible frame is only measured once the window has focus; focus-loss events are
        // ignored.
        if (!hasFocus) {
            return;
        }
        Rect frame = new Rect();
        getWindow().getDecorView().getWindowVisibleDisplayFrame(frame);
        // The top of the visible display frame is taken as the status-bar height.
        Constant.state_height = frame.top;
    }
}
