/*
 * Looks up the pay-details screen's views inside a source view, stores them in the activity's
 * fields, and wires the pay button to the activity's no-argument click handler. unbind reverses
 * both steps. The constructor must run on the UI thread after the layout exists, because each
 * lookup is required and throws if its id is absent or the view has the wrong type. unbind works
 * only once: it clears the target first, so a second call throws.
 */
package com.selsaria.idphoto.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusTextView;
import com.selsaria.idphoto.R;

public class PayDetailsActivty_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind, which uses it as its guard.
   */
  private PayDetailsActivty target;

  /**
   * Kept apart from the activity's field so unbind can still detach the listener after that field
   * is nulled.
   */
  private View viewGotoPay;

  @UiThread
  public PayDetailsActivty_ViewBinding(final PayDetailsActivty target, View source) {
    this.target = target;

    View view;
    target.tvSpe = Utils.findRequiredViewAsType(source, R.id.tvSpe, "field 'tvSpe'", TextView.class);
    target.tvState = Utils.findRequiredViewAsType(source, R.id.tvState, "field 'tvState'", TextView.class);
    target.ivPic = Utils.findRequiredViewAsType(source, R.id.ivPic, "field 'ivPic'", ImageView.class);
    target.ivPicPri = Utils.findRequiredViewAsType(source, R.id.ivPicPri, "field 'ivPicPri'", ImageView.class);
    target.tvSize = Utils.findRequiredViewAsType(source, R.id.tvSize, "field 'tvSize'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tvOrderSn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tvOrderTime, "field 'tvOrderTime'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tvPrice, "field 'tvPrice'", TextView.class);
    target.tvAllPrice = Utils.findRequiredViewAsType(source, R.id.tvAllPrice, "field 'tvAllPrice'", TextView.class);
    // Fetched as a plain View first so one reference serves the typed field, the stored copy and
    // the listener.
    view = Utils.findRequiredView(source, R.id.gotoPay, "field 'gotoPay' and method 'onViewClicked'");
    target.gotoPay = Utils.castView(view, R.id.gotoPay, "field 'gotoPay'", RadiusTextView.class);
    viewGotoPay = view;
    // The debouncing listener drops rapid repeat taps, so a quick double tap does not fire
    // onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
    target.llButtom = Utils.findRequiredViewAsType(source, R.id.llButtom, "field 'llButtom'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PayDetailsActivty target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSpe = null;
    target.tvState = null;
    target.ivPic = null;
    target.ivPicPri = null;
    target.tvSize = null;
    target.tvOrderSn = null;
    target.tvOrderTime = null;
    target.tvPrice = null;
    target.tvAllPrice = null;
    target.gotoPay = null;
    target.llButtom = null;

    viewGotoPay.setOnClickListener(null);
    viewGotoPay = null;
  }
}
