/*
 * Stand-in for the XDroidMvp fork's Glide image loader (the library is not served), on glide 3.7.
 */
package cn.droidlover.xdroidmvp.imageloader;

import android.widget.ImageView;

import com.bumptech.glide.DrawableRequestBuilder;
import com.bumptech.glide.Glide;

public class GlideLoader implements ILoader {
    @Override
    public void loadNet(ImageView target, String url, Options options) {
        DrawableRequestBuilder<String> request = Glide.with(target.getContext()).load(url);
        if (options != null) {
            if (options.loadingResId != 0) {
                request = request.placeholder(options.loadingResId);
            }
            if (options.loadErrorResId != 0) {
                request = request.error(options.loadErrorResId);
            }
            if (options.scaleType == ImageView.ScaleType.CENTER_CROP) {
                request = request.centerCrop();
            } else if (options.scaleType == ImageView.ScaleType.FIT_CENTER) {
                request = request.fitCenter();
            }
        }
        request.into(target);
    }
}
