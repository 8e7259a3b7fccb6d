/*
 * Lets the user write a post with a title, body, one picked picture or camera result, and an
 * address, then hands all of it on through getP() when publish is tapped. initData binds the
 * views, wires the title bar and the picture tap, hides the video label and calls reqAddress
 * through getP(). A tap on the picture opens a two-item menu: the gallery path asks for storage
 * read permission first, and the camera path starts CameraActivity and comes back through
 * onActivityResult. Both paths end in setMedia, which keeps imagePath and videoPath as one matched
 * pair that publish later reads along with address.
 */
package com.rensatia.meilv.ui.activity.circle;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

import com.bumptech.glide.Glide;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.rensatia.meilv.R;
import com.rensatia.meilv.base.BaseActivity;
import com.rensatia.meilv.present.PostPreviewPresent;
import com.rensatia.meilv.utils.KeybordS;
import com.rensatia.meilv.widget.SelectedMenuWidget;
import com.rensatia.meilv.widget.TopView;

import io.reactivex.functions.Consumer;

/**
 * 发布动态: 标题, 内容, 一张图片或一段视频(相册选图, 或拍照/录像), 当前位置.
 * 本地图片/视频先由 PostPreviewPresent 传到 OSS, 再提交动态.
 */
public class PostPreviewActivity extends BaseActivity<PostPreviewPresent> {

    TopView topView;
    EditText edtPostTitle;
    EditText edtPostContent;
    ImageView ivPostPic;
    TextView tvPostVideo;
    TextView tvPostAddress;

    /**
     * Both stay null until a pick arrives; publish passes them on as they are, so a post without
     * media sends null for each.
     */
    private String imagePath;//图片(拍视频时为视频首帧)
    private String videoPath;//视频
    /**
     * Starts empty rather than null, so publishing before setAddaress is called sends an empty
     * address.
     */
    private String address = "";
    private SelectedMenuWidget selectedMenuWidget;
    /**
     * Menu order matters: index 0 opens the gallery and index 1 the camera in the listener's
     * switch.
     */
    private String[] seleteds = {"相  册", "拍  照"};

    /**
     * Starts the screen with no extras; everything the post needs is gathered on the screen
     * itself.
     */
    public static void toPostPreviewActivity(Activity activity) {
        activity.startActivity(new Intent(activity, PostPreviewActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_post_preview;
    }

    @Override
    public PostPreviewPresent newP() {
        return new PostPreviewPresent();
    }

    @Override
    public void initData(Bundle savedInstanceState) {
        topView = findViewById(R.id.topView);
        edtPostTitle = findViewById(R.id.edt_post_title);
        edtPostContent = findViewById(R.id.edt_post_content);
        ivPostPic = findViewById(R.id.iv_post_pic);
        tvPostVideo = findViewById(R.id.tv_post_video);
        tvPostAddress = findViewById(R.id.tv_post_address);

        topView.setTitle("发布动态");
        topView.setLeftIcon(R.mipmap.chevron_left);
        topView.setRightText("发布");
        topView.setViewVisible(4, true);
        topView.setOnTopViewClickListener(new TopView.TopViewClickListener() {
            @Override
            public void leftClick() {
                finish();
            }

            @Override
            public void rightClick() {
                publish();
            }
        });
        ivPostPic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showImagSeletedDialog();
            }
        });
        // Stays hidden until setMedia receives a non-empty video path.
        tvPostVideo.setVisibility(View.GONE);
        getP().reqAddress();
    }

    private void publish() {
        // Closes the keyboard before sending; the text is read as it stands, with no empty check
        // here, and the argument order is address, content, image, title, video.
        KeybordS.closeKeybord(edtPostContent, this);
        getP().circleInfo(address, edtPostContent.getText().toString(), imagePath,
                edtPostTitle.getText().toString(), videoPath);
    }

    private void showImagSeletedDialog() {
        KeybordS.closeKeybord(edtPostContent, this);
        // The menu and its listener are built on first use and reused on later taps.
        if (selectedMenuWidget == null) {
            selectedMenuWidget = new SelectedMenuWidget(this, seleteds);
            selectedMenuWidget.setOnItemListener(new SelectedMenuWidget.OnItemListener() {
                @Override
                public void onClick(int position) {
                    switch (position) {
                        case 0:
                            openGallery();
                            break;
                        case 1:
                            // 拍照或录像, 结果在 onActivityResult
                            CameraActivity.toCameraActivity(PostPreviewActivity.this);
                            break;
                    }
                }
            });
        }
        selectedMenuWidget.show(getWindow().getDecorView(), 0, 0);
    }

    private void openGallery() {
        // Permission is requested on every gallery tap; a denial shows a toast and returns without
        // opening the gallery.
        new RxPermissions(this).request(Manifest.permission.READ_EXTERNAL_STORAGE).subscribe(new Consumer<Boolean>() {
            @Override
            public void accept(Boolean granted) throws Exception {
                if (!granted) {
                    toastShow("用户开启权限后才能使用");
                    return;
                }
                // radio() allows one choice and image() limits the picker to images, so a gallery
                // result never carries a video.
                RxGalleryFinal.with(context)
                        .radio()
                        .image()
                        .imageLoader(ImageLoaderType.GLIDE)
                        .subscribe(new RxBusResultDisposable<ImageRadioResultEvent>() {
                            @Override
                            protected void onEvent(ImageRadioResultEvent event) throws Exception {
                                // Passing null for the video drops any video kept from an earlier
                                // camera result.
                                setMedia(event.getResult().getOriginalPath(), null);
                            }
                        }).openGallery();
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a result whose request and result codes are both 101 and which carries an Intent is
        // used; anything else leaves the current media unchanged.
        if (requestCode == 101 && resultCode == 101 && data != null) {
            setMedia(data.getStringExtra(CameraActivity.IMAGE_PATH), data.getStringExtra(CameraActivity.VEDIO_PATH));
        }
    }

    /**
     * 选中的图片(和视频), 只保留一组
     */
    private void setMedia(String image, String video) {
        // Both fields are overwritten together, so only one pick is kept: a camera video followed
        // by a gallery image leaves videoPath null and hides the video label.
        imagePath = image;
        videoPath = video;
        Glide.with(this).load(image).into(ivPostPic);
        // TextUtils.isEmpty treats null and an empty string alike, so either one hides the label.
        tvPostVideo.setVisibility(TextUtils.isEmpty(video) ? View.GONE : View.VISIBLE);
    }

    public void setAddaress(String address) {
        // Stores the address for publish as well as showing it.
        this.address = address;
        tvPostAddress.setText(address);
    }

    /**
     * 发布成功
     */
    public void previewSuccess() {
        // The toast is shown before finish closes the screen.
        toastShow("发布成功");
        finish();
    }
}
