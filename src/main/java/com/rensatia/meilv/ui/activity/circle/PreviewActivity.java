/*
 * Shows a zoomable image from a URL and, when a video URL is also given, plays that video on a
 * SurfaceView over it. The launcher passes both URLs as intent extras. initData loads the image
 * and, only for a non-empty video URL, waits for the surface before creating the player and shows
 * the play button. Taps on the button or surface toggle play and pause through mPaused and the
 * button's visibility. The frame and completion listeners hide the image and bring it back, and
 * onDestroy releases the player.
 */
package com.rensatia.meilv.ui.activity.circle;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alivc.player.AliVcMediaPlayer;
import com.alivc.player.MediaPlayer;
import com.bm.library.PhotoView;
import com.bumptech.glide.Glide;
import com.rensatia.meilv.R;
import com.rensatia.meilv.application.MlApplication;
import com.rensatia.meilv.base.BaseActivity;

public class PreviewActivity extends BaseActivity {
    public static String IAMG_URL_KEY = "iamg_url_key";
    public static String VIDEO_URL_KEY = "video_url_key";
    @BindView(R.id.iv_brack)
    ImageView ivBrack;
    @BindView(R.id.img)
    PhotoView photoView;
    @BindView(R.id.iv_play_btn)
    ImageView ivPlayBtn;
    @BindView(R.id.sv_play)
    SurfaceView svPlay;
    private AliVcMediaPlayer mPlayer;
    /**
     * True only after pauseVideo. It tells playVideo to resume the current stream instead of
     * preparing the URL again.
     */
    private boolean mPaused;

    private String imagUrl;
    private String videoUrl;

    public static void toPreviewActivity(Activity activity, String imageUrL, String videoUrl) {
        Intent intent = new Intent(activity, PreviewActivity.class);
        intent.putExtra(IAMG_URL_KEY, imageUrL);
        intent.putExtra(VIDEO_URL_KEY, videoUrl);
        activity.startActivity(intent);
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        initPoto();
        imagUrl = getIntent().getStringExtra(IAMG_URL_KEY);
        videoUrl = getIntent().getStringExtra(VIDEO_URL_KEY);
        setImagUrl(imagUrl);
        if (!TextUtils.isEmpty(videoUrl)) {
            initVideo();
        }
    }

    private void initVideo() {
        svPlay.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // The player is made once, on the first surface creation, because it needs a live
                // surface. Until then mPlayer is null and play taps do nothing.
                if (mPlayer == null) {
                    mPlayer = new AliVcMediaPlayer(PreviewActivity.this, svPlay);
                    // Both listener fields are set up when the activity is constructed, so they
                    // are non-null by the time the surface exists.
                    mPlayer.setFrameInfoListener(infoListener);
                    mPlayer.setCompletedListener(completedListener);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {

            }
        });
        ivPlayBtn.setVisibility(View.VISIBLE);
    }

    private void setImagUrl(String imagUrl) {
        Glide.with(MlApplication.getContext())
                .load(imagUrl)
                .into(photoView);
    }

    private void initPoto() {
        photoView.enable();
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_preview;
    }

    @Override
    public Object newP() {
        return null;
    }

    @OnClick({R.id.iv_brack, R.id.iv_play_btn, R.id.sv_play})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_brack:
                finish();
                break;
            case R.id.iv_play_btn:
                playVideo();
                break;
            case R.id.sv_play:
                // A hidden play button means video is running, so a surface tap pauses. Otherwise
                // the tap plays, the same as the button.
                if (ivPlayBtn.getVisibility() == View.GONE) {
                    pauseVideo();
                } else {
                    playVideo();
                }
                break;
        }
    }

    private void playVideo() {
        if (mPlayer != null) {
            if (mPaused) {
                mPlayer.play();
            } else {
                // Not paused covers both the first play and a replay after completion, since
                // completion leaves mPaused false. In either case the stream is prepared again
                // from videoUrl.
                mPlayer.prepareToPlay(videoUrl);
            }
            mPaused = false;
            ivPlayBtn.setVisibility(View.GONE);
        }
    }

    private void pauseVideo() {
        if (mPlayer != null) {
            mPlayer.pause();
            mPaused = true;
            ivPlayBtn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        if (mPlayer != null) {
            // Stopped and destroyed before super.onDestroy, then nulled so no later call reaches a
            // destroyed player.
            mPlayer.stop();
            mPlayer.destroy();
            mPlayer = null;
        }
        super.onDestroy();
    }

    MediaPlayer.MediaPlayerFrameInfoListener infoListener = new MediaPlayer.MediaPlayerFrameInfoListener() {
        @Override
        public void onFrameInfoListener() {
            // Once a video frame arrives, the preview image is hidden so the surface shows
            // through.
            photoView.setVisibility(View.GONE);
        }
    };
    MediaPlayer.MediaPlayerCompletedListener completedListener = new MediaPlayer.MediaPlayerCompletedListener() {
        @Override
        public void onCompleted() {
            photoView.setVisibility(View.VISIBLE);
            ivPlayBtn.setVisibility(View.VISIBLE);
        }
    };
}
