/*
 * Builds a bottom-bar tab item in code: a vertical LinearLayout holding an icon above a title,
 * filling the BaseTabItem. initialize sets the two icons and the text, and the color setters
 * change the text colors. setChecked records the state. Each of these ends in refresh, the single
 * place that applies the icon and color for the current state.
 */
package com.selsaria.idphoto.utils.custom;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.selsaria.idphoto.utils.DensityUtils;

import me.majiajie.pagerbottomtabstrip.item.BaseTabItem;

/**
 * 底部导航的普通按钮：图标在上、文字在下，选中时换成选中图标和选中文字颜色
 */
public class SpecialTab extends BaseTabItem {

    protected final ImageView icon;
    protected final TextView title;
    private int defaultDrawable;
    private int checkedDrawable;
    /**
     * ARGB values: lighter grey text when unchecked, darker grey when checked.
     */
    private int defaultTextColor = 0xFF999999;
    private int checkedTextColor = 0xFF333333;
    private boolean checked;

    public SpecialTab(Context context) {
        this(context, 24);
    }

    /**
     * iconSizeDp 为图标边长（dp）
     */
    protected SpecialTab(Context context, int iconSizeDp) {
        // The icon box is sized once from iconSizeDp, so 24 dp gives 72 px at density 3; the title
        // uses 12 sp so it follows the user's font scale.
        super(context);
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setGravity(Gravity.CENTER);
        icon = new ImageView(context);
        int size = DensityUtils.dp2px(iconSizeDp);
        content.addView(icon, new LinearLayout.LayoutParams(size, size));
        title = new TextView(context);
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        title.setGravity(Gravity.CENTER);
        content.addView(title, new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        addView(content, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    /**
     * 设置未选中图标、选中图标和文字；文字为空时不显示文字
     */
    public void initialize(int drawableRes, int checkedDrawableRes, String titleText) {
        defaultDrawable = drawableRes;
        checkedDrawable = checkedDrawableRes;
        title.setText(titleText);
        // GONE rather than INVISIBLE lets the icon alone take the centred space.
        title.setVisibility(titleText == null || titleText.isEmpty() ? GONE : VISIBLE);
        refresh();
    }

    public void setTextDefaultColor(int color) {
        defaultTextColor = color;
        refresh();
    }

    public void setTextCheckedColor(int color) {
        checkedTextColor = color;
        refresh();
    }

    @Override
    public void setChecked(boolean checked) {
        this.checked = checked;
        refresh();
    }

    private void refresh() {
        int drawable = checked ? checkedDrawable : defaultDrawable;
        // A resource id of 0 means none was set, so the previous image stays rather than being
        // cleared; setChecked before initialize changes only the text color.
        if (drawable != 0) {
            icon.setImageResource(drawable);
        }
        title.setTextColor(checked ? checkedTextColor : defaultTextColor);
    }
}
