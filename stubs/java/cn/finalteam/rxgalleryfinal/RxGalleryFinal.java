/*
 * Stand-in for RxGalleryFinal's RxGalleryFinal builder (the library is not served by any registry).
 * Only the single-image chain the app calls: with(ctx).radio().image().imageLoader(..)
 * .subscribe(disposable).openGallery(). openGallery() starts the stand-in's transparent
 * MediaActivity, which lets the system picker choose one image and hands the result to the
 * subscribed RxBusResultDisposable as an ImageRadioResultEvent.
 */
package cn.finalteam.rxgalleryfinal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import cn.finalteam.rxgalleryfinal.imageloader.ImageLoaderType;
import cn.finalteam.rxgalleryfinal.rxbus.RxBusResultDisposable;
import cn.finalteam.rxgalleryfinal.rxbus.event.ImageRadioResultEvent;
import cn.finalteam.rxgalleryfinal.ui.activity.MediaActivity;

public class RxGalleryFinal {

    /** The subscriber of the gallery that is open now; MediaActivity takes it when a pick returns. */
    private static RxBusResultDisposable<ImageRadioResultEvent> pending;

    private final Context context;
    private boolean radio;
    private boolean image;
    private ImageLoaderType imageLoaderType;
    private RxBusResultDisposable<ImageRadioResultEvent> disposable;

    private RxGalleryFinal(Context context) {
        this.context = context;
    }

    public static RxGalleryFinal with(Context context) {
        return new RxGalleryFinal(context);
    }

    /** Single choice. */
    public RxGalleryFinal radio() {
        radio = true;
        return this;
    }

    /** Images only. */
    public RxGalleryFinal image() {
        image = true;
        return this;
    }

    public RxGalleryFinal imageLoader(ImageLoaderType type) {
        imageLoaderType = type;
        return this;
    }

    public RxGalleryFinal subscribe(RxBusResultDisposable<ImageRadioResultEvent> disposable) {
        this.disposable = disposable;
        return this;
    }

    public void openGallery() {
        synchronized (RxGalleryFinal.class) {
            pending = disposable;
        }
        Intent intent = new Intent(context, MediaActivity.class);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /** Hands the picked image to the subscriber of the last openGallery(), once. */
    public static void deliver(ImageRadioResultEvent event) {
        RxBusResultDisposable<ImageRadioResultEvent> target;
        synchronized (RxGalleryFinal.class) {
            target = pending;
            pending = null;
        }
        if (target != null && !target.isDisposed()) {
            target.onNext(event);
        }
    }
}
