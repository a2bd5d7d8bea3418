/*
 * Connects MakingActivity's image, size and clothes tabs and pagers, panels and beauty sliders
 * with their level labels to views found by id in the given root. It also routes clicks on four
 * buttons and the back view to the activity's onViewClicked. unbind reverses this: it nulls every
 * field it set and detaches the five click listeners.
 */
package com.selsaria.idphoto.ui.activity;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.weight.NoScrollViewPager;
import com.selsaria.idphoto.weight.tab.TabLayout;

public class MakingActivity_ViewBinding implements Unbinder {
  private MakingActivity target;

  /**
   * Kept only so unbind can remove its click listener; the other four button fields below exist
   * for the same reason.
   */
  private View firstButtonView;

  private View secondButtonView;

  private View thirdButtonView;

  private View fourthButtonView;

  private View backView;

  /**
   * Each lookup throws if its id is missing from the layout or the view has another type, so the
   * layout must hold every one of these ids.
   */
  @UiThread
  public MakingActivity_ViewBinding(final MakingActivity target, View source) {
    this.target = target;

    View view;
    target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView.class);
    target.sizeTab = Utils.findRequiredViewAsType(source, R.id.size_tab, "field 'sizeTab'", TabLayout.class);
    target.sizePager = Utils.findRequiredViewAsType(source, R.id.size_pager, "field 'sizePager'", NoScrollViewPager.class);
    target.sizeView = Utils.findRequiredViewAsType(source, R.id.size_view, "field 'sizeView'", FrameLayout.class);
    // Two slider sets sit in different panels: seekbarMb, seekbarMp and seekbarSl with their
    // maxLevel labels, and the same names ending in 1. Both sets are bound here and cleared
    // together in unbind.
    target.seekbarMb = Utils.findRequiredViewAsType(source, R.id.seekbar_mb, "field 'seekbarMb'", SeekBar.class);
    target.seekbarMp = Utils.findRequiredViewAsType(source, R.id.seekbar_mp, "field 'seekbarMp'", SeekBar.class);
    target.seekbarSl = Utils.findRequiredViewAsType(source, R.id.seekbar_sl, "field 'seekbarSl'", SeekBar.class);
    target.clothesTab = Utils.findRequiredViewAsType(source, R.id.clothes_tab, "field 'clothesTab'", TabLayout.class);
    target.clothesPager = Utils.findRequiredViewAsType(source, R.id.clothes_pager, "field 'clothesPager'", NoScrollViewPager.class);
    target.rlReplaceBg = Utils.findRequiredViewAsType(source, R.id.rl_replace_bg, "field 'rlReplaceBg'", RecyclerView.class);
    target.skinView = Utils.findRequiredViewAsType(source, R.id.skin_view, "field 'skinView'", FrameLayout.class);
    target.clothesView = Utils.findRequiredViewAsType(source, R.id.clothes_view, "field 'clothesView'", LinearLayout.class);
    target.replaceView = Utils.findRequiredViewAsType(source, R.id.replace_view, "field 'replaceView'", LinearLayout.class);
    target.rlOnline = Utils.findRequiredViewAsType(source, R.id.rl_online, "field 'rlOnline'", RelativeLayout.class);
    target.llLocal = Utils.findRequiredViewAsType(source, R.id.ll_local, "field 'llLocal'", LinearLayout.class);
    target.seekbarMb1 = Utils.findRequiredViewAsType(source, R.id.seekbar_mb1, "field 'seekbarMb1'", SeekBar.class);
    target.maxLevelmb1 = Utils.findRequiredViewAsType(source, R.id.max_levelmb1, "field 'maxLevelmb1'", TextView.class);
    target.seekbarMp1 = Utils.findRequiredViewAsType(source, R.id.seekbar_mp1, "field 'seekbarMp1'", SeekBar.class);
    target.maxLevelmp1 = Utils.findRequiredViewAsType(source, R.id.max_levelmp1, "field 'maxLevelmp1'", TextView.class);
    target.seekbarSl1 = Utils.findRequiredViewAsType(source, R.id.seekbar_sl1, "field 'seekbarSl1'", SeekBar.class);
    target.maxLevelsl1 = Utils.findRequiredViewAsType(source, R.id.max_levelsl1, "field 'maxLevelsl1'", TextView.class);
    target.maxLevelmb = Utils.findRequiredViewAsType(source, R.id.max_levelmb, "field 'maxLevelmb'", TextView.class);
    target.maxLevelmp = Utils.findRequiredViewAsType(source, R.id.max_levelmp, "field 'maxLevelmp'", TextView.class);
    target.maxLevelsl = Utils.findRequiredViewAsType(source, R.id.max_levelsl, "field 'maxLevelsl'", TextView.class);
    // All five clickable views share one handler, onViewClicked, which receives the clicked view
    // so the activity can branch on its id.
    view = Utils.findRequiredView(source, R.id.first_button, "method 'onViewClicked'");
    firstButtonView = view;
    // The debouncing listener filters rapid repeated clicks before they reach onViewClicked, so a
    // double tap does not run the action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.second_button, "method 'onViewClicked'");
    secondButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.third_button, "method 'onViewClicked'");
    thirdButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.fourth_button, "method 'onViewClicked'");
    fourthButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MakingActivity target = this.target;
    // Second call fails here because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to the views after unbinding.
    target.ivImg = null;
    target.sizeTab = null;
    target.sizePager = null;
    target.sizeView = null;
    target.seekbarMb = null;
    target.seekbarMp = null;
    target.seekbarSl = null;
    target.clothesTab = null;
    target.clothesPager = null;
    target.rlReplaceBg = null;
    target.skinView = null;
    target.clothesView = null;
    target.replaceView = null;
    target.rlOnline = null;
    target.llLocal = null;
    target.seekbarMb1 = null;
    target.maxLevelmb1 = null;
    target.seekbarMp1 = null;
    target.maxLevelmp1 = null;
    target.seekbarSl1 = null;
    target.maxLevelsl1 = null;
    target.maxLevelmb = null;
    target.maxLevelmp = null;
    target.maxLevelsl = null;

    // Detaching the listeners breaks the link from each view back to the activity held by the
    // anonymous listener classes.
    firstButtonView.setOnClickListener(null);
    firstButtonView = null;
    secondButtonView.setOnClickListener(null);
    secondButtonView = null;
    thirdButtonView.setOnClickListener(null);
    thirdButtonView = null;
    fourthButtonView.setOnClickListener(null);
    fourthButtonView = null;
    backView.setOnClickListener(null);
    backView = null;
  }
}
