/*
 * Wires the three buttons of CancelDialog to its onViewClicked with debounced listeners. The
 * dialog declares no bound fields, so none are set on it; the views are kept here only so unbind
 * can detach their listeners. unbind throws if called a second time, because the first call sets
 * target to null.
 */
package com.selsaria.idphoto.ui.dialog;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsaria.idphoto.R;

public class CancelDialog_ViewBinding implements Unbinder {
  private CancelDialog target;

  private View btnCancelView;

  private View btnShowView;

  private View btnConfirmView;

  @UiThread
  public CancelDialog_ViewBinding(final CancelDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_show, "method 'onViewClicked'");
    btnShowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm, "method 'onViewClicked'");
    btnConfirmView = view;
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
    // There are no dialog fields to reset, so the field is checked and cleared directly without a
    // local copy.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
    btnShowView.setOnClickListener(null);
    btnShowView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
  }
}
