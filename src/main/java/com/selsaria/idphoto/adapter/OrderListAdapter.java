/*
 * Renders OrderBean entries as order cards showing the total price, spec name, a pixel and
 * millimetre size line built with SpanUtils, and a Glide thumbnail. The order state string picks
 * the thumbnail source, status label, colour and which of the pay and download buttons is visible.
 * OnOrderActionListener receives pay, download and whole-row taps with the position and bean
 * captured at bind time. The listener field is read when a tap happens, so it can be set after
 * rows are bound. Expand_Json and its mBean are checked for null before their fields are read.
 */
package com.selsaria.idphoto.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.aries.ui.view.radius.RadiusTextView;
import com.bumptech.glide.Glide;
import com.selsaria.idphoto.R;
import com.selsaria.idphoto.bean.OrderBean;
import com.selsaria.idphoto.utils.SpanUtils;

import java.util.List;

public class OrderListAdapter extends RecyclerView.Adapter <OrderListAdapter.OrderViewHolder> {
    private List<OrderBean> orderList;
    private Context context;
    /**
     * Null until setOnOrderActionListener is called; each of the three tap paths checks it and
     * does nothing when it is null.
     */
    OnOrderActionListener listener;

    public OrderListAdapter(List<OrderBean> orderList, Context context) {
        this.orderList = orderList;
        this.context = context;
    }

    @NonNull
    @Override
    public OrderViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_list, parent, false);
        return new OrderViewHolder(itemView);
    }

    /**
     * Looks up the bean at the bind-time position and forwards it as an item click.
     */
    private void onOrderItemClicked(int position, View view) {
        if (listener != null) {
            listener.onItemClick(position, orderList.get(position));
        }
    }

    @Override
    public void onBindViewHolder(@NonNull OrderViewHolder holder, int position) {
        // The amount is appended as a string after the label. For example, an amount of 12.5 shows
        // "总价：￥12.5".
        holder.priceText.setText("总价：￥" + orderList.get(position).getOrderAmount());
        // The spec text is cleared when there is no mBean, so a recycled row does not keep the
        // previous order's spec name.
        if (orderList.get(position) != null && orderList.get(position).getExpand_Json() != null && orderList.get(position).getExpand_Json().getmBean() != null) {
            holder.specText.setText(orderList.get(position).getExpand_Json().getmBean().getSpecName());
        } else {
            holder.specText.setText("");
        }

        // Each piece except the "px | " and "mm" literals depends on mBean being present. With
        // widthPx 295, heightPx 413, widthMm 25 and heightMm 35, the line reads "尺寸：295x413px |
        // 25x35mm". Without mBean, only "px | mm" remains.
        holder.sizeText.setText(
                new SpanUtils()
                        .append(orderList.get(position).getExpand_Json() != null && orderList.get(position).getExpand_Json().getmBean() != null ? "尺寸：" : "")
                        .append(orderList.get(position).getExpand_Json() != null && orderList.get(position).getExpand_Json().getmBean() != null ? String.valueOf(orderList.get(position).getExpand_Json().getmBean().getWidthPx()) : "")
                        .append(orderList.get(position).getExpand_Json() != null && orderList.get(position).getExpand_Json().getmBean() != null ? "x" : "")
                        .append(orderList.get(position).getExpand_Json() != null && orderList.get(position).getExpand_Json().getmBean() != null ? String.valueOf(orderList.get(position).getExpand_Json().getmBean().getHeightPx()) : "")
                        .append("px | ")
                        .append(orderList.get(position).getExpand_Json() != null && orderList.get(position).getExpand_Json().getmBean() != null ? String.valueOf(orderList.get(position).getExpand_Json().getmBean().getWidthMm()) : "")
                        .append(orderList.get(position).getExpand_Json() != null && orderList.get(position).getExpand_Json().getmBean() != null ? "x" : "")
                        .append(orderList.get(position).getExpand_Json() != null && orderList.get(position).getExpand_Json().getmBean() != null ? String.valueOf(orderList.get(position).getExpand_Json().getmBean().getHeightMm()) : "")
                        .append("mm")
                        .create()
        );

        // State "1" shows the pay button and the 待付款 label.
        if ("1".equals(orderList.get(position).getOrderState())) {
            // The list is only checked for being non-empty. The entry shown is the one at
            // getPosi(), so that index must lie inside mImgList.
            if (orderList.get(position).getExpand_Json() != null && orderList.get(position).getExpand_Json().getmImgList() != null && orderList.get(position).getExpand_Json().getmImgList().size() > 0) {
                Glide.with(context)
                        .load(orderList.get(position).getExpand_Json().getmImgList().get(orderList.get(position).getExpand_Json().getPosi()))
                        .centerCrop()
                        .error(R.color.image_placeholder)
                        .placeholder(R.color.image_placeholder)
                        .dontAnimate()
                        .into(holder.photoView);
            } else {
                // Loading an empty string makes Glide fall back to the image_placeholder colour.
                // This replaces any thumbnail left in a recycled row.
                Glide.with(context)
                        .load("")
                        .centerCrop()
                        .error(R.color.image_placeholder)
                        .placeholder(R.color.image_placeholder)
                        .dontAnimate()
                        .into(holder.photoView);
            }

            // Both button visibilities are set on every bind because holders are reused across
            // orders in different states.
            holder.payButton.setVisibility(View.VISIBLE);
            holder.downloadButton.setVisibility(View.GONE);

            // The anonymous listener captures this bind's position and reads the bean from the
            // list at tap time.
            holder.payButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onPayClick(position, orderList.get(position));
                    }
                }
            });

            // Unpaid orders get the order_state_unpaid colour; every other labelled state uses
            // order_state_other.
            holder.statusText.setText("待付款");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.order_state_unpaid));
        } else if ("2".equals(orderList.get(position).getOrderState())) {
            // For state "2", file_name is used first. If it is empty, the image at getPosi() in
            // mImgList is used, and after that an empty load.
            if (orderList.get(position).getExpand_Json() != null && !TextUtils.isEmpty(orderList.get(position).getExpand_Json().getFile_name())) {
                // The file_name string is passed to Glide as the image model.
                Glide.with(context)
                        .load(orderList.get(position).getExpand_Json().getFile_name())
                        .centerCrop()
                        .error(R.color.image_placeholder)
                        .placeholder(R.color.image_placeholder)
                        .dontAnimate()
                        .into(holder.photoView);
            } else if (orderList.get(position).getExpand_Json() != null && orderList.get(position).getExpand_Json().getmImgList() != null && orderList.get(position).getExpand_Json().getmImgList().size() > 0) {
                // This fallback uses the same getPosi() index into mImgList as the unpaid branch,
                // so the same bounds rule applies.
                Glide.with(context)
                        .load(orderList.get(position).getExpand_Json().getmImgList().get(orderList.get(position).getExpand_Json().getPosi()))
                        .centerCrop()
                        .error(R.color.image_placeholder)
                        .placeholder(R.color.image_placeholder)
                        .dontAnimate()
                        .into(holder.photoView);

            } else {
                Glide.with(context)
                        .load("")
                        .centerCrop()
                        .error(R.color.image_placeholder)
                        .placeholder(R.color.image_placeholder)
                        .dontAnimate()
                        .into(holder.photoView);
            }

            // Paid orders show only the download button, and its listener calls onDownloadClick.
            holder.payButton.setVisibility(View.GONE);
            holder.downloadButton.setVisibility(View.VISIBLE);

            holder.downloadButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        listener.onDownloadClick(position, orderList.get(position));
                    }
                }
            });

            holder.statusText.setText("已付款");
            holder.statusText.setTextColor(context.getResources().getColor(R.color.order_state_other));
        } else {
            // All other states show no buttons and use the mImgList thumbnail or an empty load.
            if (orderList.get(position).getExpand_Json() != null && orderList.get(position).getExpand_Json().getmImgList() != null && orderList.get(position).getExpand_Json().getmImgList().size() > 0) {
                // This is the same thumbnail choice as the unpaid case, but without the file_name
                // step that state "2" uses.
                Glide.with(context)
                        .load(orderList.get(position).getExpand_Json().getmImgList().get(orderList.get(position).getExpand_Json().getPosi()))
                        .centerCrop()
                        .error(R.color.image_placeholder)
                        .placeholder(R.color.image_placeholder)
                        .dontAnimate()
                        .into(holder.photoView);
            } else {
                Glide.with(context)
                        .load("")
                        .centerCrop()
                        .error(R.color.image_placeholder)
                        .placeholder(R.color.image_placeholder)
                        .dontAnimate()
                        .into(holder.photoView);
            }

            // No action button is offered for cancelled, refunded, expired or any other state.
            holder.payButton.setVisibility(View.GONE);
            holder.downloadButton.setVisibility(View.GONE);

            // Only "-1", "3" and "4" set a label and colour. Any other state value leaves
            // statusText as it was, which may be text from an earlier bind of this holder.
            switch (orderList.get(position).getOrderState()) {
                case "-1":
                    holder.statusText.setText("已取消");
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.order_state_other));
                    break;
                case "3":
                    holder.statusText.setText("已退款");
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.order_state_other));
                    break;
                case "4":
                    holder.statusText.setText("订单失效");
                    holder.statusText.setTextColor(context.getResources().getColor(R.color.order_state_other));
                    break;
            }
        }

        // A tap anywhere on the row reaches onItemClick. Taps on the pay or download button go to
        // their own listeners instead.
        holder.itemView.setOnClickListener(v -> onOrderItemClicked(position, v));

    }



    public void setOnOrderActionListener(OnOrderActionListener listener) {
        this.listener = listener;
    }

    @Override
    public int getItemCount() {
        return orderList.size();
    }

    /**
     * Three callbacks, one each for the pay button, the download button and the whole row. Each
     * receives the adapter position and the OrderBean at that position.
     */
    public interface OnOrderActionListener {
        void onPayClick(int position, OrderBean orderBean);

        void onDownloadClick(int position, OrderBean orderBean);

        void onItemClick(int position, OrderBean orderBean);
    }

    /**
     * Holds the views of item_order_list. The pay and download buttons are RadiusTextView
     * instances.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder {
        ImageView photoView;
        TextView specText;
        TextView sizeText;
        TextView statusText;
        TextView priceText;
        RadiusTextView payButton;
        RadiusTextView downloadButton;

        public OrderViewHolder(@NonNull View itemView) {
            super(itemView);
            photoView = itemView.findViewById(R.id.photoView);
            specText = itemView.findViewById(R.id.spec);
            statusText = itemView.findViewById(R.id.status);
            sizeText = itemView.findViewById(R.id.size);
            priceText = itemView.findViewById(R.id.price);
            payButton = itemView.findViewById(R.id.pay_button);
            downloadButton = itemView.findViewById(R.id.download_button);
        }
    }
}
