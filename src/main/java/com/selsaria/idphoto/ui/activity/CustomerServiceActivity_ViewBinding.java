/*
 * Connects CustomerServiceActivity to its layout. The constructor looks up the three text views by
 * id into the activity's fields and attaches a debounced listener to each of the QQ1, QQ2 and
 * email rows. All three listeners forward to the single onClick, which branches on view id. The
 * row views are kept in fields only so that unbind can detach their listeners, and unbind also
 * nulls the text view fields.
 */
package com.selsaria.idphoto.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsaria.idphoto.R;

public class CustomerServiceActivity_ViewBinding implements Unbinder {
  private CustomerServiceActivity target;

  private View qq1View;

  private View qq2View;

  private View emailView;

  @UiThread
  public CustomerServiceActivity_ViewBinding(final CustomerServiceActivity target,
      View source) {
    this.target = target;

    // One local variable is reused for each row, and its value is copied into the matching field
    // before it is reassigned.
    View view;
    target.tvQq1 = Utils.findRequiredViewAsType(source, R.id.tv_qq1, "field 'tvQq1'", TextView.class);
    target.tvQq2 = Utils.findRequiredViewAsType(source, R.id.tv_qq2, "field 'tvQq2'", TextView.class);
    target.tvEms = Utils.findRequiredViewAsType(source, R.id.tv_ems, "field 'tvEms'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_qq1, "method 'onClick'");
    qq1View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_qq2, "method 'onClick'");
    qq2View = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_email, "method 'onClick'");
    emailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerServiceActivity target = this.target;
    // target is nulled on the first call, so running unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvQq1 = null;
    target.tvQq2 = null;
    target.tvEms = null;

    // Removing the listeners means the rows no longer hold a reference back to the activity.
    qq1View.setOnClickListener(null);
    qq1View = null;
    qq2View.setOnClickListener(null);
    qq2View = null;
    emailView.setOnClickListener(null);
    emailView = null;
  }
}
