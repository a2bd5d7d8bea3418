/*
 * Binds three view fields of Clothes0Adapter.NormalViewHolder to views found by id in the item
 * layout, and clears them again on unbind. findRequiredView and findRequiredViewAsType throw if an
 * id is missing or the view has the wrong type. Each binding can be unbound only once.
 */
package com.selsaria.idphoto.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.selsaria.idphoto.R;

public class Clothes0Adapter$NormalViewHolder_ViewBinding implements Unbinder {
  private Clothes0Adapter.NormalViewHolder target;

  @UiThread
  public Clothes0Adapter$NormalViewHolder_ViewBinding(Clothes0Adapter.NormalViewHolder target,
      View source) {
    this.target = target;

    // rooView is held as a plain View, so no type check is made for it.
    target.rooView = Utils.findRequiredView(source, R.id.rl_clothes_item, "field 'rooView'");
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.imageView = Utils.findRequiredViewAsType(source, R.id.iv_clothes, "field 'imageView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Clothes0Adapter.NormalViewHolder target = this.target;
    // A second unbind throws instead of silently nulling fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target reference is dropped first, so even a partial unbind cannot be repeated.
    this.target = null;

    target.rooView = null;
    target.tvName = null;
    target.imageView = null;
  }
}
