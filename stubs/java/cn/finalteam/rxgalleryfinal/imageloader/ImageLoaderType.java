/*
 * Stand-in for RxGalleryFinal's ImageLoaderType (the library is not served by any registry).
 * The stand-in gallery is the system picker, so the loader choice is only recorded.
 */
package cn.finalteam.rxgalleryfinal.imageloader;

public enum ImageLoaderType {
    GLIDE
}
