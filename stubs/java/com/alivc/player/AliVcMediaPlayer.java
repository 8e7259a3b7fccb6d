/*
 * Stand-in for the Aliyun live/VOD player AliVcMediaPlayer (the SDK is not served, and a stream
 * decoder/renderer is not rebuilt here). It keeps the player's state (source, position, paused,
 * stopped, surface) so that the screens' lifecycle code runs. No stream can be played: after
 * prepareAndPlay / prepareToPlay it reports ALIVC_ERR_NO_SUPPORT_CODEC (or ALIVC_ERROR_NO_INPUTFILE
 * for an empty source) to the error listener, on the main thread. stop() reports to the stopped
 * listener the same way; destroy() drops all pending reports and ignores later calls.
 */
package com.alivc.player;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.Surface;
import android.view.SurfaceView;

public class AliVcMediaPlayer implements MediaPlayer {

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SurfaceView surfaceView;
    private Surface surface;

    private MediaPlayerPreparedListener preparedListener;
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerInfoListener infoListener;
    private MediaPlayerSeekCompleteListener seekCompleteListener;
    private MediaPlayerCompletedListener completedListener;
    private MediaPlayerVideoSizeChangeListener videoSizeChangeListener;
    private MediaPlayerBufferingUpdateListener bufferingUpdateListener;
    private MediaPlayerStopedListener stopedListener;
    private MediaPlayerFrameInfoListener frameInfoListener;

    private String source;
    private int position;
    private int decoder;
    private boolean nativeLog;
    private boolean paused;
    private boolean stopped = true;
    private boolean destroyed;
    private VideoScalingMode scalingMode = VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    private AliyunErrorCode error;

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
        if (surfaceView != null) {
            surface = surfaceView.getHolder().getSurface();
        }
    }

    public void setPreparedListener(MediaPlayerPreparedListener listener) {
        preparedListener = listener;
    }

    public void setErrorListener(MediaPlayerErrorListener listener) {
        errorListener = listener;
    }

    public void setInfoListener(MediaPlayerInfoListener listener) {
        infoListener = listener;
    }

    public void setSeekCompleteListener(MediaPlayerSeekCompleteListener listener) {
        seekCompleteListener = listener;
    }

    public void setCompletedListener(MediaPlayerCompletedListener listener) {
        completedListener = listener;
    }

    public void setVideoSizeChangeListener(MediaPlayerVideoSizeChangeListener listener) {
        videoSizeChangeListener = listener;
    }

    public void setBufferingUpdateListener(MediaPlayerBufferingUpdateListener listener) {
        bufferingUpdateListener = listener;
    }

    public void setStopedListener(MediaPlayerStopedListener listener) {
        stopedListener = listener;
    }

    public void setFrameInfoListener(MediaPlayerFrameInfoListener listener) {
        frameInfoListener = listener;
    }

    public void setDefaultDecoder(int decoder) {
        this.decoder = decoder;
    }

    public void enableNativeLog() {
        nativeLog = true;
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
        scalingMode = mode;
    }

    /**
     * Takes the source and tries to open it; with no decoder here the attempt always ends in an
     * error report.
     */
    public void prepareAndPlay(String url) {
        if (destroyed) {
            return;
        }
        source = url;
        stopped = false;
        paused = false;
        reportError(TextUtils.isEmpty(url) ? AliyunErrorCode.ALIVC_ERROR_NO_INPUTFILE
                : AliyunErrorCode.ALIVC_ERR_NO_SUPPORT_CODEC);
    }

    public void prepareToPlay(String url) {
        prepareAndPlay(url);
    }

    private void reportError(final AliyunErrorCode code) {
        error = code;
        handler.post(new Runnable() {
            @Override
            public void run() {
                stopped = true;
                if (errorListener != null) {
                    errorListener.onError(code.getCode(), code.getDescription());
                }
            }
        });
    }

    public void play() {
        if (!destroyed) {
            paused = false;
        }
    }

    public void pause() {
        if (!destroyed) {
            paused = true;
        }
    }

    public void resume() {
        if (!destroyed) {
            paused = false;
        }
    }

    public void stop() {
        if (destroyed) {
            return;
        }
        stopped = true;
        paused = false;
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (stopedListener != null) {
                    stopedListener.onStopped();
                }
            }
        });
    }

    /**
     * Back to the idle state: source, position and last error are cleared.
     */
    public void reset() {
        source = null;
        position = 0;
        error = null;
        paused = false;
        stopped = true;
    }

    public void destroy() {
        destroyed = true;
        handler.removeCallbacksAndMessages(null);
        reset();
        surface = null;
        surfaceView = null;
    }

    public void seekTo(int msec) {
        position = msec;
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getErrorCode() {
        return error == null ? 0 : error.getCode();
    }

    public String getErrorDesc() {
        return error == null ? "" : error.getDescription();
    }

    /**
     * No native player runs, so no property is known and the default comes back.
     */
    public double getPropertyDouble(int key, double defaultValue) {
        return defaultValue;
    }

    public void setVideoSurface(Surface surface) {
        this.surface = surface;
    }

    public void releaseVideoSurface() {
        surface = null;
    }

    public void setSurfaceChanged() {
    }
}
