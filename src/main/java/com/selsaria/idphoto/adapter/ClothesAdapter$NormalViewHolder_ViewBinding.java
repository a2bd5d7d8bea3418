/*
 * Binds the FrameLayout and ImageView fields of ClothesAdapter.NormalViewHolder by id, throwing if
 * either view is missing or of the wrong type. unbind clears them and throws if it is called a
 * second time.
 */
package com.selsaria.idphoto.adapter;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsaria.idphoto.R;

public class ClothesAdapter$NormalViewHolder_ViewBinding implements Unbinder {
  private ClothesAdapter.NormalViewHolder target;

  @UiThread
  public ClothesAdapter$NormalViewHolder_ViewBinding(ClothesAdapter.NormalViewHolder target,
      View source) {
    this.target = target;

    target.rfClothes = Utils.findRequiredViewAsType(source, R.id.rl_clothes, "field 'rfClothes'", FrameLayout.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_clothes, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClothesAdapter.NormalViewHolder target = this.target;
    // Guards against a repeated unbind; the target is dropped before its fields are nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rfClothes = null;
    target.imageView = null;
  }
}
