/*
 * Stand-in for the Aliyun live pusher AlivcMediaRecorder (the SDK is not served, and a camera
 * capture / encoder / RTMP pusher is not rebuilt here). It does no capture and pushes nothing; it
 * only keeps the state the live screens drive: flags, the prepared configuration and surface, the
 * preview size, the camera facing, and whether it is recording and to which address.
 */
package com.alibaba.livecloud.live;

import android.content.Context;
import android.view.Surface;

import java.util.HashMap;
import java.util.Map;

public class AlivcMediaRecorder {
    private Context context;
    private int flags;
    private final Map<String, Object> configure = new HashMap<>();
    private Surface previewSurface;
    private int previewWidth;
    private int previewHeight;
    private int cameraFacing;
    private boolean prepared;
    private boolean recording;
    private String pushUrl;
    private boolean released;

    public void init(Context context) {
        this.context = context;
        released = false;
    }

    public void addFlag(int flag) {
        flags |= flag;
    }

    public void removeFlag(int flag) {
        flags &= ~flag;
    }

    /**
     * Keeps the settings and the preview surface; "camera-facing" (an Integer) picks the camera.
     */
    public void prepare(Map<String, Object> params, Surface surface) {
        configure.clear();
        if (params != null) {
            configure.putAll(params);
        }
        Object facing = configure.get("camera-facing");
        if (facing instanceof Integer) {
            cameraFacing = (Integer) facing;
        }
        previewSurface = surface;
        prepared = true;
    }

    public void setPreviewSize(int width, int height) {
        previewWidth = width;
        previewHeight = height;
    }

    /**
     * Flips between the back (0) and the front (1) camera and returns the new facing.
     */
    public int switchCamera() {
        cameraFacing = cameraFacing == 1 ? 0 : 1;
        return cameraFacing;
    }

    public void startRecord(String url) {
        pushUrl = url;
        recording = true;
    }

    public void stopRecord() {
        recording = false;
    }

    /**
     * Drops the prepared preview; prepare must run again before the next start.
     */
    public void reset() {
        recording = false;
        prepared = false;
        previewSurface = null;
    }

    public void release() {
        reset();
        configure.clear();
        context = null;
        released = true;
    }
}
