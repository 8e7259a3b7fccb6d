/*
 * Uploads a video or an image file by its path and reports back through UploadDateListener instead
 * of returning a Flowable; cancelUpLoad is the call for stopping an upload.
 */
package com.rensatia.meilv.net.model;

public interface UpLoadModel {
    void upLoadVedio(String filePath, UploadDateListener onResultListener);

    void upLoadImage(String filePath, UploadDateListener onResultListener);

    /**
     * Callback for an upload: progress updates as an int, the URL string on success.
     */
    public interface UploadDateListener {
        void onProgress(int progress);

        void onSuccess(String url);

        /**
         * Takes no argument, so the listener gets no detail about the failure.
         */
        void onError();
    }
    void cancelUpLoad();
}
