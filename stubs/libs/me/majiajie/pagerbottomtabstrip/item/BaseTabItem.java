// Stand-in for BaseTabItem of the pager-bottom-tab-strip library (me.majiajie:pager-bottom-tab-strip),
// which no registry here serves: one item of the bottom bar, written from its callers.
package me.majiajie.pagerbottomtabstrip.item;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * 底部导航的一个按钮。子类负责画出图标和文字，导航栏选中/取消时调用 setChecked。
 */
public abstract class BaseTabItem extends FrameLayout {

    public BaseTabItem(Context context) {
        super(context);
    }

    /**
     * 设置选中状态
     */
    public abstract void setChecked(boolean checked);
}
