/*
 * Connects the save screen's layout to its activity. Four text views and two image views are
 * stored in fields. The ivNull and ivReturn views each get a debounced listener that forwards to
 * the same onViewClicked(View). unbind nulls the fields and removes both listeners, and it may run
 * only once.
 */
package com.selsaria.idphoto.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsaria.idphoto.R;

public class SaveActivity_ViewBinding implements Unbinder {
  private SaveActivity target;

  /**
   * Neither clickable view has a field on the activity, so these two references are what unbind
   * uses to detach the listeners.
   */
  private View viewIvReturn;

  private View viewIvNull;

  @UiThread
  public SaveActivity_ViewBinding(final SaveActivity target, View source) {
    this.target = target;

    View view;
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.ivPicPb = Utils.findRequiredViewAsType(source, R.id.ivPicPb, "field 'ivPicPb'", ImageView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvHdSize = Utils.findRequiredViewAsType(source, R.id.tvHdSize, "field 'tvHdSize'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvWarn = Utils.findRequiredViewAsType(source, R.id.tvWarn, "field 'tvWarn'", TextView.class);
    // The local view variable is reused for both buttons, so each one is saved to its own field
    // before the variable is reassigned.
    view = Utils.findRequiredView(source, R.id.ivNull, "method 'onViewClicked'");
    viewIvNull = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The clicked view is passed through so one handler serves both buttons and receives the
        // one that was pressed.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ivReturn, "method 'onViewClicked'");
    viewIvReturn = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SaveActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivPic = null;
    target.ivPicPb = null;
    target.tvSize = null;
    target.tvHdSize = null;
    target.tvPrice = null;
    target.tvWarn = null;

    viewIvNull.setOnClickListener(null);
    viewIvNull = null;
    viewIvReturn.setOnClickListener(null);
    viewIvReturn = null;
  }
}
