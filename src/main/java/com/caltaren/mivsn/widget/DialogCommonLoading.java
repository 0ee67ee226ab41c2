/*
 * Builds a centred loading dialog whose icon spins only while the dialog is on screen.
 * createDialog sets the content view that onStart, onStop and setMessage look up by id, so it has
 * to run before any of them. The animation starts in onStart and is cleared in onStop, so it runs
 * between show and dismiss.
 */
package com.caltaren.mivsn.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.caltaren.mivsn.R;

/**
 * Small centred loading dialog: a turning icon and a message (layout dialog_common_progress,
 * style CustomProgressDialog, anim loading_round).
 */
public class DialogCommonLoading extends Dialog {

    public DialogCommonLoading(Context context, int theme) {
        super(context, theme);
    }

    public static DialogCommonLoading createDialog(Context context) {
        DialogCommonLoading dialog = new DialogCommonLoading(context, R.style.CustomProgressDialog);
        dialog.setContentView(R.layout.dialog_common_progress);
        // Gravity is set on the window's attribute object after setContentView, which places the
        // dialog in the middle of the screen.
        dialog.getWindow().getAttributes().gravity = Gravity.CENTER;
        return dialog;
    }

    @Override
    protected void onStart() {
        super.onStart();
        ImageView icon = (ImageView) findViewById(R.id.loading_img_icon);
        icon.startAnimation(AnimationUtils.loadAnimation(getContext(), R.anim.loading_round));
    }

    @Override
    protected void onStop() {
        super.onStop();
        findViewById(R.id.loading_img_icon).clearAnimation();
    }

    public void setMessage(String strMessage) {
        TextView tvMsg = (TextView) findViewById(R.id.loading_tv_msg);
        tvMsg.setText(strMessage);
    }
}
