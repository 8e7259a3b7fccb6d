/*
 * Stand-in for RxGalleryFinal's gallery screen (the library is not served by any registry). A
 * transparent activity with no layout: it opens the system image picker (ACTION_PICK on the
 * images store), turns the returned Uri into a file path (a file Uri gives its path, a content Uri
 * is copied into the cache dir) and hands it to the subscriber of RxGalleryFinal.openGallery() as
 * an ImageRadioResultEvent. A cancelled pick just closes.
 * Manifest: <activity android:name="cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity"
 *           android:theme="@android:style/Theme.Translucent.NoTitleBar" />
 */
package cn.finalteam.rxgalleryfinal.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.webkit.MimeTypeMap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.finalteam.rxgalleryfinal.RxGalleryFinal;
import cn.finalteam.rxgalleryfinal.bean.ImageCropBean;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;

public class MediaActivity extends Activity {
    private static final int REQUEST_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_PICK);
            pick.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(pick, REQUEST_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            String path = toPath(data.getData());
            if (path != null) {
                RxGalleryFinal.deliver(new ImageRadioResultEvent(new ImageCropBean(path)));
            }
        }
        finish();
    }

    private String toPath(Uri uri) {
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(getContentResolver().getType(uri));
        File out = new File(getCacheDir(), "rxgallery_" + System.currentTimeMillis() + "." + (ext == null ? "jpg" : ext));
        try (InputStream in = getContentResolver().openInputStream(uri);
             OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                os.write(buf, 0, n);
            }
            return out.getAbsolutePath();
        } catch (IOException e) {
            Log.e("RxGalleryFinal", "cannot read " + uri, e);
            return null;
        }
    }
}
