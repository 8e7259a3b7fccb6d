/*
 * Edits the user's profile (avatar, nickname, sex and a description) by loading it through the
 * presenter and sending it back through the same presenter. initData sets up the title bar, asks
 * the presenter for the current info and wires the listeners. The presenter then fills the form
 * through setIcon, setName, setSex, setKey and setPhone. Tapping the avatar row opens a two-item
 * menu that takes an image from the gallery or from the in-app camera screen. Either way the
 * original file path goes into cameraPath, a compressed copy is made on a worker thread, and
 * setLogoForUri shows it. Saving sends cameraPath if set, else the server logoUrl, and the
 * presenter answers through saveUserInfoSuccess.
 */
package com.rensatia.meilv.ui.activity.personal;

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
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.android.liuzhuang.rcimageview.CircleImageView;
import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rensatia.meilv.R;
import com.rensatia.meilv.application.MlApplication;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.BaseInfoEditPresent;
import com.rensatia.meilv.ui.activity.circle.CameraActivity;
import com.rensatia.meilv.utils.ImageCompressUtil;
import com.rensatia.meilv.utils.KeybordS;
import com.rensatia.meilv.widget.SelectedMenuWidget;
import com.rensatia.meilv.widget.TopView;

import io.reactivex.functions.Consumer;

import java.io.File;

public class BaseInfoEditActivity extends BaseActivity<BaseInfoEditPresent> {

    /**
     * Request code passed to CameraActivity; onActivityResult handles a camera result only when it
     * carries this code.
     */
    private static final int SELECT_PIC = 1111;
    @BindView(R.id.topView)
    TopView topView;
    @BindView(R.id.iv_login_logo)
    CircleImageView ivLoginLogo;
    @BindView(R.id.tv_baseinfo_man)
    TextView tvBaseinfoMan;
    @BindView(R.id.tv_baseinfo_woman)
    TextView tvBaseinfoWoman;
    @BindView(R.id.et_baseinfo_nikename)
    EditText etBaseinfoNikename;
    @BindView(R.id.et_baseinfo_desc)
    EditText etBaseinfoDesc;
    @BindView(R.id.tv_userinfo_save)
    TextView tvSave;
    @BindView(R.id.ll_set_head)
    LinearLayout llSetHead;
    @BindView(R.id.tv_baseinfo_phonenum)
    TextView tvPhoneNum;
    /**
     * Created on the first avatar tap and then reused, so its item listener is attached only once.
     */
    private SelectedMenuWidget selectedMenuWidget;
    /**
     * Menu labels; index 0 (album) and index 1 (camera) match the cases in the menu's click
     * handler.
     */
    private String[] seleteds = {"相  册", "拍  照"};
    public static final int CROP_REQUEST = 2;
    /**
     * Request code that startMediaStore uses when it launches the image picker.
     */
    public static final int ALBUM_REQUEST_CODE = 1;

    public static final int CAMERA_REQUEST_CODE = 3;
    /**
     * Avatar URL last received from the presenter through setIcon; saving uses it only when no
     * local image has been picked.
     */
    private String logoUrl;
    private static final String SAVEUSERINFOSUCCESS = "保存用户信息成功";
    /**
     * Request code for the runtime permission request made from the camera menu item, matched in
     * onRequestPermissionsResult.
     */
    private static final int CAMERA_OK = 8848;

    @Override
    public void initData(Bundle savedInstanceState) {
        initView();
        reqUserInfo();
        // setSex selects a sex by calling callOnClick on the sex views, so it depends on the click
        // listeners attached here.
        initEvent();
    }

    private void initEvent() {
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
            }
        });
        tvBaseinfoMan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Man and woman form an exclusive toggle: the tapped view flips, and the other
                // view takes the tapped view's old state. Example: man selected, woman not;
                // tapping man gives man=false and woman=true. After the first tap exactly one of
                // the two stays selected.
                boolean select = v.isSelected();
                v.setSelected(!select);
                tvBaseinfoWoman.setSelected(select);
            }
        });
        tvBaseinfoWoman.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                boolean select = v.isSelected();
                v.setSelected(!select);
                tvBaseinfoMan.setSelected(select);
            }
        });
        tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveBaseInfo();
            }
        });
    }

    private void initView() {
        topView.setViewVisible(1, false);
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setTitle(getString(R.string.text_info_edit));
        // The description field is hidden, but saveBaseInfo still reads its text, which setKey may
        // have filled.
        etBaseinfoDesc.setVisibility(View.GONE);
    }

    private void reqUserInfo() {
        getP().ReqUserInfo();
    }

    /**
     * 保存用户信息
     */
    private void saveBaseInfo() {
        // Saving is refused until either a picked image path or a server avatar URL exists.
        if (cameraPath == null && logoUrl == null) {
            toastShow("请选择图片");
            return;
        }
        String logo = null;
        // A locally picked image takes priority over the server URL.
        if (cameraPath != null) {
            logo = cameraPath;
        } else if (logoUrl != null) {
            logo = logoUrl;
        }
        String nikeName = etBaseinfoNikename.getText().toString().trim();
        // getSex yields 1 when the man view is selected and 2 otherwise, including when neither is
        // selected.
        int sex = getSex();
        String signature = etBaseinfoDesc.getText().toString().trim();
        getP().saveBaseInfo(logo, nikeName, sex, signature);
    }

    /**
     * 显示选择头像框
     */
    private void showImagSeletedDialog() {
        // The keyboard is closed first so it does not cover the popup menu.
        KeybordS.closeKeybord(etBaseinfoDesc, BaseInfoEditActivity.this);
        if (selectedMenuWidget == null) {
            selectedMenuWidget = new SelectedMenuWidget(this, seleteds);
            selectedMenuWidget.setOnItemListener(new SelectedMenuWidget.OnItemListener() {
                @Override
                public void onClick(int position) {
                    switch (position) {
                        case 0:
                            // Album branch: the gallery opens only after read-storage permission
                            // is granted; a denial returns without any message.
                            new RxPermissions(BaseInfoEditActivity.this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
                                @Override
                                public void accept(Boolean aBoolean) throws Exception {
                                    if (!aBoolean) {
                                        return;
                                    }
                                    RxGalleryFinal.with(context)
                                            .radio()
                                            .image()
                                            .imageLoader(ImageLoaderType.GLIDE)
                                            .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                                                @Override
                                                protected void onEvent(ImageRadioResultEvent baseResultEvent) throws Exception {
                                                    // The original path is stored before compression, so
                                                    // saveBaseInfo sends this path, not the compressed
                                                    // file; the compressed bitmap feeds only the
                                                    // preview.
                                                    cameraPath = baseResultEvent.getResult().getOriginalPath();
                                                    // 图片压缩处理
                                                    new Thread(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            // Compression runs off the main thread, and its
                                                            // callback may fire on that worker thread, so
                                                            // setLogoForUri posts the view update back to the UI
                                                            // thread.
                                                            ImageCompressUtil.compressImage(context, cameraPath, new ImageCompressUtil.ProcessImgCallBack() {
                                                                @Override
                                                                public void compressSuccess(String imgPath) {
                                                                    Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                                                                    setLogoForUri(bitmap);
                                                                }
                                                            }, ivLoginLogo);
                                                        }
                                                    }).start();

                                                }
                                            }).openGallery();
                                }
                            });
                            break;
                        case 1:
                            // Runtime permissions are requested from API 23 on. The answer
                            // arrives in onRequestPermissionsResult under CAMERA_OK.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(new String[]{Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE}, CAMERA_OK);
                            } else {
                                // Below API 23, permissions are granted at install time, so the
                                // camera screen opens directly.
                                CameraActivity.toCameraActivity(BaseInfoEditActivity.this, SELECT_PIC);
                            }
                            break;

                    }
                }
            });
        }
        // The menu is shown anchored to the window's decor view at offset 0,0 each time the avatar
        // row is tapped.
        selectedMenuWidget.show(getWindow().getDecorView(), 0, 0);
    }

    /**
     * Local path of the picked or captured image. It is null until an image is chosen and then
     * stays set, which stops later setIcon calls from replacing the preview.
     */
    String cameraPath;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result with request code SELECT_PIC and result code 101 is taken. Its intent
        // must carry "image_path".
        if (resultCode == 101 && requestCode == SELECT_PIC) {
            cameraPath = data.getStringExtra("image_path");
            // This follows the same compress-then-preview path as the album branch, with
            // cameraPath left pointing at the original image.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    ImageCompressUtil.compressImage(context, cameraPath, new ImageCompressUtil.ProcessImgCallBack() {
                        @Override
                        public void compressSuccess(String imgPath) {
                            Bitmap bitmap = BitmapFactory.decodeFile(imgPath);
                            setLogoForUri(bitmap);
                        }
                    }, ivLoginLogo);
                }
            }).start();
        }

    }

    /**
     * Built once at class load from the external storage root.
     */
    public static String SAVED_IMAGE_DIR_PATH = Environment.getExternalStorageDirectory().getPath() + "/AppName/camera/"; // 拍照路径

    /**
     * Launches the system camera with an output file in the public Pictures directory named
     * <current millis>.jpg, creating the directory if needed. It returns that file's absolute
     * path, or null after a toast when external storage is not mounted. The result goes to ac
     * under requestCode.
     */
    public String startCamera(Activity ac, int requestCode) {
        String filePath = null;
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {//判断sd卡是否挂载
            Intent intent = new Intent();
            intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE); //打开相机的Intent
            File outDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);//获取文件夹路径
            if (!outDir.exists()) {
                outDir.mkdirs();
            }
            File outFile = new File(outDir, System.currentTimeMillis() + ".jpg");//将要保存图片的路径
            Uri fileuri;
            // From API 24 on, file URIs cannot be handed to other apps, so a content URI from the
            // app's FileProvider authority is used instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                fileuri = FileProvider.getUriForFile(BaseInfoEditActivity.this, "com.rensatia.meilv.provider",outFile);
            } else {
                fileuri = Uri.fromFile(outFile);
            }
            intent.putExtra(MediaStore.EXTRA_OUTPUT, fileuri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            ac.startActivityForResult(intent, requestCode);
            filePath = outFile.getAbsolutePath();
        } else {
            toastShow("请确认已经插入SD卡");
        }
        return filePath;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case CAMERA_OK:
                // Only grantResults[0], which is CAMERA by request order, decides whether the
                // camera screen opens.
                if (grantResults.length>0&&grantResults[0]== PackageManager.PERMISSION_GRANTED){
                    CameraActivity.toCameraActivity(BaseInfoEditActivity.this, SELECT_PIC);

                }else{
                    toastShow("缺少相机权限，暂时无法提供扫描功能,请尝试在设置中打开相机权限!");
                }
                break;

        }
    }

    public void startMediaStore() {
        Intent qImageCaptureIntent = new Intent(Intent.ACTION_PICK, null);
        qImageCaptureIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // setAction replaces ACTION_PICK with ACTION_GET_CONTENT while keeping the image MIME type
        // and the media URI as data.
        qImageCaptureIntent.setAction(Intent.ACTION_GET_CONTENT);
        startActivityForResult(qImageCaptureIntent, ALBUM_REQUEST_CODE);

    }

    /**
     * Resolves a URI to a file path. A URI with no scheme or the file scheme returns its path as
     * is. A content URI returns the MediaStore DATA column of the first row. Anything else returns
     * null, as do a null URI, a null or empty cursor and a missing column.
     */
    public String getAbsolutePath(final Context ctx, final Uri this_uri) {
        if (this_uri == null)
            return null;

        String scheme = this_uri.getScheme();
            /* 没有scheme时直接取路径 */
        if (scheme == null)
            return this_uri.getPath();
            /* 如果是普通文件URI */
        if (ContentResolver.SCHEME_FILE.equals(scheme))
            return this_uri.getPath();
            /* 如果是媒体文件URI */
        else if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            // The cursor is closed on every way out of this branch: after reading the path, or at
            // the end when no row or column was found.
            Cursor cursor = ctx.getContentResolver().query(this_uri, new String[]{MediaStore.MediaColumns.DATA}, null, null, null);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    int index = cursor.getColumnIndex(MediaStore.MediaColumns.DATA);
                    if (index > -1) {
                        String path = cursor.getString(index);
                        cursor.close();
                        return path;
                    }
                }
                cursor.close();
            }
        }
        return null;
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_change_userbaseinfo;
    }

    @Override
    public BaseInfoEditPresent newP() {
        return new BaseInfoEditPresent();
    }

    //填写用户头像
    public void setIcon(String imagurl) {
        // The URL is kept even when the preview is not updated, so it remains the fallback for
        // saving.
        logoUrl = imagurl;
        // A locally chosen image has priority, so a later server response does not overwrite its
        // preview.
        if (cameraPath == null) {
            Glide.with(MlApplication.getContext()).load(imagurl).into(ivLoginLogo);
        }
    }

    //填写用户名
    public void setName(String name) {
        etBaseinfoNikename.setText(name);
    }

    //填写用户性别
    public void setSex(int sex) {
        // Any value other than 1 selects woman. Because callOnClick goes through the toggle
        // listener, the result depends on the current state: from neither selected, the clicked
        // view becomes selected, but if man is already selected, setSex(1) switches to woman.
        if (sex == 1) {
            tvBaseinfoMan.callOnClick();
        } else {
            tvBaseinfoWoman.callOnClick();
        }
    }

    //填写个人描述
    public void setKey(String text) {
        etBaseinfoDesc.setText(text);
    }
    // 填写手机号码
    public void setPhone(String phone) {
        tvPhoneNum.setText(phone);
    }

    public static void toBaseInfoEditActivity(FragmentActivity activity) {
        Intent intent = new Intent(activity, BaseInfoEditActivity.class);
        activity.startActivity(intent);
    }

    public int getSex() {
        //1是男性
        return tvBaseinfoMan.isSelected() ? 1 : 2;
    }

    /**
     * Posts to the UI thread so the compression worker thread can call it.
     */
    public void setLogoForUri(final Bitmap bitmap) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ivLoginLogo.setImageBitmap(bitmap);
            }
        });

    }

    /**
     * Called by the presenter after a successful save; it closes the screen.
     */
    public void saveUserInfoSuccess() {
        toastShow(SAVEUSERINFOSUCCESS);
        finish();
    }

    /**
     * The generated view binding attaches this through a debouncing listener.
     */
    @OnClick(R.id.ll_set_head)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_set_head:
                showImagSeletedDialog();
                break;
        }
    }
}
