/*
 * Shrinks an image file in two stages and hands back the path of the result. compressImage first
 * reads only the bounds and asks calculateInSampleSize for a power-of-two sample factor against
 * the view's size, then decodes at that factor. It re-encodes the bitmap as JPEG at falling
 * quality until the bytes fit MAX_SIZE, writes them to a new file and calls compressSuccess. If
 * decoding or writing fails, it returns without calling back at all.
 */
package com.rensatia.meilv.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩：按显示控件的大小采样，再降低 JPEG 质量到 200KB 以内，写入缓存目录后回调新路径。
 * 调用方在子线程里调用，回调也在该线程。
 */
public class ImageCompressUtil {
    private static final int MAX_SIZE = 200 * 1024;
    private static final int DEFAULT_WIDTH = 480;
    private static final int DEFAULT_HEIGHT = 800;

    public interface ProcessImgCallBack {
        void compressSuccess(String imgPath);
    }

    public static void compressImage(Context context, String filePath, ProcessImgCallBack callBack, ImageView imageView) {
        // 控件还没测量时按 480x800 采样
        int reqWidth = imageView != null && imageView.getWidth() > 0 ? imageView.getWidth() : DEFAULT_WIDTH;
        int reqHeight = imageView != null && imageView.getHeight() > 0 ? imageView.getHeight() : DEFAULT_HEIGHT;
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, reqWidth, reqHeight);
        // The first decode only fills outWidth and outHeight. The flag must be cleared before the
        // second call, or no pixels are returned.
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(filePath, options);
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        // Quality steps through 100, 90, … down to 10, so there are at most nine re-encodes. A
        // bitmap still over 200 KB at quality 10 is written as it is.
        while (baos.size() > MAX_SIZE && quality > 10) {
            baos.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, baos);
        }
        bitmap.recycle();
        File dir = context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir();
        File file = new File(dir, "compress_" + System.currentTimeMillis() + ".jpg");
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            baos.writeTo(fos);
            fos.flush();
        } catch (IOException e) {
            e.printStackTrace();
            return;
        } finally {
            if (fos != null) {
                try {
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        callBack.compressSuccess(file.getAbsolutePath());
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        int inSampleSize = 1;
        // Doubles while halving once more still meets both requested sides. For example, a
        // 3000×4000 image aimed at 480×800 passes at 2 (1500×2000) and at 4 (750×1000). It stops
        // at 8 because 375 < 480, and returns 4.
        while (options.outWidth / (inSampleSize * 2) >= reqWidth && options.outHeight / (inSampleSize * 2) >= reqHeight) {
            inSampleSize *= 2;
        }
        return inSampleSize;
    }
}
