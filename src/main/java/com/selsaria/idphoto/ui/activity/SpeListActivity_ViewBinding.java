/*
 * Binds SpeListActivity's four annotated view fields, three RecyclerViews and the grid
 * FrameLayout, from the source view. unbind sets them back to null and throws if it is called a
 * second time.
 */
package com.selsaria.idphoto.ui.activity;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsaria.idphoto.R;

public class SpeListActivity_ViewBinding implements Unbinder {
    private SpeListActivity target;

    @UiThread
    public SpeListActivity_ViewBinding(SpeListActivity target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from the layout or the view found has a
        // different type.
        target.rlLinspetype = Utils.findRequiredViewAsType(source, R.id.rl_linspetype, "field 'rlLinspetype'", RecyclerView.class);
        target.sizeRl = Utils.findRequiredViewAsType(source, R.id.size_rl, "field 'sizeRl'", RecyclerView.class);
        target.flGrid = Utils.findRequiredViewAsType(source, R.id.fl_grid, "field 'flGrid'", FrameLayout.class);
        target.typerl = Utils.findRequiredViewAsType(source, R.id.typerl, "field 'typerl'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        SpeListActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target first is what lets a repeated unbind be detected by the check above.
        this.target = null;

        target.rlLinspetype = null;
        target.sizeRl = null;
        target.flGrid = null;
        target.typerl = null;
    }
}
