package com.caltaren.mivsn.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The wrapping RadioGroup of FlowRadioGroup under the class name the layouts and holders use.
 */
public class FlowRadioGroupDY extends FlowRadioGroup {

    public FlowRadioGroupDY(Context context) {
        super(context);
    }

    public FlowRadioGroupDY(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
