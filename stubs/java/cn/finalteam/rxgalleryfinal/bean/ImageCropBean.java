/*
 * Stand-in for RxGalleryFinal's ImageCropBean (the library is not served by any registry): the
 * picked image, read through its file path.
 */
package cn.finalteam.rxgalleryfinal.bean;

public class ImageCropBean {
    private final String originalPath;

    public ImageCropBean(String originalPath) {
        this.originalPath = originalPath;
    }

    public String getOriginalPath() {
        return originalPath;
    }
}
