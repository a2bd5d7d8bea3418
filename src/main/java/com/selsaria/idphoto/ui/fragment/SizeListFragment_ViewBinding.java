/*
 * Connects the fragment's RecyclerView field to the layout for ButterKnife. The constructor looks
 * up the required view by id and assigns it, and unbind clears both the field and the stored
 * target.
 */
package com.selsaria.idphoto.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsaria.idphoto.R;

public class SizeListFragment_ViewBinding implements Unbinder {
  private SizeListFragment target;

  @UiThread
  public SizeListFragment_ViewBinding(SizeListFragment target, View source) {
    this.target = target;

    target.homeRecyclerView = Utils.findRequiredViewAsType(source, R.id.home_recycler_view, "field 'homeRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SizeListFragment target = this.target;
    // Target is nulled on the first call, so a second unbind fails fast here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.homeRecyclerView = null;
  }
}
