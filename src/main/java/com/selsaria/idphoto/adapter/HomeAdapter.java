/*
 * Lists photo specs from TabContentBean, one row each, with a name and a size line built with
 * SpanUtils. Row clicks report the position and the bean to an optional OnHomeItemClickListener.
 */
package com.selsaria.idphoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.bean.TabContentBean;
import com.selsaria.idphoto.utils.SpanUtils;

import java.util.List;

public class HomeAdapter extends RecyclerView.Adapter<HomeAdapter.HomeViewHolder> {

    private List<TabContentBean> items;
    OnHomeItemClickListener listener;

    public HomeAdapter(List<TabContentBean> items, Context context) {
        // Only the list is stored; the Context argument is not kept.
        this.items = items;
    }

    @NonNull
    @Override
    public HomeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HomeViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_home, parent, false));
    }

    class HomeViewHolder extends RecyclerView.ViewHolder {

        TextView nameText;
        TextView sizeText;

        public HomeViewHolder(@NonNull View itemView) {
            super(itemView);
            nameText = itemView.findViewById(R.id.tv_name);
            sizeText = itemView.findViewById(R.id.tv_size);
        }
    }

    private void onItemClicked(int position, View view) {
        if (listener != null) {
            // The bean is looked up at click time, using the position captured when the row was
            // bound.
            listener.onItemClick(position, items.get(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HomeViewHolder holder, int position) {
        holder.nameText.setText(items.get(position).getSpecName());
        SpanUtils spanUtils = new SpanUtils();
        // The size line reads "WxHpx | WxHmm". For example, 295 and 413 px with 25 and 35 mm gives
        // "295x413px | 25x35mm".
        spanUtils.append(items.get(position).getWidthPx() + "x" + items.get(position).getHeightPx());
        spanUtils.append("px | ");
        spanUtils.append(items.get(position).getWidthMm() + "x" + items.get(position).getHeightMm());
        spanUtils.append("mm");
        holder.sizeText.setText(spanUtils.create());

        // This is rebound with each bind, so a recycled row reports its current position.
        holder.itemView.setOnClickListener(view -> onItemClicked(position, view));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setOnItemClickListener(OnHomeItemClickListener listener) {
        // The listener is read on every click, so it can be set or changed at any time.
        this.listener = listener;
    }

    public interface OnHomeItemClickListener {
        void onItemClick(int position, TabContentBean bean);
    }
}
