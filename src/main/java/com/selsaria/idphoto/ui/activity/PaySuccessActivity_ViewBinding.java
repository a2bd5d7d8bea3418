/*
 * Binds the payment-success screen. Six display views are looked up in the source view and stored
 * in the activity. The go-home button gets a debounced click listener that calls onViewClicked.
 * unbind clears those fields and the listener, and throws if it runs a second time.
 */
package com.selsaria.idphoto.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsaria.idphoto.R;

public class PaySuccessActivity_ViewBinding implements Unbinder {
  private PaySuccessActivity target;

  /**
   * The go-home button has no field on the activity, so this is the only reference unbind has for
   * removing its listener.
   */
  private View viewBtnGoHome;

  @UiThread
  public PaySuccessActivity_ViewBinding(final PaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is missing from the layout or the view is not of the
    // requested class.
    target.tvPayInfo = Utils.findRequiredViewAsType(source, R.id.tvPayInfo, "field 'tvPayInfo'", TextView.class);
    target.llPayMsg = Utils.findRequiredViewAsType(source, R.id.llPayMsg, "field 'llPayMsg'", LinearLayout.class);
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tvPayPrice, "field 'tvPayPrice'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tvOrderSn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvPaymentMethod = Utils.findRequiredViewAsType(source, R.id.tvPaymentMethod, "field 'tvPaymentMethod'", TextView.class);
    // Found as a plain View because only a click handler, not a field, is bound to it; the
    // description string is what a missing-id error reports.
    view = Utils.findRequiredView(source, R.id.btnGoHome, "method 'onViewClicked'");
    viewBtnGoHome = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PaySuccessActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvPayInfo = null;
    target.llPayMsg = null;
    target.tvPayPrice = null;
    target.tvOrderSn = null;
    target.tvOrderTime = null;
    target.tvPaymentMethod = null;

    viewBtnGoHome.setOnClickListener(null);
    viewBtnGoHome = null;
  }
}
