/*
 * Full-screen portrait camera screen that takes a photo or records a video with JCameraView and
 * returns file paths to the caller. The static launchers ask for camera and storage permissions
 * first, and start the screen for result with request code 101 only once both are granted. The
 * type extra limits the capture button to photo, video or both. A capture or recording saves a
 * bitmap and finishes with result code 101 and path extras, and a camera error finishes with 103.
 * onResume and onPause are forwarded to the camera view.
 */
package com.rensatia.meilv.ui.activity.circle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.view.View;
import android.view.WindowManager;

import cn.droidlover.xdroidmvp.log.XLog;

import com.cjt2325.cameralibrary.JCameraView;
import com.cjt2325.cameralibrary.listener.ClickListener;
import com.cjt2325.cameralibrary.listener.ErrorListener;
import com.cjt2325.cameralibrary.listener.JCameraListener;
import com.cjt2325.cameralibrary.util.FileUtil;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.CameraPresent;
import com.rensatia.meilv.utils.ToastUtils;

import java.io.File;

public class CameraActivity extends BaseActivity<CameraPresent> {
    /**
     * CAMERA_TYPE carries one of the three TYPE values in. IS_IMAGE, IMAGE_PATH and VEDIO_PATH
     * carry the outcome back in the result intent.
     */
    public static final String CAMERA_TYPE = "camera_type";
    public static final int TYPE_IMAGE = 1111;
    public static final int TYPE_VIDEO = 8888;
    public static final int TYPE_ALL = 1188;
    public static final String IS_IMAGE = "is_image";
    public static final String IMAGE_PATH = "image_path";
    public static final String VEDIO_PATH = "vedio_path";

    /**
     * RxPermissions emits one boolean for the combined request, true only when both permissions
     * are granted. On refusal only a toast is shown and the screen is not opened.
     */
    public static void toCameraActivity(Activity activity, int flag) {
        Intent intent = new Intent(activity, CameraActivity.class);
        intent.putExtra(CAMERA_TYPE, flag);
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                granted -> {
                    if (granted) {
                        activity.startActivityForResult(intent, 101);
                    } else {
                        ToastUtils.showToast(activity, "权限问题");
                    }
                });
    }

    /**
     * This overload sends no type extra, so initData falls back to TYPE_ALL and offers both photo
     * and video.
     */
    public static void toCameraActivity(Activity activity) {
        Intent intent = new Intent(activity, CameraActivity.class);
        RxPermissions rxPermissions = new RxPermissions(activity);
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(
                granted -> {
                    if (granted) {
                        activity.startActivityForResult(intent, 101);
                    } else {
                        ToastUtils.showToast(activity, "权限问题");
                    }
                });
    }

    private JCameraView jCameraView;

    @Override
    public void initData(Bundle savedInstanceState) {
        // A value that matches none of the three cases leaves setFeatures uncalled, so the view
        // keeps its own default mode.
        int type = getIntent().getIntExtra(CAMERA_TYPE, TYPE_ALL);
        jCameraView = (JCameraView) findViewById(R.id.jcameraview);
        // Shows the camera view 100 ms after setup. runOnUiThread keeps the visibility change on
        // the main thread.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        jCameraView.setVisibility(View.VISIBLE);
                    }
                });
            }
        }, 100);

        //设置视频保存路径
        jCameraView.setSaveVideoPath(Environment.getExternalStorageDirectory().getPath() + File.separator + "JCamera");

        switch (type) {
            case TYPE_IMAGE:
                jCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_CAPTURE);
                break;
            case TYPE_VIDEO:
                jCameraView.setFeatures(JCameraView.BUTTON_STATE_ONLY_RECORDER);
                break;
            case TYPE_ALL:
                jCameraView.setFeatures(JCameraView.BUTTON_STATE_BOTH);
                break;
        }

        jCameraView.setMediaQuality(1600000);

        // Any camera error ends the screen with result code 103 and an empty intent. Audio
        // permission errors are ignored, and the camera stays open.
        jCameraView.setErrorLisenter(new ErrorListener() {
            @Override
            public void onError() {
                Intent intent = new Intent();
                setResult(103, intent);
                finish();
            }

            @Override
            public void AudioPermissionError() {
            }
        });

        jCameraView.setJCameraLisenter(new JCameraListener() {
            @Override
            public void captureSuccess(Bitmap bitmap) {
                // Saves the photo under the JCamera folder and returns its path with IS_IMAGE set
                // to true.
                String path = FileUtil.saveBitmap("JCamera", bitmap);
                Intent intent = new Intent();
                intent.putExtra(IS_IMAGE, true);
                intent.putExtra(IMAGE_PATH, path);
                setResult(101, intent);
                jCameraView.setVisibility(View.GONE);
                finish();
            }

            @Override
            public void recordSuccess(String url, Bitmap firstFrame) {
                // url is the recorded video's path. The first frame is saved as a still so the
                // caller gets a preview image as well, and IS_IMAGE false tells it which case this
                // is.
                String path = FileUtil.saveBitmap("JCamera", firstFrame);
                Intent intent = new Intent();
                intent.putExtra(IS_IMAGE, false);
                intent.putExtra(IMAGE_PATH, path);
                intent.putExtra(VEDIO_PATH, url);
                XLog.e("video:" + url + "image:" + path);
                setResult(101, intent);
                jCameraView.setVisibility(View.GONE);
                finish();
            }
        });

        //left click listener;
        jCameraView.setLeftClickListener(new ClickListener() {
            @Override
            public void onClick() {
                finish();
            }
        });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Below API 19 only the status bar is hidden. From API 19 the navigation bar is hidden
        // too, and immersive sticky mode shows the bars only briefly after a swipe. These flags
        // are reapplied on every onStart.
        if (Build.VERSION.SDK_INT < 19) {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN;
            decorView.setSystemUiVisibility(uiOptions);

        } else {
            View decorView = getWindow().getDecorView();
            int uiOptions = View.SYSTEM_UI_FLAG_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION // hide nav bar
                    | View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
            decorView.setSystemUiVisibility(uiOptions);

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Keeps the camera view in step with the activity; onPause below does the same when the
        // screen leaves the foreground.
        jCameraView.onResume();
    }


    @Override
    protected void onPause() {
        super.onPause();
        jCameraView.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public int getLayoutId() {
        // Besides returning the layout, this sets the full-screen window flag and locks portrait
        // orientation on every call.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        return R.layout.activity_camera;
    }

    @Override
    public CameraPresent newP() {
        return null;
    }

}
