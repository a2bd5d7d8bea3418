/*
 * Wires the search screen. The input box, both flow layouts, the history row and two icons are
 * stored in the activity's fields. The clear icon, the delete icon and tvSearch each get a
 * debounced listener that calls onViewClicked(View). That handler switches on the view id to clear
 * the input, wipe saved history or run a search, so it depends on these three ids matching its
 * cases. unbind clears the fields and the three listeners and throws on a second call.
 */
package com.selsaria.idphoto.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.aries.ui.view.radius.RadiusEditText;
import com.nex3z.flowlayout.FlowLayout;
import com.selsaria.idphoto.R;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewIvClear;

  /**
   * tvSearch is bound only for clicks, so this stored view is the one handle unbind has for it.
   */
  private View viewTvSearch;

  private View viewIvDelete;

  @UiThread
  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    target.rtSearch = Utils.findRequiredViewAsType(source, R.id.rtSearch, "field 'rtSearch'", RadiusEditText.class);
    // ivClear is both a field, shown or hidden by the activity's text watcher, and a click target,
    // so it is found once and then cast for the field.
    view = Utils.findRequiredView(source, R.id.ivClear, "field 'ivClear' and method 'onViewClicked'");
    target.ivClear = Utils.castView(view, R.id.ivClear, "field 'ivClear'", ImageView.class);
    viewIvClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.historyLayout = Utils.findRequiredViewAsType(source, R.id.historyLayout, "field 'historyLayout'", FlowLayout.class);
    target.hotLayout = Utils.findRequiredViewAsType(source, R.id.hotLayout, "field 'hotLayout'", FlowLayout.class);
    view = Utils.findRequiredView(source, R.id.ivDelete, "field 'ivDelete' and method 'onViewClicked'");
    target.ivDelete = Utils.castView(view, R.id.ivDelete, "field 'ivDelete'", ImageView.class);
    viewIvDelete = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llHistory = Utils.findRequiredViewAsType(source, R.id.llHistory, "field 'llHistory'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.tvSearch, "method 'onViewClicked'");
    viewTvSearch = view;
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
    SearchActivity target = this.target;
    // A second unbind finds target already null and fails here, before it touches any views that
    // were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rtSearch = null;
    target.ivClear = null;
    target.historyLayout = null;
    target.hotLayout = null;
    target.ivDelete = null;
    target.llHistory = null;

    viewIvClear.setOnClickListener(null);
    viewIvClear = null;
    viewTvSearch.setOnClickListener(null);
    viewTvSearch = null;
    viewIvDelete.setOnClickListener(null);
    viewIvDelete = null;
  }
}
