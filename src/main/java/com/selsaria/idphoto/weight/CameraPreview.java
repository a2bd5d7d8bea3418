/*
 * Shows the live camera image on a SurfaceView, while the camera itself is held by CameraUtils.
 * Two flags decide when preview runs: started, set by start and cleared by stop, and surfaceReady,
 * set by the surface callbacks. Preview begins in whichever of openCamera or surfaceCreated
 * happens second, so start may be called before the surface exists. surfaceDestroyed only stops
 * preview, while stop releases the camera.
 */
package com.selsaria.idphoto.weight;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import com.selsaria.idphoto.utils.CameraUtils;

import java.io.IOException;

/**
 * 相机预览：在 SurfaceView 上显示 android.hardware.Camera 的画面（竖屏），
 * 支持前后摄像头切换、闪光灯开关和对焦。相机由 CameraUtils 打开并持有，拍照时从那里取用
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {

    private int facing = Camera.CameraInfo.CAMERA_FACING_BACK;
    private boolean started;
    private boolean surfaceReady;
    /**
     * Mirrors the torch state this view last set; it is cleared whenever the camera is released or
     * replaced, because a newly opened camera starts from its own parameters.
     */
    private boolean flashOn;

    public CameraPreview(Context context) {
        this(context, null);
    }

    public CameraPreview(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    /**
     * 打开当前朝向的摄像头，Surface 就绪后开始预览
     */
    public void start() {
        started = true;
        openCamera();
    }

    /**
     * 停止预览并释放相机
     */
    public void stop() {
        started = false;
        // Reset so the first toggleFlash after the next start turns the torch on rather than off.
        flashOn = false;
        CameraUtils.releaseCamera();
    }

    /**
     * 前后摄像头互换
     */
    public void switchCamera() {
        facing = facing == Camera.CameraInfo.CAMERA_FACING_BACK
                ? Camera.CameraInfo.CAMERA_FACING_FRONT : Camera.CameraInfo.CAMERA_FACING_BACK;
        flashOn = false;
        // When not started, only facing changes, and the next start opens that camera.
        if (started) {
            openCamera();
        }
    }

    /**
     * 切换闪光灯（常亮/关闭），返回切换后是否打开；相机未打开时返回 false
     */
    public boolean toggleFlash() {
        Camera camera = CameraUtils.getCamera();
        if (camera == null) {
            return false;
        }
        // Starting from off, the first call sets TORCH and returns true, and the second sets OFF
        // and returns false.
        flashOn = !flashOn;
        Camera.Parameters parameters = camera.getParameters();
        parameters.setFlashMode(flashOn ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF);
        camera.setParameters(parameters);
        return flashOn;
    }

    /**
     * 自动对焦一次
     */
    public void autoFocus() {
        Camera camera = CameraUtils.getCamera();
        if (camera != null) {
            try {
                camera.autoFocus(null);
            } catch (RuntimeException e) {
                // 预览未开始时对焦会失败，忽略即可
                e.printStackTrace();
            }
        }
    }

    /**
     * 当前为后置摄像头时返回 true，前置返回 false
     */
    public boolean isBackCamera() {
        return facing == Camera.CameraInfo.CAMERA_FACING_BACK;
    }

    private void openCamera() {
        Camera camera = CameraUtils.openCamera(facing);
        if (camera == null) {
            return;
        }
        // 竖屏显示；后置摄像头的照片也转成竖向，前置的由拍照页自行旋转
        camera.setDisplayOrientation(90);
        if (facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
            Camera.Parameters parameters = camera.getParameters();
            // setRotation affects only the orientation recorded for captured pictures, not the
            // preview.
            parameters.setRotation(90);
            camera.setParameters(parameters);
        }
        // Without a surface the camera stays open, and surfaceCreated starts preview later.
        if (surfaceReady) {
            startPreview(camera);
        }
    }

    private void startPreview(Camera camera) {
        try {
            // The holder must be attached before startPreview, otherwise there is nowhere to draw
            // frames.
            camera.setPreviewDisplay(getHolder());
            camera.startPreview();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        Camera camera = CameraUtils.getCamera();
        if (started && camera != null) {
            startPreview(camera);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        Camera camera = CameraUtils.getCamera();
        if (camera != null) {
            // Preview must stop before the surface goes away; the camera stays open so a recreated
            // surface can resume it.
            camera.stopPreview();
        }
    }
}
