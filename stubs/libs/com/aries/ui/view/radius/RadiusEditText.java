// Stand-in for RadiusEditText of AriesHoo's UIWidget (com.aries.ui.view.radius), which no registry here
// serves: a plain EditText whose colour background (android:background) gets the corner radius
// given by android:radius.
package com.aries.ui.view.radius;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.EditText;

public class RadiusEditText extends EditText {

    public RadiusEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        RadiusBackground.apply(this, attrs);
    }
}
