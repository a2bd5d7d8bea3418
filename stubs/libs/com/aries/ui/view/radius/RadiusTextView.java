// Stand-in for RadiusTextView of AriesHoo's UIWidget (com.aries.ui.view.radius), which no registry here
// serves: a plain TextView whose colour background (android:background) gets the corner radius
// given by android:radius.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class RadiusTextView extends TextView {

    public RadiusTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RadiusBackground.apply(this, attrs);
    }
}
