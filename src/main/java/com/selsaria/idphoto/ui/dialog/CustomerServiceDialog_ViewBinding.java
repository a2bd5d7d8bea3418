/*
 * Binds CustomerServiceDialog. The constructor assigns all four of its view fields, failing on any
 * missing id or wrong type, and attaches debounced click listeners to the cancel and confirm views
 * that call the dialog's onViewClicked. The two clicked views are also kept here so unbind can
 * remove their listeners; unbind clears the dialog's fields and these references.
 */
package com.selsaria.idphoto.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusLinearLayout;
import com.selsaria.idphoto.R;

public class CustomerServiceDialog_ViewBinding implements Unbinder {
  private CustomerServiceDialog target;

  private View tvDialogCancelView;

  private View tvDialogSureView;

  @UiThread
  public CustomerServiceDialog_ViewBinding(CustomerServiceDialog target, View source) {
    this.target = target;

    View view;
    // Views without a handler use findRequiredViewAsType, which finds and casts in one step.
    target.rl_server = Utils.findRequiredViewAsType(source, R.id.rl_server, "field 'rl_server'", RadiusLinearLayout.class);
    target.tvServerQq = Utils.findRequiredViewAsType(source, R.id.tv_server_qq, "field 'tvServerQq'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_dialog_cancel, "field 'tvDialogCancel' and method 'onViewClicked'");
    target.tvDialogCancel = Utils.castView(view, R.id.tv_dialog_cancel, "field 'tvDialogCancel'", TextView.class);
    tvDialogCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Reads the target field of this binding on each click rather than the constructor
        // parameter.
        CustomerServiceDialog_ViewBinding.this.target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_dialog_sure, "field 'tvDialogSure' and method 'onViewClicked'");
    target.tvDialogSure = Utils.castView(view, R.id.tv_dialog_sure, "field 'tvDialogSure'", TextView.class);
    tvDialogSureView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        CustomerServiceDialog_ViewBinding.this.target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceDialog target = this.target;
    // The local copy lets the dialog's fields be reset even though the field itself is read
    // through it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.rl_server = null;
    target.tvServerQq = null;
    target.tvDialogCancel = null;
    target.tvDialogSure = null;

    tvDialogCancelView.setOnClickListener(null);
    tvDialogCancelView = null;
    tvDialogSureView.setOnClickListener(null);
    tvDialogSureView = null;
  }
}
