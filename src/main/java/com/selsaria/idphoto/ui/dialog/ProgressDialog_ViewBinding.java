/*
 * Looks up the animation and text views of ProgressDialog's layout and stores them on the dialog.
 * There are no click handlers, so unbind only clears target and the two fields, and it throws if
 * it was already called.
 */
package com.selsaria.idphoto.ui.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.selsaria.idphoto.R;

public class ProgressDialog_ViewBinding implements Unbinder {
  private ProgressDialog target;

  @UiThread
  public ProgressDialog_ViewBinding(ProgressDialog target, View source) {
    this.target = target;

    // Throws if the layout lacks the view or the view is not a LottieAnimationView.
    target.lottieLikeanim = Utils.findRequiredViewAsType(source, R.id.lottie_likeanim, "field 'lottieLikeanim'", LottieAnimationView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tv_text, "field 'tvText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ProgressDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.lottieLikeanim = null;
    target.tvText = null;
  }
}
