/*
 * Binds SpcDetailsActivity's annotated view fields to views found in the given source view, and
 * routes clicks on the gallery and camera rows to onViewClicked. The constructor sets the fields
 * and the click listeners, and unbind reverses both; unbind may run only once.
 */
package com.selsaria.idphoto.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsaria.idphoto.R;

public class SpcDetailsActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value marks the bindings as already released.
     */
    private SpcDetailsActivity target;

    /**
     * Kept only so that unbind can remove this view's click listener.
     */
    private View galleryView;
    private View cameraView;

    @UiThread
    public SpcDetailsActivity_ViewBinding(final SpcDetailsActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if an id is missing or the view has a different type, so
        // the layout must contain all of these views.
        target.tvSpe = Utils.findRequiredViewAsType(source, R.id.tv_spe, "field 'tvSpe'", TextView.class);
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_size, "field 'tvSize'", TextView.class);
        target.tvPixel = Utils.findRequiredViewAsType(source, R.id.tv_pixel, "field 'tvPixel'", TextView.class);
        target.rlReplaceBg = Utils.findRequiredViewAsType(source, R.id.rl_replaceBg, "field 'rlReplaceBg'", RecyclerView.class);
        target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
        target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_gallery, "method 'onViewClicked'");
        galleryView = view;
        // A DebouncingOnClickListener ignores a second click that arrives before the first has
        // been handled, so a double tap cannot start two flows.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_camera, "method 'onViewClicked'");
        cameraView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpcDetailsActivity target = this.target;
        // A second call throws instead of running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSpe = null;
        target.tvSize = null;
        target.tvPixel = null;
        target.rlReplaceBg = null;
        target.vpCourse = null;
        target.llDot = null;

        // Removing the listeners drops their references to the activity.
        galleryView.setOnClickListener(null);
        galleryView = null;
        cameraView.setOnClickListener(null);
        cameraView = null;
    }
}
