/*
 * Shows one image cell per ItemBean with no header, so the adapter position equals the list index.
 * Images load through Glide with AvatarTransform applied, and the cell background marks the
 * selected index. items and listener have no setters here; they are package-visible fields. Each
 * holder copies listener when it is created.
 */
package com.selsaria.idphoto.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.selsaria.idphoto.R;
import com.selsaria.idphoto.bean.ItemBean;
import com.selsaria.idphoto.image.AvatarTransform;

import java.util.ArrayList;
import java.util.List;

public class ClothesAdapter extends RecyclerView.Adapter {

    /**
     * -1 means no cell is highlighted, because positions start at 0.
     */
    private int selectedPosition = -1;
    List<ItemBean> items = new ArrayList<>();
    OnClothesClickListener listener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((NormalViewHolder) holder).bind(items.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_cloth, parent, false);
        return new NormalViewHolder(view, listener);
    }

    class NormalViewHolder extends RecyclerView.ViewHolder {
        OnClothesClickListener listener;
        @BindView(R.id.rl_clothes)
        FrameLayout rfClothes;
        @BindView(R.id.iv_clothes)
        ImageView imageView;

        public NormalViewHolder(View view, OnClothesClickListener listener) {
            super(view);
            this.listener = listener;
            rfClothes = view.findViewById(R.id.rl_clothes);
            imageView = view.findViewById(R.id.iv_clothes);
        }

        private void onItemClicked(int position, ItemBean bean, View view) {
            if (listener != null) {
                listener.onItemClick(position, bean);
            }
        }

        void bind(ItemBean bean, int position) {
            // The white colour resource fills the view while loading and stays there if the load
            // fails. Loads go through Glide's request for the holder's context.
            Glide.with(itemView.getContext())
                    .load(bean.getTemplateImgUrl())
                    .transform(new AvatarTransform())
                    .placeholder(R.color.white)
                    .error(R.color.white)
                    .into(imageView);

            // Both branches set a background, so a recycled holder never keeps a stale highlight.
            if (selectedPosition == position) {
                rfClothes.setBackgroundResource(R.drawable.shape_clothes_select_bg2);
            } else {
                rfClothes.setBackgroundResource(R.drawable.shape_clothes_normal_bg2);
            }
            // The click passes the position captured at bind time.
            itemView.setOnClickListener(view -> onItemClicked(position, bean, view));
        }
    }

    public interface OnClothesClickListener {
        void onItemClick(int pos, ItemBean bean);
    }
}
