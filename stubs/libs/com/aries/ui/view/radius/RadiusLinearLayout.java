// Stand-in for RadiusLinearLayout of AriesHoo's UIWidget (com.aries.ui.view.radius), which no registry here
// serves: a plain LinearLayout whose colour background (android:background) gets the corner radius
// given by android:radius.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class RadiusLinearLayout extends LinearLayout {

    public RadiusLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        RadiusBackground.apply(this, attrs);
    }
}
