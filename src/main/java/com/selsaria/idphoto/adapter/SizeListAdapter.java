/*
 * Shows size specs (TabContentBean) as selectable cards with the spec name and a "W*Hpx" size. A
 * card is highlighted with shape_size_select and white text when its spec id equals
 * selectedSpecId. A tap does not change the selection: the holder only reports the tapped bean to
 * OnSizeSelectListener, and the highlight moves only when the caller calls setSelectedSpecId.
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
import com.selsaria.idphoto.bean.TabContentBean;

import java.util.ArrayList;
import java.util.List;

public class SizeListAdapter extends RecyclerView.Adapter {
    /**
     * Each holder copies this value in onCreateViewHolder. Holders created before
     * setOnSizeSelectListener is called keep the earlier value, which may be null.
     */
    OnSizeSelectListener listener;
    private Context context;
    /**
     * The empty default is replaced by the constructor argument.
     */
    List<TabContentBean> sizeList = new ArrayList<>();
    /**
     * -1 means nothing is highlighted, as long as no spec uses -1 as its id.
     */
    private int selectedSpecId = -1;

    // 设置选中尺寸ID

    public void setSelectedSpecId(int specId) {
        // Setting the same id again does nothing. A new id rebinds every row so that both the old
        // and the new card restyle.
        if (selectedSpecId != specId) {
            selectedSpecId = specId;
            notifyDataSetChanged();
        }
    }
    public SizeListAdapter(List<TabContentBean> sizeList, Context context) {
        this.sizeList = sizeList;
        this.context = context;
    }

    public void setOnSizeSelectListener(OnSizeSelectListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return sizeList.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((SizeViewHolder) holder).bind(sizeList.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_size_list, parent, false);
        // The listener passed here is the one set at creation time; later changes to the adapter
        // field do not reach this holder.
        return new SizeViewHolder(itemView, listener);
    }

    class SizeViewHolder extends RecyclerView.ViewHolder {
        TextView nameText;
        TextView sizeText;
        LinearLayout container;


        /**
         * This holder's own copy of the listener. onItemClicked reads this copy, not the adapter's
         * field.
         */
        OnSizeSelectListener listener;

        public SizeViewHolder(View itemView, OnSizeSelectListener listener) {
            super(itemView);
            this.listener = listener;
            container = itemView.findViewById(R.id.size_list_item_linear_layout);
            nameText = itemView.findViewById(R.id.name_tv);
            sizeText = itemView.findViewById(R.id.size_tv);
        }

        /**
         * The selection is not changed here; the callback receives the tapped position and bean
         * and is expected to call setSelectedSpecId if the highlight should move.
         */
        private void onItemClicked(int position, TabContentBean bean, View view) {
            if (listener != null) {
                listener.onSizeSelected(position, bean);
            }
        }

        void bind(TabContentBean bean, int position) {
            nameText.setText(bean.getSpecName());
            // For example, widthPx 295 and heightPx 413 give "295*413px".
            sizeText.setText(bean.getWidthPx() + "*" + bean.getHeightPx() + "px");

            // 根据是否选中设置样式
            if (selectedSpecId == bean.getSpecId()) {
                // 选中状态
                container.setBackgroundResource(R.drawable.shape_size_select);
                // Selection compares spec ids, not positions, so the highlight follows the spec
                // even if the list order changes.
                nameText.setTextColor(context.getResources().getColor(R.color.white));
                sizeText.setTextColor(context.getResources().getColor(R.color.white));
            } else {
                // 未选中状态
                container.setBackgroundResource(R.drawable.shape_size_normal);
                nameText.setTextColor(context.getResources().getColor(R.color.size_name_normal));
                sizeText.setTextColor(context.getResources().getColor(R.color.size_px_normal));
            }

            // The listener is replaced on each bind so that a recycled holder reports its current
            // bean and position.
            itemView.setOnClickListener(view -> onItemClicked(position, bean, view));
        }


    }

    public interface OnSizeSelectListener {
        void onSizeSelected(int position, TabContentBean size);
    }
}
