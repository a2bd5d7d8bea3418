/*
 * Shows TabNameBean type names as a row of tabs and highlights the tab at selectedIndex with
 * shape_tab_select and white text. A tap reports the position and bean to OnTabList0SelectListener
 * only if that tab is not already selected. The highlight moves only when the caller calls
 * setSelectedIndex, which rebinds every row.
 */
package com.selsaria.idphoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.bean.TabNameBean;

import java.util.ArrayList;
import java.util.List;

public class TabList0Adapter extends RecyclerView.Adapter {
    /**
     * Each holder copies this value in onCreateViewHolder, so it should be set before the first
     * rows are created.
     */
    OnTabList0SelectListener listener;
    private Context context;
    List<TabNameBean> tabList = new ArrayList<>();
    /**
     * -1 matches no position, so at the start no tab is highlighted and a tap on any tab is
     * reported.
     */
    private int selectedIndex = -1; // 选中索引

    // 设置选中索引
    public void setSelectedIndex(int index) {
        // Setting the same index again does nothing. A new index rebinds all rows so that both the
        // old and the new tab restyle.
        if (selectedIndex != index) {
            selectedIndex = index;
            notifyDataSetChanged();
        }
    }
    public TabList0Adapter(List<TabNameBean> tabList, Context context) {
        this.tabList = tabList;
        this.context = context;
    }

    public void setOnTabSelectListener(OnTabList0SelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tabList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((TabList0ViewHolder) holder).bind(tabList.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_tab_list0, parent, false);
        // The holder keeps the listener as it is at this moment; setting one later does not reach
        // this holder.
        return new TabList0ViewHolder(itemView, listener);
    }

    class TabList0ViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        LinearLayout container;
        OnTabList0SelectListener listener;

        public TabList0ViewHolder(View itemView, OnTabList0SelectListener listener) {
            super(itemView);
            this.listener = listener;
            container = itemView.findViewById(R.id.size_list_item_linear_layout);
            nameText = itemView.findViewById(R.id.name_tv);
        }

        private void onItemClicked(int position, TabNameBean bean, View view) {
            // A tap on the tab that is already selected is dropped. For example, with
            // selectedIndex 2, tapping row 2 does nothing, while tapping row 0 reports (0, bean).
            if (listener != null && selectedIndex != position) {
                listener.onTabSelected(position, bean);
            }
        }

        void bind(TabNameBean bean, int position) {
            // Selection is by position, so if the list is reordered without a setSelectedIndex
            // call, the highlight stays on the same row index.
            nameText.setText(bean.getTypeName());
            // 根据是否选中设置样式
            if (selectedIndex == position) {
                // 选中状态
                container.setBackgroundResource(R.drawable.shape_tab_select);
                nameText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                // 未选中状态
                container.setBackgroundResource(R.drawable.shape_tab_normal);
                nameText.setTextColor(context.getResources().getColor(R.color.tab_text_normal));
            }

            // The click listener is rebound with the current position and bean each time this
            // holder is reused.
            itemView.setOnClickListener(view -> onItemClicked(position, bean, view));
        }
    }

    /**
     * The callback for a tap on a tab that is not already selected; it receives that tab's
     * position and bean.
     */
    public interface OnTabList0SelectListener {
        void onTabSelected(int position, TabNameBean tabNameBean);
    }
}
