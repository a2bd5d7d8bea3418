/*
 * Connects ClothesFragment's recyclerView field to the matching view under the given root, and
 * clears the field again on unbind.
 */
package com.selsaria.idphoto.ui.fragment;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsaria.idphoto.R;

public class ClothesFragment_ViewBinding implements Unbinder {
  private ClothesFragment target;

  @UiThread
  public ClothesFragment_ViewBinding(ClothesFragment target, View source) {
    this.target = target;

    // Throws rather than returning null when the id is missing or its view is not a RecyclerView.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClothesFragment target = this.target;
    // The first unbind nulls target, so a second call fails here instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
