/*
 * Thin wrappers over Glide's request builder. Each one starts from Glide.with(context), loads the
 * URL and sends the result into the given ImageView. They differ only in whether placeholder and
 * error drawables are applied and whether the image is circle-cropped.
 */
package com.rensatia.meilv.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * Glide 加载图片的几种常用方式。占位图/错误图传 0 表示不设。
 */
public class GlideUtils {

    public static void onLoadImage(Context context, String url, int placeholder, int error, ImageView imageView) {
        Glide.with(context).load(url)
                .placeholder(placeholder)
                .error(error)
                .into(imageView);
    }

    /**
     * 圆形头像
     */
    public static void onLoadCircleImage(Context context, String url, int placeholder, int error, ImageView imageView) {
        // A new GlideCircleTransform is made on every call, but its id is just the class name, so
        // every circle load shares the same transformation key.
        Glide.with(context).load(url)
                .placeholder(placeholder)
                .error(error)
                .bitmapTransform(new GlideCircleTransform(context))
                .into(imageView);
    }

    /**
     * 不带占位图
     */
    public static void onLoadImageNotPlace(Context context, String url, ImageView imageView) {
        Glide.with(context).load(url).into(imageView);
    }
}
