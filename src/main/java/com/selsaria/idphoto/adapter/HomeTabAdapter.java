/*
 * Binds a list of TabNameBean entries to tab cells in a RecyclerView, each showing an icon loaded
 * with Glide and the type name. The adapter keeps the caller's list as given, so getItemCount and
 * every bind read its current contents. A tap on a cell calls onTabClicked, which passes the
 * position and bean to the listener from setOnTabClickListener. The listener is read at tap time,
 * so it can be set before or after binding.
 */
package com.selsaria.idphoto.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.selsaria.idphoto.R;
import com.selsaria.idphoto.bean.TabNameBean;

import java.util.List;

public class HomeTabAdapter extends RecyclerView.Adapter<HomeTabAdapter.HomeTabViewHolder> {
    private List<TabNameBean> tabList;
    private Context context;
    /**
     * Package-private and null until setOnTabClickListener is called; taps are ignored while it is
     * null.
     */
    OnHomeTabClickListener listener;

    public HomeTabAdapter(List<TabNameBean> tabList, Context context) {
        this.tabList = tabList;
        this.context = context;

    }

    @NonNull
    @Override
    public HomeTabViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_home_tab, parent, false);
        return new HomeTabViewHolder(itemView);
    }

    /**
     * Uses the position captured when the cell was bound to fetch the bean, then reports both to
     * the listener if one is set.
     */
    private void onTabClicked(int position, View view) {
        if (listener != null) {
            listener.onTabClick(position, tabList.get(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull HomeTabViewHolder holder, int position) {
        // Only the last position takes its image from getIconUrl; every other position uses
        // getIcoUrl. For example, with 5 tabs, position 4 takes this branch and positions 0 to 3
        // take the other.
        if (position == tabList.size() - 1) {
            Glide.with(context)
                    .load(tabList.get(position).getPapersTypeico().getIconUrl())
                    .centerCrop()
                    .error(R.color.white)
                    .placeholder(R.color.white)
                    .into(holder.icon);
        } else {
            // When getPapersTypeico() is null, an empty string is loaded, so Glide shows the white
            // error colour instead of an icon.
            Glide.with(context)
                    .load(tabList.get(position).getPapersTypeico() != null?tabList.get(position).getPapersTypeico().getIcoUrl() : "" )
                    .centerCrop()
                    .error(R.color.white)
                    .placeholder(R.color.white)
                    .into(holder.icon);
        }


        // The click listener is replaced on every bind, so a recycled cell always reports its
        // current position.
        holder.name.setText(tabList.get(position).getTypeName());
        // 点击事件
        holder.itemView.setOnClickListener(v -> onTabClicked(position, v));

    }

    /**
     * Because onTabClicked reads this field on each tap, calling this after the list is shown
     * still takes effect for cells that are already bound.
     */
    public void setOnTabClickListener(OnHomeTabClickListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return tabList.size();
    }

    public interface OnHomeTabClickListener{
        void onTabClick(int position, TabNameBean tabNameBean);
    }

    /**
     * Caches the icon and name views found in item_home_tab so binding does not look them up
     * again.
     */
    class HomeTabViewHolder extends RecyclerView.ViewHolder {
        ImageView icon;
        TextView name;

        public HomeTabViewHolder(@NonNull View itemView) {
            super(itemView);
            icon = itemView.findViewById(R.id.icon_im);
            name = itemView.findViewById(R.id.tv_name);
        }
    }
}
