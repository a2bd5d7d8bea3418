// Stand-in for OnTabItemSelectedListener of the pager-bottom-tab-strip library, which no registry
// here serves: the bottom bar's selection callback, written from its callers.
package me.majiajie.pagerbottomtabstrip.listener;

public interface OnTabItemSelectedListener {

    /**
     * 选中的按钮变了
     *
     * @param index 新选中的位置
     * @param old   之前选中的位置
     */
    void onSelected(int index, int old);

    /**
     * 点击了已选中的按钮
     */
    void onRepeat(int index);
}
