/*
 * Exercises profile editing and the camera path under Robolectric after a real login through
 * LoginActivity, then checks the test server's user record and its OSS store. loginAndEditProfile
 * signs in and starts BaseInfoEditActivity directly, waiting until the seed profile is loaded. The
 * avatar is set through the popup menu that avatarMenu drives; for the gallery, pickFromGallery
 * writes a PNG and delivers it as the picker's result, so the bytes uploaded on save can be
 * compared with the file. Validation failures are asserted through the latest toast after a short
 * run, with the server left unchanged.
 */
package com.rensatia.meilv.profile;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

import com.google.gson.JsonObject;
import com.rensatia.meilv.Host;
import com.rensatia.meilv.R;
import com.rensatia.meilv.ui.activity.circle.CameraActivity;
import com.rensatia.meilv.ui.activity.login.LoginActivity;
import com.rensatia.meilv.ui.activity.personal.BaseInfoEditActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

/** Edit profile (BaseInfoEditActivity) and take a photo (CameraActivity), after a login. */
@RunWith(RobolectricTestRunner.class)
public class ProfileJobsTest {

    /** Logs in through LoginActivity, then opens the profile editor as SettingFragment's tv_set_mine does. */
    private static BaseInfoEditActivity loginAndEditProfile(Host host, String phone, String password) {
        Activity login = host.start(LoginActivity.class);
        Host.type(login, R.id.et_login_phone, phone);
        Host.type(login, R.id.et_login_password, password);
        Host.click(login, R.id.tv_login);
        // Successful login finishes LoginActivity and leaves nothing on top; that empty stack
        // marks completion.
        host.until(() -> host.top() == null);
        // Starts the editor on its own with an explicit intent, as the settings entry would.
        BaseInfoEditActivity edit = host.start(BaseInfoEditActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), BaseInfoEditActivity.class));
        // The phone label fills only after the profile loads, so matching it means the fields hold
        // the seed data.
        host.until(() -> phone.equals(text(edit, R.id.tv_baseinfo_phonenum)));
        return edit;
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** Taps the avatar and picks that row of the menu that pops up. */
    private static void avatarMenu(BaseInfoEditActivity edit, String row) {
        Host.click(edit, R.id.ll_set_head);
        // Takes the popup most recently shown by the application, which is the menu the avatar tap
        // just opened.
        PopupWindow menu = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(menu.isShowing());
        // The menu rows are found by their exact text, spaces included.
        View item = withText(menu.getContentView(), row);
        assertTrue(row, item != null);
        item.performClick();
        // Choosing a row must dismiss the menu before the next screen opens.
        assertFalse(menu.isShowing());
    }

    /** Picks a picture from the gallery: the system picker answers with a PNG file. */
    private static File pickFromGallery(Host host, BaseInfoEditActivity edit) throws Exception {
        // Writes a real 8×8 red PNG into the editor's cache directory, so the upload carries known
        // bytes that can be compared later.
        File png = new File(edit.getCacheDir(), "avatar.png");
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        avatarMenu(edit, "相  册");
        // The gallery row opens the library's MediaActivity.
        Activity media = host.until(() -> host.top() instanceof MediaActivity);
        Intent pick = new Intent(Intent.ACTION_PICK).setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        // Delivers the result to MediaActivity as if the system image picker returned the file's
        // URI; the gallery passes the picture on to the editor.
        shadowOf(media).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(png)));
        host.until(() -> host.top() == edit);
        return png;
    }

    private static View withText(View v, String text) {
        // Depth-first search that returns the first TextView whose text equals the target exactly,
        // or null when none matches.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = withText(((ViewGroup) v).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void editsNicknameSexAndAvatar() throws Exception {
        Host host = Host.boot();
        BaseInfoEditActivity edit = loginAndEditProfile(host, "13800138001", "123456");
        assertEquals("张伟", text(edit, R.id.et_baseinfo_nikename));
        // The seed profile marks user 1 as male.
        assertTrue(edit.findViewById(R.id.tv_baseinfo_man).isSelected());

        File png = pickFromGallery(host, edit);
        Host.type(edit, R.id.et_baseinfo_nikename, "张伟伟");
        Host.click(edit, R.id.tv_baseinfo_woman);
        Host.click(edit, R.id.tv_userinfo_save);
        // A successful save finishes the editor, leaving nothing on top.
        host.until(() -> host.top() == null);
        assertEquals("保存用户信息成功", ShadowToast.getTextOfLatestToast());

        JsonObject user = host.server.user("13800138001");
        assertEquals("张伟伟", user.get("nicename").getAsString());
        // Tapping the woman option saves sex as 2.
        assertEquals(2, user.get("sex").getAsInt());
        // The signature was not edited and keeps its seed value.
        assertEquals("周末常去王府井", user.get("signature").getAsString());
        List<String> uploaded = host.server.ossKeys();
        assertEquals(1, uploaded.size());
        // The stored key is prefixed with the bucket name; stripping it gives the object key
        // inside "mlimage".
        String key = uploaded.get(0).substring("mlimage/".length());
        assertArrayEquals(Files.readAllBytes(png.toPath()), host.server.ossObject("mlimage", key));
        // the saved URL is the bucket's host name, and it answers the picked bytes
        String avatar = user.get("avatar").getAsString();
        // The avatar URL is built from the bucket's host name, the server's port and the key.
        assertEquals("http://mlimage.oss.test:" + host.server.port() + "/" + key, avatar);
        assertArrayEquals(Files.readAllBytes(png.toPath()), new URL(avatar).openStream().readAllBytes());
    }

    @Test
    public void saveNeedsAPictureAndAShortNickname() throws Exception {
        Host host = Host.boot();
        BaseInfoEditActivity edit = loginAndEditProfile(host, "13800138001", "123456");

        // user 1 has no avatar yet and has picked none
        Host.type(edit, R.id.et_baseinfo_nikename, "张三");
        Host.click(edit, R.id.tv_userinfo_save);
        // Each rejection happens before anything is sent, so 300 ms is enough for its toast.
        host.run(300);
        assertEquals("请选择图片", ShadowToast.getTextOfLatestToast());

        pickFromGallery(host, edit);
        // A nickname of spaces alone counts as empty.
        Host.type(edit, R.id.et_baseinfo_nikename, "   ");
        Host.click(edit, R.id.tv_userinfo_save);
        host.run(300);
        assertEquals("昵称必填", ShadowToast.getTextOfLatestToast());

        // Twelve characters is too long.
        Host.type(edit, R.id.et_baseinfo_nikename, "一二三四五六七八九十一二");
        Host.click(edit, R.id.tv_userinfo_save);
        host.run(300);
        assertEquals("名字不能过长", ShadowToast.getTextOfLatestToast());
        assertEquals(edit, host.top());
        assertEquals("张伟", host.server.user("13800138001").get("nicename").getAsString());
        // None of the rejected saves changed the nickname or uploaded a picture.
        assertTrue(host.server.ossKeys().isEmpty());
    }

    @Test
    public void takingAPhotoWithNoCameraClosesTheCamera() throws Exception {
        Host host = Host.boot();
        BaseInfoEditActivity edit = loginAndEditProfile(host, "13800138001", "123456");
        // host.created runs the block and returns the activity started during it, which here is
        // the camera screen.
        Activity opened = host.created(() -> {
            avatarMenu(edit, "拍  照");
            // the system grants the camera and storage permissions the screen asks for
            ShadowActivity.PermissionsRequest asked = shadowOf(edit).getLastRequestedPermission();
            assertTrue(Arrays.asList(asked.requestedPermissions).contains(android.Manifest.permission.CAMERA));
            // Grants every permission requested, not only the camera one, so the screen goes on to
            // open the camera.
            int[] granted = new int[asked.requestedPermissions.length];
            Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
            edit.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        });

        // the camera screen opens, its device reports no camera, and it closes with result 103
        host.until(() -> host.top() == edit);
        CameraActivity camera = (CameraActivity) opened;
        assertTrue(camera.isFinishing());
        // The camera screen finishes with result code 103 and shows no toast.
        assertEquals(103, shadowOf(camera).getResultCode());
        assertNull(ShadowToast.getTextOfLatestToast());
        // The editor's fields keep their loaded values after the camera closes.
        assertEquals("张伟", text(edit, R.id.et_baseinfo_nikename));
    }
}
