/*
 * Shows a fixed "add" cell at adapter position 0, followed by one cell per ItemBean, so each list
 * index is the adapter position minus one. The selection is kept as a list index and applied when
 * rows are bound. Clicks reach one ClothesClickListener: the add cell calls onAddClick and item
 * cells call onItemClick with the list index. Each holder copies the listener when it is created,
 * so the listener must be set before rows are built.
 */
package com.selsaria.idphoto.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selsaria.idphoto.R;
import com.selsaria.idphoto.bean.ItemBean;

import java.util.ArrayList;
import java.util.List;

public class Clothes0Adapter extends RecyclerView.Adapter {

    /**
     * The selection is a list index, not an adapter position, and -1 means none. For example,
     * setSelectedPosition(0) highlights the first ItemBean, which sits at adapter position 1.
     */
    private int selectedPosition = -1;
    List<ItemBean> items = new ArrayList<>();
    ClothesClickListener listener;


    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds every row, so the old and the new highlight both update.
        notifyDataSetChanged();
    }

    public void setItems(List<ItemBean> items) {
        // This does not notify the adapter, so rows change only at the next refresh, such as a
        // setSelectedPosition call.
        this.items = items;
    }

    public void setOnClothesClickListener(ClothesClickListener listener) {
        // Holders created before this call keep the listener they captured.
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the add cell, so an empty list still shows one row.
        return items.size() + 1;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

        // Position 0 is the add cell and has nothing to bind. Position 3, for example, binds
        // items.get(2) as list index 2.
        if (getItemViewType(position) == 1) {
            ((NormalViewHolder) holder).bind(items.get(position - 1), position - 1);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {

        // The view type comes from getItemViewType: 0 inflates the add cell and anything else
        // inflates an item cell.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cloth_add, parent, false);
            return new AddViewHolder(view, listener);
        } else {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cloth0, parent, false);
            return new NormalViewHolder(view, listener);
        }
    }


    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else {
            return 1;
        }
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {
        ClothesClickListener listener;
        @BindView(R.id.rl_clothes_item)
        View rooView;
        @BindView(R.id.tv_name)
        TextView tvName;
        @BindView(R.id.iv_clothes)
        ImageView imageView;

        public NormalViewHolder(View view, ClothesClickListener listener) {
            super(view);
            this.listener = listener;
            rooView = view.findViewById(R.id.rl_clothes_item);
            tvName = view.findViewById(R.id.tv_name);
            imageView = view.findViewById(R.id.iv_clothes);
        }

        private void onItemClicked(int position, ItemBean bean, View view) {
            if (listener != null) {
                listener.onItemClick(position, bean);
            }
        }

        /**
         * The highlighted state sets both the background and the text colour. The else branch
         * restores both, because holders are recycled between rows.
         */
        void bind(ItemBean bean, int position) {
            tvName.setText(bean.getTitle());
            Glide.with(itemView.getContext()).load(bean.getTemplateImgUrl()).into(imageView);
            if (selectedPosition == position) {
                rooView.setBackgroundResource(R.drawable.shape_clothes_select_bg);
                tvName.setTextColor(itemView.getContext().getResources().getColor(R.color.white2));
            } else {
                rooView.setBackgroundResource(R.drawable.shape_clothes_normal_bg);
                tvName.setTextColor(itemView.getContext().getResources().getColor(R.color.color_555555));
            }
            // The lambda captures the list index at bind time; notifyDataSetChanged rebinds rows,
            // which refreshes it.
            itemView.setOnClickListener(view -> onItemClicked(position, bean, view));
        }
    }

    class AddViewHolder extends RecyclerView.ViewHolder {

        View addButton;

        public AddViewHolder(View view, ClothesClickListener listener) {
            super(view);
            addButton = view.findViewById(R.id.iv_add);
            // The listener is the constructor argument, captured once when the holder is created.
            addButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (null != listener) {
                        listener.onAddClick();
                    }
                }
            });
        }
    }

    /**
     * pos in onItemClick is the list index, already shifted past the add cell.
     */
    public interface ClothesClickListener {
        void onItemClick(int pos, ItemBean bean);

        void onAddClick();
    }
}
