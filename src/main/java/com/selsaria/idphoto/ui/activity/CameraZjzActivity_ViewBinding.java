/*
 * Connects CameraZjzActivity to the views of its layout. The constructor looks up each required
 * view by id, stores cameraPreview, iv_back, iv_light and iv_jg in the activity's fields, and
 * sends clicks from six views to onViewClicked. Each clickable view is also kept in a field here
 * so that unbind can later remove its listener and clear the activity's fields.
 */
package com.selsaria.idphoto.ui.activity;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.selsaria.idphoto.R;
import com.selsaria.idphoto.weight.CameraPreview;

public class CameraZjzActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while the bindings are active. unbind treats null as a sign of a second call.
   */
  private CameraZjzActivity target;

  /**
   * The button views are kept only so their listeners can be removed, because the activity has no
   * fields for them.
   */
  private View viewFromGallery;

  private View viewSwitchCamera;

  private View viewBack;

  private View viewTakePhoto;

  private View viewLight;

  private View viewCameraPreview;

  @UiThread
  public CameraZjzActivity_ViewBinding(final CameraZjzActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.cameraPreview, "field 'cameraPreview' and method 'onViewClicked'");
    target.cameraPreview = Utils.castView(view, R.id.cameraPreview, "field 'cameraPreview'", CameraPreview.class);
    viewCameraPreview = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'iv_back' and method 'onViewClicked'");
    target.iv_back = Utils.castView(view, R.id.iv_back, "field 'iv_back'", ImageView.class);
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_light, "field 'iv_light' and method 'onViewClicked'");
    target.iv_light = Utils.castView(view, R.id.iv_light, "field 'iv_light'", ImageView.class);
    viewLight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // iv_jg is bound to its field only and gets no click listener.
    target.iv_jg = Utils.findRequiredViewAsType(source, R.id.iv_jg, "field 'iv_jg'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.btn_from_gallery, "method 'onViewClicked'");
    viewFromGallery = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_take_photo, "method 'onViewClicked'");
    viewTakePhoto = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_switch_camera, "method 'onViewClicked'");
    viewSwitchCamera = view;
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
    CameraZjzActivity target = this.target;
    // A second unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cameraPreview = null;
    target.iv_back = null;
    target.iv_light = null;
    target.iv_jg = null;

    // Removing the listeners lets the views release their references to the activity.
    viewCameraPreview.setOnClickListener(null);
    viewCameraPreview = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewLight.setOnClickListener(null);
    viewLight = null;
    viewFromGallery.setOnClickListener(null);
    viewFromGallery = null;
    viewTakePhoto.setOnClickListener(null);
    viewTakePhoto = null;
    viewSwitchCamera.setOnClickListener(null);
    viewSwitchCamera = null;
  }
}
