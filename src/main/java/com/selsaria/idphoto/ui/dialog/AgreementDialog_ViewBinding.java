/*
 * Binds AgreementDialog's layout. The constructor finds four views by id, stores the agree button
 * in btnKnow, and sends clicks from the agree, cancel and both document views to the dialog's
 * single onViewClicked. Each clicked view is kept so unbind can remove its listener and drop the
 * reference. unbind clears target first and throws if it is already null, so it may be called only
 * once.
 */
package com.selsaria.idphoto.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsaria.idphoto.R;

public class AgreementDialog_ViewBinding implements Unbinder {
  private AgreementDialog target;

  private View btnKnowView;

  private View userAgreementView;

  private View privacyPolicyView;

  private View btnCancelView;

  @UiThread
  public AgreementDialog_ViewBinding(final AgreementDialog target, View source) {
    this.target = target;

    View view;
    // Throws if the layout lacks btn_know or if that view is not a TextView; the quoted text names
    // the field in the message.
    view = Utils.findRequiredView(source, R.id.btn_know, "field 'btnKnow' and method 'onViewClicked'");
    target.btnKnow = Utils.castView(view, R.id.btn_know, "field 'btnKnow'", TextView.class);
    btnKnowView = view;
    // Debounced: a quick double tap does not run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The document links have no field in the dialog, only a click handler, so only this class
    // keeps a reference to them.
    view = Utils.findRequiredView(source, R.id.user_agreement, "method 'onViewClicked'");
    userAgreementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.privacy_policy, "method 'onViewClicked'");
    privacyPolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_cancel, "method 'onViewClicked'");
    btnCancelView = view;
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
    AgreementDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btnKnow = null;

    // Clearing the listeners stops the views from holding the dialog through the anonymous
    // listener classes after unbind.
    btnKnowView.setOnClickListener(null);
    btnKnowView = null;
    userAgreementView.setOnClickListener(null);
    userAgreementView = null;
    privacyPolicyView.setOnClickListener(null);
    privacyPolicyView = null;
    btnCancelView.setOnClickListener(null);
    btnCancelView = null;
  }
}
