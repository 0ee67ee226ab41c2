package com.caltaren.mivsn.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wrapping RadioGroup of FlowRadioGroup under the class name the layouts and holders use.
 */
public class FlowRadioGroupX2 extends FlowRadioGroup {

    public FlowRadioGroupX2(Context context) {
        super(context);
    }

    public FlowRadioGroupX2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
