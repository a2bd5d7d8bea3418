/*
 * Shows a list of gradient swatches from ColorBean data, for display only, with no click handling
 * or selection. Every row uses the same layout and holder type.
 */
package com.selsaria.idphoto.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.bean.ColorBean;
import com.selsaria.idphoto.weight.GradientsView;

import java.util.ArrayList;
import java.util.List;

public class Color0Adapter extends RecyclerView.Adapter {

    List<ColorBean> colors = new ArrayList<>();

    @Override
    public int getItemCount() {
        return colors.size();
    }

    public void setColors(List<ColorBean> colors) {
        // The list is replaced without notifying the adapter, so a refresh must follow for rows to
        // change.
        this.colors = colors;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((GradientViewHolder) holder).bind(colors.get(position), position);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_color2, parent, false);
        return new GradientViewHolder(view);
    }

    class GradientViewHolder extends RecyclerView.ViewHolder {

        GradientsView gradientView;

        public GradientViewHolder(View view) {
            super(view);
            gradientView = view.findViewById(R.id.gv_color);
        }

        void bind(ColorBean bean, int position) {
            // The fourth argument is 1 when the start colour equals 0xffffff and 0 otherwise. For
            // example, a bean with start colour 0xffffff passes 1.
            gradientView.setColors(bean.getSStart_color(), bean.getSEnc_color(), false, bean.getStart_color() == 0xffffff ? 1 : 0);
        }
    }
}
