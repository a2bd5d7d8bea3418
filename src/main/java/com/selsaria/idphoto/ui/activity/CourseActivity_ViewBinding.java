/*
 * Connects CourseActivity to its layout. The constructor fetches the pager, the dot container and
 * the open-camera view by id into the activity's fields, and routes that view's clicks to
 * onViewClicked. unbind undoes all of it.
 */
package com.selsaria.idphoto.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsaria.idphoto.R;

public class CourseActivity_ViewBinding implements Unbinder {
  private CourseActivity target;

  private View openCameraView;

  @UiThread
  public CourseActivity_ViewBinding(final CourseActivity target, View source) {
    this.target = target;

    View view;
    target.vpCourse = Utils.findRequiredViewAsType(source, R.id.vp_course, "field 'vpCourse'", ViewPager.class);
    target.llDot = Utils.findRequiredViewAsType(source, R.id.ll_dot, "field 'llDot'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_open_camera, "method 'onViewClicked'");
    openCameraView = view;
    // DebouncingOnClickListener suppresses taps that arrive in rapid succession before forwarding
    // to the activity.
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
    CourseActivity target = this.target;
    // target is nulled on the first call, so a second unbind fails here instead of touching
    // released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpCourse = null;
    target.llDot = null;

    openCameraView.setOnClickListener(null);
    openCameraView = null;
  }
}
