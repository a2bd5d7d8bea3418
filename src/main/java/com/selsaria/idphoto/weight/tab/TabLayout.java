/*
 * A horizontally scrolling tab bar that stays in step with a ViewPager. setupWithViewPager builds
 * one TextView per adapter page inside a single LinearLayout strip. A tab click and a page swipe
 * both end in updateSelected, which records selectedPosition, recolours the tabs, scrolls the
 * chosen tab toward the middle and invalidates, so onDraw paints the indicator under it. applyMode
 * switches between equal-weight tabs that fill the width and wrap-content tabs that scroll; it
 * must run again whenever the tabs are rebuilt, because it is what sets each tab's layout params.
 */
package com.selsaria.idphoto.weight.tab;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.utils.DensityUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 与 ViewPager 联动的标签栏：标签文字取自适配器的 getPageTitle，选中标签下方画一条指示线
 */
public class TabLayout extends HorizontalScrollView {

    /**
     * 可横向滚动，标签按文字宽度排列
     */
    public static final int MODE_SCROLLABLE = 0;
    /**
     * 标签平分宽度，不滚动
     */
    public static final int MODE_FIXED = 1;

    /**
     * The scroll view's only child; tabs are added in adapter order, so a tab's index in the strip
     * equals its position.
     */
    private final LinearLayout tabStrip;
    /**
     * Kept parallel to tabStrip's children: both are cleared and refilled together.
     */
    private final List<Tab> tabs = new ArrayList<>();
    private final Paint indicatorPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int normalColor;
    private final int selectedColor;
    private int indicatorWidth;
    private int indicatorHeight;
    private int tabMode = MODE_FIXED;
    /**
     * This can point past the end of tabs, for example before setup; getTabAt then gives null and
     * no indicator is drawn.
     */
    private int selectedPosition = 0;
    private ViewPager viewPager;

    /**
     * Swipes reach updateSelected through this listener, while clicks go through Tab.select.
     */
    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            updateSelected(position);
        }
    };

    public TabLayout(Context context) {
        this(context, null);
    }

    public TabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        // A ViewGroup skips onDraw by default; without this the indicator would never be painted.
        setWillNotDraw(false);
        tabStrip = new LinearLayout(context);
        tabStrip.setOrientation(LinearLayout.HORIZONTAL);
        // Wrap-content width lets the strip grow wider than the view in scrollable mode.
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        normalColor = getResources().getColor(R.color.gray);
        selectedColor = getResources().getColor(R.color.primary);
        indicatorPaint.setColor(selectedColor);
        // The default width is 20dp; onDraw narrows it to the tab's width when the tab is smaller.
        indicatorWidth = DensityUtils.dp2px(20);
        indicatorHeight = DensityUtils.dp2px(2);
        applyMode();
    }

    /**
     * 按 ViewPager 适配器的页面标题生成标签，点击标签切换页面，翻页时同步选中
     */
    public void setupWithViewPager(ViewPager pager) {
        // Detaches from the previous pager, so its page changes stop moving this bar.
        if (viewPager != null) {
            viewPager.removeOnPageChangeListener(pageChangeListener);
        }
        viewPager = pager;
        tabStrip.removeAllViews();
        tabs.clear();
        // With no pager or adapter the bar stays empty and no listener is added.
        if (pager == null || pager.getAdapter() == null) {
            return;
        }
        pager.addOnPageChangeListener(pageChangeListener);
        PagerAdapter adapter = pager.getAdapter();
        // Titles are read only here, so later adapter changes show only after another
        // setupWithViewPager call.
        for (int i = 0; i < adapter.getCount(); i++) {
            Tab tab = new Tab(i, adapter.getPageTitle(i));
            tabs.add(tab);
            tabStrip.addView(tab.view);
        }
        // The new tab views have no layout params yet; this gives them the width and weight of the
        // current mode.
        applyMode();
        // Highlights whatever page the pager already shows, without waiting for a page change.
        updateSelected(pager.getCurrentItem());
    }

    /**
     * 指示线宽度（px）
     */
    public void setIndicatorWidth(int width) {
        // The value is in pixels, not dp.
        indicatorWidth = width;
        invalidate();
    }

    /**
     * MODE_SCROLLABLE（0）或 MODE_FIXED（1）
     */
    public void setTabMode(int mode) {
        // Any value other than MODE_FIXED behaves as scrollable, because applyMode only tests for
        // equality with MODE_FIXED.
        tabMode = mode;
        applyMode();
    }

    /**
     * 第 index 个标签，越界返回 null
     */
    public Tab getTabAt(int index) {
        return index >= 0 && index < tabs.size() ? tabs.get(index) : null;
    }

    private void applyMode() {
        boolean fixed = tabMode == MODE_FIXED;
        setFillViewport(fixed);
        // In fixed mode each tab gets width 0 and weight 1, so four tabs on a 1080px bar get 270px
        // each; in scrollable mode the strip and tabs wrap their text.
        tabStrip.getLayoutParams().width = fixed ? LayoutParams.MATCH_PARENT : LayoutParams.WRAP_CONTENT;
        for (Tab tab : tabs) {
            tab.view.setLayoutParams(new LinearLayout.LayoutParams(
                    fixed ? 0 : LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT, fixed ? 1 : 0));
        }
        requestLayout();
    }

    private void updateSelected(int position) {
        // There is no bounds check: an out-of-range position turns every tab to normalColor and
        // draws no indicator.
        selectedPosition = position;
        for (Tab tab : tabs) {
            tab.view.setTextColor(tab.position == position ? selectedColor : normalColor);
        }
        Tab tab = getTabAt(position);
        if (tab != null) {
            // 滚动到让选中标签居中
            tab.view.post(() -> smoothScrollTo(tab.view.getLeft() - (getWidth() - tab.view.getWidth()) / 2, 0));
        }
        // Without this the indicator would stay under the old tab until some other redraw.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        Tab tab = getTabAt(selectedPosition);
        // A width of 0 means the tab has not been laid out yet.
        if (tab == null || tab.view.getWidth() == 0) {
            return;
        }
        float center = tabStrip.getLeft() + tab.view.getLeft() + tab.view.getWidth() / 2f;
        // Example: an indicatorWidth of 60px on a 200px tab gives half 30; on a 40px tab, half 20.
        float half = Math.min(indicatorWidth, tab.view.getWidth()) / 2f;
        canvas.drawRect(center - half, getHeight() - indicatorHeight, center + half, getHeight(), indicatorPaint);
    }


    /**
     * 一个标签
     */
    public class Tab {
        private final int position;
        private final TextView view;

        Tab(int position, CharSequence title) {
            this.position = position;
            view = new TextView(getContext());
            view.setText(title);
            view.setGravity(Gravity.CENTER);
            view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
            view.setPadding(DensityUtils.dp2px(12), DensityUtils.dp2px(8), DensityUtils.dp2px(12), DensityUtils.dp2px(8));
            // A tap goes through the same path as a select() call from code.
            view.setOnClickListener(v -> select());
        }

        /**
         * 选中此标签并切换到对应页面
         */
        public void select() {
            if (viewPager != null) {
                // The pager reports a change only when the page really changes; the direct
                // updateSelected call below also covers reselecting the current page and having no
                // pager.
                viewPager.setCurrentItem(position);
            }
            updateSelected(position);
        }
    }
}
