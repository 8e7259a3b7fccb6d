/*
 * Prepares a live broadcast: it reads the type, live type, task id and admin id from the launching
 * Intent, shows the camera preview through an AlivcMediaRecorder bound to a SurfaceView, and lets
 * the anchor pick a cover image from the album or the camera. The cover path is kept in
 * cameraPath, compressed on a worker thread and shown in ivLivePic. liveBegin hands that path, the
 * task id, live type, title and type to the presenter. createSucess then stamps the admin id on
 * the returned info and closes the screen. The recorder exists only after camera and audio
 * permissions are granted, so onResume, surfaceCreated and onDestroy check it before use.
 */
package com.rensatia.meilv.ui.activity.live;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.text.TextUtils;
import android.util.Log;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.droidlover.xdroidmvp.log.XLog;

import com.alibaba.livecloud.live.AlivcMediaRecorder;
import com.alibaba.livecloud.live.AlivcMediaRecorderFactory;
import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.umeng.socialize.UMShareAPI;
import com.rensatia.meilv.R;
import com.rensatia.meilv.application.MlApplication;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.net.bean.LiveCreateInfoBean;
import com.rensatia.meilv.net.bean.LoginUserBean;
import com.rensatia.meilv.present.CreateLivePresent;
import com.rensatia.meilv.utils.ImageCompressUtil;
import com.rensatia.meilv.utils.PhotoUtils;
import com.rensatia.meilv.utils.ToastUtils;
import com.rensatia.meilv.widget.SelectedMenuWidget;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public class CreateLiveActivity extends BaseActivity<CreateLivePresent> {

    /**
     * Intent extra keys written by toCreateLiveActivity and read by initData; if the two sides
     * stop matching, initData reads the default 0 for that value.
     */
    private static final String ADMINID = "admin";

    private static final String LIVETASKID = "livetaskid";
    private static final String LIVETYPE = "LIVETYPE";
    private static final String TYPE = "TYPE";
    @BindView(R.id.tv_live_changeCameralens)
    TextView tvLivechangeCameralens;
    @BindView(R.id.civ_live_icon)
    CircleImageView civLiveIcon;
    @BindView(R.id.tv_anchor_name)
    TextView tvAnchorName;
    @BindView(R.id.tv_live_type)
    TextView tvLiveType;
    @BindView(R.id.iv_live_brack)
    ImageView ivLiveBrack;
    @BindView(R.id.edt_live_title)
    EditText edtLiveTitle;
    @BindView(R.id.iv_add_live_pic)
    ImageView ivAddLivePic;
    @BindView(R.id.iv_live_Circle)
    ImageView ivLiveCircle;
    @BindView(R.id.tv_circle_tips)
    TextView tvCircleTips;
    @BindView(R.id.iv_live_wecat)
    ImageView ivLiveWecat;
    @BindView(R.id.tv_wecat_tips)
    TextView tvWecatTips;
    @BindView(R.id.iv_live_qq)
    ImageView ivLiveQq;
    @BindView(R.id.tv_qq_tips)
    TextView tvQqTips;
    @BindView(R.id.iv_live_begin)
    ImageView ivLiveBegin;
    @BindView(R.id.fl_create_view)
    FrameLayout flCreateView;
    @BindView(R.id.iv_live_pic)
    ImageView ivLivePic;
    @BindView(R.id.camera_surface)
    SurfaceView surCamera;


    /**
     * Cover image path. startCamera sets it before the capture has finished and the album branch
     * sets it from the picked URI. A failed read or a cancelled capture sets it to null, and
     * liveBegin sends it to the presenter.
     */
    String cameraPath;

    /*******
     * 相机打开权限请求常量
     **********/
    private static final int CAMERA_OK = 8848;
    public static final int ALBUM_REQUEST_CODE = 0x001;
    public static final int CAMERA_REQUEST_CODE = 0x003;
    private SelectedMenuWidget selectedMenuWidget;
    /**
     * The index of each label is the position the item listener receives, so 0 opens the album and
     * 1 the camera; reordering the labels means reordering the switch cases too.
     */
    private String[] seleteds = {"相  册", "拍  照"};
    private String TAG = "CreateLiveActivity";
    /**
     * These defaults of 1 only last until initData, which replaces them with 0 when the Intent
     * lacks the extra.
     */
    private Integer livetype = 1;
    private Integer type = 1;
    private String pushUrl;
    private int livetaskid;

    /**
     * Filled in by surfaceChanged with the latest preview size.
     */
    private int mPreviewWidth = 0;
    private int mPreviewHeight = 0;
    private boolean isRecording = false;
    Surface mPreviewSurface;
    /**
     * Capture parameters passed to every prepare call; the camera switch rewrites "camera-facing"
     * here so later re-prepares in onResume or surfaceCreated keep the chosen camera.
     */
    private Map<String, Object> mConfigure = new HashMap<>();

    private int cameraFrontFacing;

    private LoginUserBean userBean = new LoginUserBean();
    private Integer adminId;

    /**
     * Builds the menu and its listener only on the first call and reuses them afterwards; each
     * call just shows it again over the decor view.
     */
    private void showImagSeletedDialog() {

        if (selectedMenuWidget == null) {
            selectedMenuWidget = new SelectedMenuWidget(this, seleteds);
            selectedMenuWidget.setOnItemListener(new SelectedMenuWidget.OnItemListener() {

                @Override
                public void onClick(int position) {
                    switch (position) {
                        case 0:
                            //相册
                            startMediaStore();
                            break;
                        case 1:
                            // From API 23 the camera is launched only from
                            // onRequestPermissionsResult once the request is answered; older
                            // versions grant at install time, so startCamera runs at once.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                //打开相机
                                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_OK);
                            } else {
                                cameraPath = startCamera(CreateLiveActivity.this, CAMERA_REQUEST_CODE);
                            }
                            break;
                    }
                }
            });
        }
        selectedMenuWidget.show(getWindow().getDecorView(), 0, 0);
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, share results included, is forwarded to UMShareAPI before the cover
        // handling below looks at it.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == ALBUM_REQUEST_CODE) {
                try {
                    // PhotoUtils.getPath turns the picked content URI into a string that is parsed
                    // back into a Uri; a null data Intent or an unreadable URI throws into the
                    // catch, which clears the path and asks for a new pick.
                    Uri uri = Uri.parse(PhotoUtils.getPath(this, data.getData()));
                    // The plain file path is resolved through getAbsolutePath on every version.
                    cameraPath = getAbsolutePath(this, uri);
                    XLog.e("iamgPtach:" + cameraPath);
                } catch (Exception e) {
                    e.printStackTrace();
                    cameraPath = null;
                    toastShow("图片读取失败，请重新选择");
                }
            }
        }

        // The camera branch sets no path here because startCamera stored cameraPath when launching
        // the capture. A cancelled capture clears it; only a successful album or camera result is
        // compressed.
        if (requestCode == CAMERA_REQUEST_CODE && resultCode != RESULT_OK) {
            cameraPath = null;
        }
        // Example: an album result OK that resolved to a path compresses; a result with any other
        // request code skips compression even though cameraPath may still hold an earlier cover.
        boolean newCover = resultCode == RESULT_OK
                && (requestCode == ALBUM_REQUEST_CODE || requestCode == CAMERA_REQUEST_CODE);
        if (newCover && !TextUtils.isEmpty(cameraPath)) {
            // Compression runs off the main thread; the callback decodes the compressed file and
            // routes the bitmap through setBitmapForUri because it may arrive on this worker
            // thread.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ImageCompressUtil.compressImage(context, cameraPath, new ImageCompressUtil.ProcessImgCallBack() {
                        @Override
                        public void compressSuccess(String imgPath) {
                            //压缩成功后调用，返回压缩后的图片路径
                            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                            setBitmapForUri(bitmap);

                        }
                    }, ivLivePic);
                }
            })
                    //开启
                    .start();

        }
    }

    //回调中如果需要修改当前页面，则进行对应的线程调用
    private void setBitmapForUri(Bitmap bitmap) {
        // Posts the view update to the main thread, or runs it immediately when already called
        // there.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                //这里可以进行主线程中修改UI操作，修改头像等。
                ivLivePic.setImageBitmap(bitmap);
            }
        });
    }

    /**
     * Targets a new file named by the current milliseconds plus ".jpg" in the public Pictures
     * directory. It returns that absolute path as soon as the capture starts, before the photo
     * exists, and onActivityResult later compresses the same path. If external storage is not
     * mounted it shows a toast and returns null.
     */
    public String startCamera(Activity m, int requestCode) {
        // 打开相机拍照，返回照片保存路径
        String pathName = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {

            Intent mIntent = new Intent();
            Uri imageUri;
            mIntent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
            File fileBaseRoot = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
            if (!fileBaseRoot.exists())
                fileBaseRoot.mkdirs();

            File file = new File(fileBaseRoot, System.currentTimeMillis() + ".jpg");
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, "com.rensatia.meilv.provider", file);
            } else {
                imageUri = Uri.fromFile(file);
            }
            XLog.d("getAbsolutePath=" + file.getAbsolutePath());
            mIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            mIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            m.startActivityForResult(mIntent, requestCode);
            pathName = file.getAbsolutePath();
        } else {
            toastShow("请确认已经插入SD卡");
        }

        return pathName;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_OK:
                if (grantResults.length > 0
                        && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    // 权限被授予
                    cameraPath = startCamera(CreateLiveActivity.this, CAMERA_REQUEST_CODE);
                } else {
                    // 权限被拒绝
                    toastShow("缺少相机权限，暂时无法提供扫描功能,请尝试在设置中打开相机权限!");
                }
                break;
        }
    }

    public void startMediaStore() {
        Intent albumIntent = new Intent(Intent.ACTION_PICK, null);
        albumIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        albumIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(albumIntent, ALBUM_REQUEST_CODE);
    }

    /**
     * Returns the path of a scheme-less or file URI as is. A content URI is resolved from the DATA
     * column of its first row. Another scheme, an empty cursor or a missing column yields null,
     * and any cursor returned by the query is closed.
     */
    public String getAbsolutePath(Context context, Uri uri) {
        String path = null;
        if (uri != null) {
            String scheme = uri.getScheme();
            if (scheme == null)
                path = uri.getPath();
            else if (ContentResolver.SCHEME_FILE.equals(scheme)) {
                path = uri.getPath();
            } else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
                Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.ImageColumns.DATA}, null, null, null);
                if (null != cursor) {
                    if (cursor.moveToFirst()) {
                        int index = cursor.getColumnIndex(MediaStore.Images.ImageColumns.DATA);
                        if (index > -1) {
                            path = cursor.getString(index);
                        }
                    }
                    cursor.close();
                }
            }
        }
        return path;
    }

    /** 创建直播 成功 */
    public void createSucess(LiveCreateInfoBean liveCreateInfoBean) {
        // The admin id comes from the launching Intent and is copied onto the server result before
        // the addresses are logged and the screen closes.
        liveCreateInfoBean.setAdminId(adminId);
        XLog.e(liveCreateInfoBean.getPushFlowAddr());
        XLog.e(liveCreateInfoBean.getPullFlowAddr());
        finish();

    }

    @OnClick({R.id.tv_live_changeCameralens, R.id.iv_live_Circle, R.id.iv_live_brack, R.id.iv_live_pic, R.id.iv_live_wecat, R.id.iv_live_qq, R.id.iv_live_begin, 2131230985, 2131230898})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // The three share icons behave as one choice. The tapped icon toggles, and each of the
            // other two is first set selected and then toggled, which leaves it unselected with
            // its tip hidden. Example: WeChat on, tap Circle: Circle turns on, WeChat and QQ end
            // off. Tapping the icon already on turns all three off.
            case R.id.iv_live_Circle:
                Circle();
                ivLiveWecat.setSelected(true);
                Wecat();
                ivLiveQq.setSelected(true);
                QQ();
                break;
            case R.id.iv_live_brack:
                finish();
                break;
            case R.id.iv_live_pic:
                addPic();
                break;
            case R.id.iv_live_wecat:
                Wecat();
                ivLiveCircle.setSelected(true);
                Circle();
                ivLiveQq.setSelected(true);
                QQ();
                break;
            case R.id.iv_live_qq:
                QQ();
                ivLiveCircle.setSelected(true);
                Circle();
                ivLiveWecat.setSelected(true);
                Wecat();
                break;
            case R.id.iv_live_begin:
                liveBegin();
                break;
            case R.id.tv_live_changeCameralens:
                // switchCamera returns the new facing; storing it in mConfigure keeps that camera
                // when the recorder is prepared again.
                int currFacing = mMediaRecorder.switchCamera();
                // 1 为前置摄像头，开启镜像
                if (currFacing == 1) {
                    mMediaRecorder.addFlag(1);
                }
                mConfigure.put("camera-facing", currFacing);
                break;
        }
    }

    /**
     * Share choices are read straight from the icons' selected state, which the toggling in
     * onViewClicked maintains.
     */
    public boolean isShareQQ() {
        return ivLiveQq.isSelected();
    }

    public boolean isShareWecat() {
        return ivLiveWecat.isSelected();
    }

    public boolean isShareWecatCircle() {
        return ivLiveCircle.isSelected();
    }

    private void liveBegin() {
        // cameraPath is null here when no cover was chosen or loading it failed.
        getP().createLiveRoom(cameraPath,livetaskid, livetype, edtLiveTitle.getText().toString(),type);
    }



    private void addPic() {
        showImagSeletedDialog();
    }

    private void Circle() {
        // Flips the icon's selection and shows its tip only while selected; INVISIBLE keeps the
        // tip's layout space so the row does not shift.
        boolean isTips = !ivLiveCircle.isSelected();
        ivLiveCircle.setSelected(isTips);
        if (isTips) {
            tvCircleTips.setVisibility(View.VISIBLE);
        } else {
            tvCircleTips.setVisibility(View.INVISIBLE);
        }
    }

    private void Wecat() {
        boolean isTips = !ivLiveWecat.isSelected();
        ivLiveWecat.setSelected(isTips);
        if (isTips) {
            tvWecatTips.setVisibility(View.VISIBLE);
        } else {
            tvWecatTips.setVisibility(View.INVISIBLE);
        }
    }

    private void QQ() {
        boolean isTips = !ivLiveQq.isSelected();
        ivLiveQq.setSelected(isTips);
        if (isTips) {
            tvQqTips.setVisibility(View.VISIBLE);
        } else {
            tvQqTips.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        if (getIntent() != null) {
            // Missing extras read as 0; a livetype other than 1, 2 or 3 leaves the type label as
            // laid out.
            type = getIntent().getIntExtra(TYPE, 0);
            livetype = getIntent().getIntExtra(LIVETYPE, 0);
            livetaskid = getIntent().getIntExtra(LIVETASKID, 0);
            adminId = getIntent().getIntExtra(ADMINID, 0);
            switch (livetype) {
                case 1:
                    tvLiveType.setText("美食");
                    break;
                case 2:
                    tvLiveType.setText("美景");
                    break;
                case 3:
                    tvLiveType.setText("娱乐");
                    break;
            }
        }
        RxPermissions rxPermissions = new RxPermissions(this);
        // The recorder is created and prepared only in the granted branch, so on denial
        // mMediaRecorder stays null and the activity finishes; prepare uses the holder's surface
        // as it is at that moment.
        rxPermissions.request(Manifest.permission.CAMERA, Manifest.permission.RECORD_AUDIO)
                .subscribe(granted -> {
                    if (granted) {
                        surCamera.getHolder().addCallback(cameraSurfaceCallback);
                        // 默认前置摄像头
                        cameraFrontFacing = 1;
                        mPreviewSurface = surCamera.getHolder().getSurface();

                        mMediaRecorder = AlivcMediaRecorderFactory.createMediaRecorder();
                        mMediaRecorder.init(this);
                        //前置摄像头开启镜像
                        mMediaRecorder.addFlag(1);


                        //默认采集器参数argv的配置
                        mConfigure.put("camera-facing", cameraFrontFacing);
                        mConfigure.put("max-zoom-level", 3);
                        mConfigure.put("output-resolution", 4);
                        mMediaRecorder.prepare(mConfigure, mPreviewSurface);
                    } else {
                        this.finish();
                        ToastUtils.showToast(this, "权限问题");
                    }
                });
        // Requested whether or not the permissions were granted.
        getP().reqUserInfo();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Picks up the holder's surface only once it is valid, then asks the presenter for share
        // data every time the screen becomes visible.
        Surface surface = surCamera.getHolder().getSurface();
        if (surface.isValid()) {
            mPreviewSurface = surface;
        }
        getP().createLiveRoomForShare();


    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_live_create;
    }

    @Override
    public CreateLivePresent newP() {
        return new CreateLivePresent();
    }

    /**
     * Extras are written under the same keys initData reads; a null argument makes initData read 0
     * for that value.
     */
    public static void toCreateLiveActivity(Activity activity, Integer livetype,
                                            Integer type, Integer liveTaskId, Integer adminId) {
        Intent intent = new Intent(activity, CreateLiveActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(LIVETYPE, livetype);
        intent.putExtra(LIVETASKID, liveTaskId);
        intent.putExtra(ADMINID, adminId);
        activity.startActivity(intent);
    }


    /** 预览回调 */
    private final SurfaceHolder.Callback cameraSurfaceCallback = new SurfaceHolder.Callback() {
        @Override
        public void surfaceCreated(SurfaceHolder holder) {
            // The first surfaceCreated finds mPreviewSurface already set by initData or onStart,
            // so it does not prepare twice; only after surfaceDestroyed cleared the field is the
            // recorder prepared again on the new surface.
            holder.setKeepScreenOn(true);
            boolean wasDestroyed = mPreviewSurface == null;
            mPreviewSurface = holder.getSurface();
            if (wasDestroyed && mMediaRecorder != null) {
                mMediaRecorder.prepare(mConfigure, mPreviewSurface);
            }
        }

        @Override
        public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            // Records the new size and passes it to the recorder so the preview matches the view's
            // dimensions.
            mPreviewSurface = surCamera.getHolder().getSurface();
            //预览尺寸变化回调，可设置预览尺寸
            mMediaRecorder.setPreviewSize(width, height);
            mPreviewWidth = width;
            mPreviewHeight = height;
        }

        @Override
        public void surfaceDestroyed(SurfaceHolder holder) {
            // Clearing the field tells onResume to skip prepare and tells surfaceCreated to
            // re-prepare when the surface returns.
            mPreviewSurface = null;
            mMediaRecorder.stopRecord();
            mMediaRecorder.reset();
        }
    };
    /** 推流录制器 */
    private AlivcMediaRecorder mMediaRecorder;

    @Override
    protected void onResume() {
        super.onResume();
        // 录制器在获得权限后才创建
        if (mPreviewSurface != null && mMediaRecorder != null) {
            // Re-prepares with the current mConfigure, so a camera switched before pausing stays
            // in use.
            mMediaRecorder.prepare(mConfigure, mPreviewSurface);
            Log.d("AlivcMediaRecorder", " onResume==== isRecording =" + isRecording + "=====");
        }

    }

    @Override
    protected void onPause() {
        // Recording is stopped before the superclass pause runs, and only when the flag is set.
        if (isRecording)
            mMediaRecorder.stopRecord();

        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The recorder is null when permissions were denied, so it is released only if it was
        // created.
        if (mMediaRecorder != null) {
            mMediaRecorder.release();
        }
    }

    public void setUserIcon(String headPic) {
        // Loads through the application context, so the request is not bound to this activity's
        // lifecycle.
        Glide.with(MlApplication.getContext()).load(headPic).into(civLiveIcon);
    }

    public void setUserName(String nickName) {
        tvAnchorName.setText(nickName);
    }
}
