/*
 * Base for dialog helpers tied to one Context: subclasses build and show a dialog from a title,
 * messages and two click listeners, and dismiss closes only what a subclass stored in the dialog
 * field.
 */
package com.lornera.elementlib.view.custom;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

public abstract class ElementDialog {
    protected final String TAG = "ElementDialog";
    protected Dialog dialog;
    protected final Context context;

    public ElementDialog(Context context) {
        this.context = context;
    }

    public abstract Dialog showNormalDialog(String title, String leftMessage, String centerMessage,
                                            View.OnClickListener positiveListener, View.OnClickListener negativeListener);

    public Dialog showNormalDialog(String title, String message,
                                   View.OnClickListener positiveListener) {
        // The message fills the left slot, while the center text and the negative listener are
        // passed as null.
        return showNormalDialog(title, message, null, positiveListener, null);
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing())
            dialog.dismiss();
    }

}
