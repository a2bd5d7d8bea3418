// Stand-in for com.aries.ui.view.title.TitleBarView of AriesHoo's UIWidget, which no registry here
// serves: a title bar with a back area, a centred title and a right text, written from its callers.
package com.aries.ui.view.title;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * 标题栏：左边返回，中间标题（android:title），右边文字（android:text，为空时不显示），
 * 文字颜色取 android:textColor。沉浸时给状态栏留出顶部空白。
 */
public class TitleBarView extends FrameLayout {

    private final TextView leftView;
    private final TextView titleView;
    private final TextView rightView;
    private int statusBarModeType;

    public TitleBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 属性 id 须按升序：textColor < text < title
        TypedArray a = context.obtainStyledAttributes(attrs,
                new int[]{android.R.attr.textColor, android.R.attr.text, android.R.attr.title});
        int textColor = a.getColor(0, 0xFF333333);
        CharSequence rightText = a.getText(1);
        CharSequence title = a.getText(2);
        a.recycle();

        int barHeight = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48, getResources().getDisplayMetrics());
        int padding = barHeight / 4;

        leftView = new TextView(context);
        leftView.setText("\u2039");
        leftView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
        leftView.setGravity(Gravity.CENTER);
        leftView.setPadding(padding, 0, padding, 0);
        leftView.setTextColor(textColor);
        addView(leftView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.START | Gravity.CENTER_VERTICAL));

        titleView = new TextView(context);
        titleView.setText(title);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
        titleView.setGravity(Gravity.CENTER);
        titleView.setSingleLine(true);
        titleView.setTextColor(textColor);
        addView(titleView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.CENTER));

        rightView = new TextView(context);
        rightView.setText(rightText);
        rightView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        rightView.setGravity(Gravity.CENTER);
        rightView.setPadding(padding, 0, padding, 0);
        rightView.setTextColor(textColor);
        rightView.setVisibility(TextUtils.isEmpty(rightText) ? GONE : VISIBLE);
        addView(rightView, new LayoutParams(LayoutParams.WRAP_CONTENT, barHeight, Gravity.END | Gravity.CENTER_VERTICAL));
    }

    public void setTitleText(CharSequence title) {
        titleView.setText(title);
    }

    /**
     * 左边返回区域的点击
     */
    public void setLeftClickListener(View.OnClickListener listener) {
        leftView.setOnClickListener(listener);
    }

    /**
     * 右边文字的点击
     */
    public void setRightClickListener(View.OnClickListener listener) {
        rightView.setOnClickListener(listener);
    }

    /**
     * 状态栏模式：0 为未设置，大于 0 时 setImmersible 可用深色状态栏图标
     */
    public int getStatusBarModeType() {
        return statusBarModeType;
    }

    public void setStatusBarModeType(int statusBarModeType) {
        this.statusBarModeType = statusBarModeType;
    }

    /**
     * 设置 Activity 的状态栏
     *
     * @param immersible        内容延伸到状态栏下面
     * @param transparent       状态栏透明
     * @param darkStatusBarIcon 状态栏模式已设置时用深色图标（API 23 起）
     */
    public void setImmersible(Activity activity, boolean immersible, boolean transparent, boolean darkStatusBarIcon) {
        Window window = activity.getWindow();
        if (immersible) {
            int flags = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            if (darkStatusBarIcon && statusBarModeType > 0 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            }
            window.getDecorView().setSystemUiVisibility(flags);
        }
        if (transparent) {
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 沉浸：标题栏顶部留出状态栏高度，自己的背景铺到状态栏下
     */
    public void setImmersive(boolean immersive) {
        int top = 0;
        if (immersive) {
            int id = getResources().getIdentifier("status_bar_height", "dimen", "android");
            top = id > 0 ? getResources().getDimensionPixelSize(id) : 0;
        }
        setPadding(getPaddingLeft(), top, getPaddingRight(), getPaddingBottom());
    }
}
