/*
 * Shows colour swatches, each with a gradient, a name label and a check icon on the selected one.
 * The selection starts at index 0, so the first colour is marked before any click. Clicks go
 * through OnColorClickListener with the position and the bean. Holders copy the listener when they
 * are created.
 */
package com.selsaria.idphoto.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.bean.ColorBean;
import com.selsaria.idphoto.weight.LinearGradientView;

import java.util.ArrayList;
import java.util.List;

public class ColorAdapter extends RecyclerView.Adapter {

    private int selectedPosition = 0;
    List<ColorBean> colors = new ArrayList<>();
    OnColorClickListener listener;

    /**
     * Redraws only when the index actually changes, so repeated taps on the same swatch do not
     * rebind the list.
     */
    public void setSelectedPosition(int position) {
        if (selectedPosition != position) {
            selectedPosition = position;
            notifyDataSetChanged();
        }
    }

    public void setColors(List<ColorBean> colors) {
        // This does not notify the adapter.
        this.colors = colors;
    }

    public void setOnColorClickListener(OnColorClickListener listener) {
        this.listener = listener;
    }


    @Override
    public int getItemCount() {
        return colors.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((ColorViewHolder) holder).bind(colors.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color, parent, false);
        return new ColorViewHolder(view, listener);
    }

    class ColorViewHolder extends RecyclerView.ViewHolder {

        OnColorClickListener listener;
        ImageView checkIcon;
        TextView nameText;
        LinearGradientView gradientView;

        public ColorViewHolder(View view, OnColorClickListener listener) {
            super(view);
            this.listener = listener;
            checkIcon = view.findViewById(R.id.iv_check);
            nameText = view.findViewById(R.id.tv_color);
            gradientView = view.findViewById(R.id.gv_color);
        }


        private void onItemClicked(int position, ColorBean bean, View view) {
            if (listener != null) {
                listener.onItemClick(position, bean);
            }
        }

        void bind(ColorBean bean, int position) {
            // The check icon is hidden on unselected rows, which resets recycled holders.
            if (selectedPosition == position) {
                checkIcon.setVisibility(View.VISIBLE);
                // A start colour of 0xffffff gets the blue check icon instead of the default one,
                // and the same test sets the third argument of setColors.
                if (0xffffff == bean.getStart_color()) {
                    checkIcon.setImageResource(R.mipmap.icon_xuanzhong_blue);
                } else {
                    checkIcon.setImageResource(R.mipmap.icon_xuanzhong);
                }
            } else {
                checkIcon.setVisibility(View.GONE);
            }

            gradientView.setColors(bean.getSStart_color(),
                    bean.getSEnc_color(),
                    0xffffff == bean.getStart_color());

            itemView.setOnClickListener(view -> onItemClicked(position, bean, view));

            // A switch on a String throws NullPointerException if color_name is null. Any key not
            // listed clears the label.
            switch (bean.getColor_name()) {
                case "red":
                    nameText.setText("红色");
                    break;

                case "blue":
                    nameText.setText("蓝色");
                    break;

                case "blue2":
                    nameText.setText("深蓝色");
                    break;

                case "blue3":
                    nameText.setText("蓝色渐变");
                    break;

                case "white":
                    nameText.setText("白色");
                    break;

                case "grey":
                    nameText.setText("灰色渐变");
                    break;

                default:
                    nameText.setText("");
                    break;
            }
        }
    }

    public interface OnColorClickListener {
        void onItemClick(int pos, ColorBean bean);
    }
}
