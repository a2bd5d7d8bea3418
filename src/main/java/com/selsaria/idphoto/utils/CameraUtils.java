/*
 * Keeps the single android.hardware.Camera the app has open in a static field, shared between the
 * preview that opens it and the code that later takes pictures. openCamera always releases the
 * previous camera first, so at most one is held, and releaseCamera is the only other place that
 * clears it.
 */
package com.selsaria.idphoto.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.hardware.Camera;

/**
 * 相机工具：检查设备能力，并持有当前打开的相机（CameraPreview 打开，拍照时取用）
 */
public class CameraUtils {

    private static Camera camera;

    /**
     * 设备有任一摄像头时返回 true
     */
    public static boolean isCameraReady(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_ANY);
    }

    /**
     * 设备有闪光灯时返回 true
     */
    public static boolean isFlashSupported(Context context) {
        return context.getPackageManager().hasSystemFeature(PackageManager.FEATURE_CAMERA_FLASH);
    }

    /**
     * 打开指定朝向（Camera.CameraInfo.CAMERA_FACING_BACK / FRONT）的摄像头，先释放已打开的相机。
     * 找不到该朝向时打开第一个摄像头，打开失败返回 null
     */
    public static Camera openCamera(int facing) {
        releaseCamera();
        // Defaults to id 0, so a facing no camera matches falls back to the first camera; with id
        // 0 back and id 1 front, asking for FRONT picks 1.
        int cameraId = 0;
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == facing) {
                cameraId = i;
                break;
            }
        }
        try {
            camera = Camera.open(cameraId);
        } catch (RuntimeException e) {
            e.printStackTrace();
            camera = null;
        }
        return camera;
    }

    /**
     * 当前打开的相机，未打开时为 null
     */
    public static Camera getCamera() {
        return camera;
    }

    public static void releaseCamera() {
        if (camera != null) {
            // Preview is stopped before release, and the field is nulled so a repeated call does
            // nothing.
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }
}
