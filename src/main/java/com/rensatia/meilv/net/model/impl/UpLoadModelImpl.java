/*
 * Uploads an image or video file to an OSS bucket and reports progress and the resulting URL to a
 * listener. Each upload wraps an asynchronous put in a Flowable. The put's progress callback emits
 * the fraction done as a decimal string, success emits the object's URL and failure emits an
 * error. The subscriber tells progress from the URL by whether the string parses as a number. Keys
 * come from a static synchronized millisecond counter, and every started task is kept in a list so
 * cancelUpLoad can reach it.
 */
package com.rensatia.meilv.net.model.impl;

import cn.droidlover.xdroidmvp.log.XLog;
import cn.droidlover.xdroidmvp.net.XApi;

import com.alibaba.sdk.android.oss.ClientConfiguration;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.common.OSSLog;
import com.alibaba.sdk.android.oss.common.auth.OSSCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.alibaba.sdk.android.oss.internal.OSSAsyncTask;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.rensatia.meilv.application.MlApplication;
import com.rensatia.meilv.net.model.UpLoadModel;

import io.reactivex.BackpressureStrategy;
import io.reactivex.Flowable;
import io.reactivex.FlowableEmitter;
import io.reactivex.FlowableOnSubscribe;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.reactivestreams.Subscriber;
import org.reactivestreams.Subscription;

public class UpLoadModelImpl implements UpLoadModel {
    private static UpLoadModel upLoadModel;
    private String bucket = "mlimage";
    private String endpoint;
    private OSS oss;
    /**
     * Every access is synchronized on the list itself, both in keepTask and in cancelUpLoad.
     */
    private List<OSSAsyncTask> taskList;
    /**
     * The last key timestamp handed out. It is static and only touched inside the synchronized
     * nextKeyTime, so image and video keys share one sequence.
     */
    private static long lastKeyTime;

    private UpLoadModelImpl() {
        initAliyunOss();
        taskList = new ArrayList<>();
    }

    private void initAliyunOss() {
        endpoint = System.getProperty("meilv.oss.endpoint", "oss-cn-hangzhou.aliyuncs.com");
        OSSCredentialProvider credentialProvider = new OSSPlainTextAKSKCredentialProvider("YOUR_ACCESS_KEY_ID", "YOUR_ACCESS_KEY_SECRET");
        ClientConfiguration conf = new ClientConfiguration();
        // Timeouts are in milliseconds, so 15 * 1000 means 15 seconds each for connecting and for
        // socket reads.
        conf.setConnectionTimeout(15 * 1000); // 连接超时
        conf.setSocketTimeout(15 * 1000); // socket超时
        conf.setMaxConcurrentRequest(5); // 最大并发请求数
        conf.setMaxErrorRetry(2); // 失败后最大重试次数
        OSSLog.enableLog();
        // The SDK talks HTTPS to a bare host name; the endpoint a setting names (the stand-in) speaks HTTP.
        oss = new OSSClient(MlApplication.getContext(),
                System.getProperty("meilv.oss.endpoint") == null ? endpoint : "http://" + endpoint, credentialProvider);
    }

    /**
     * The first call builds the instance and with it the OSS client; later calls reuse both.
     */
    public static UpLoadModel getInstance() {
        if (upLoadModel == null) {
            upLoadModel = new UpLoadModelImpl();
        }
        return upLoadModel;
    }

    @Override
    public void upLoadImage(final String ImagePtah, final UploadDateListener uploadDateListener) {
        // Subscribing right below starts the upload at once. upLoadFile only starts the async put
        // and returns, and its callbacks push values into the emitter later.
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(final FlowableEmitter<String> e) throws Exception {
                upLoadFile(ImagePtah, e);
            }
        }, BackpressureStrategy.DROP)
                .compose(XApi.<String>getScheduler())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        // With BackpressureStrategy.DROP, values emitted while no demand is
                        // outstanding are discarded. Requesting Integer.MAX_VALUE up front gives
                        // enough demand that progress values and the URL are delivered.
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(String data) {
                        if (uploadDateListener != null) {
                            try {
                                // A string that parses as a number is a progress fraction, so
                                // "0.25" becomes onProgress(25). Anything else, such as the URL,
                                // throws here, lands in the catch and is reported through
                                // onSuccess.
                                Double progressInt = Double.parseDouble(data);
                                uploadDateListener.onProgress((int) (progressInt * 100));
                            } catch (Exception e) {
                                uploadDateListener.onSuccess(data);
                                onComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (uploadDateListener != null) {
                            uploadDateListener.onError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    private void upLoadFile(String ImagePtah, final FlowableEmitter<String> e) {
        // The key is the current time in milliseconds, for example "1234.jpg", moved forward when
        // needed so that no two uploads share a key.
        final String ImageKey = getFileKey();
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, ImageKey, ImagePtah);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Progress is a ratio turned into a string, so 512 of 2048 bytes gives "0.25". A
                // totalSize of 0 yields "NaN" or "Infinity", which still parse as numbers on the
                // subscriber side and are treated as progress.
                String progress = "" + ((double) currentSize / (double) totalSize);
                e.onNext(progress);
            }
        });

        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String ImageUrl = "http://" + bucket + "." + endpoint + "/" + ImageKey;
                e.onNext(ImageUrl);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
// 请求异常。
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    e.onError(clientExcepion);
                }
                if (serviceException != null) {
                    e.onError(serviceException);
                    // 服务异常。
                    XLog.e("ErrorCode", serviceException.getErrorCode());
                    XLog.e("RequestId", serviceException.getRequestId());
                    XLog.e("HostId", serviceException.getHostId());
                    XLog.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
        keepTask(task);
    }

    /**
     * Removes every task that already reports completed before adding the new one, so the list
     * holds only the new task and those not yet finished. The iterator's own remove is used
     * because removing through the list while iterating would throw
     * ConcurrentModificationException.
     */
    private void keepTask(OSSAsyncTask task) {
        synchronized (taskList) {
            for (Iterator<OSSAsyncTask> it = taskList.iterator(); it.hasNext(); ) {
                if (it.next().isCompleted()) {
                    it.remove();
                }
            }
            taskList.add(task);
        }
    }

    /**
     * Returns the current time in milliseconds unless it is not later than the last value handed
     * out, in which case it returns last + 1. For example, two calls within millisecond 1000 give
     * 1000 and then 1001, and a clock set back still yields increasing values.
     */
    private static synchronized long nextKeyTime() {
        long now = System.currentTimeMillis();
        if (now <= lastKeyTime) {
            now = lastKeyTime + 1;
        }
        lastKeyTime = now;
        return now;
    }

    /**
     * Image keys are the counter value plus ".jpg", for example "1001.jpg". getvideoKey uses the
     * same counter with ".mp4".
     */
    private String getFileKey() {
        return nextKeyTime() + ".jpg";
    }

    private String getvideoKey() {
        return nextKeyTime() + ".mp4";
    }

    @Override
    public void upLoadVedio(final String vedioPtch, final UploadDateListener uploadDateListener) {
        Flowable.create(new FlowableOnSubscribe<String>() {
            @Override
            public void subscribe(final FlowableEmitter<String> e) throws Exception {
                upLoadVideoFile(vedioPtch, e);
            }
        }, BackpressureStrategy.DROP)
                .compose(XApi.<String>getScheduler())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Integer.MAX_VALUE);
                    }

                    @Override
                    public void onNext(String data) {
                        if (uploadDateListener != null) {
                            try {
                                Double progressInt = Double.parseDouble(data);
                                uploadDateListener.onProgress((int) (progressInt * 100));
                            } catch (Exception e) {
                                uploadDateListener.onSuccess(data);
                                onComplete();
                            }
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        if (uploadDateListener != null) {
                            uploadDateListener.onError();
                        }
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void upLoadVideoFile(String vedioPtch, final FlowableEmitter<String> e) {
        // Takes a ".mp4" key from the shared counter. Progress strings, the URL format and error
        // handling are the same as in upLoadFile.
        final String ImageKey = getvideoKey();
        // 构造上传请求
        PutObjectRequest put = new PutObjectRequest(bucket, ImageKey, vedioPtch);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                String progress = "" + ((double) currentSize / (double) totalSize);
                e.onNext(progress);
            }
        });

        OSSAsyncTask<PutObjectResult> task = oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                String ImageUrl = "http://" + bucket + "." + endpoint + "/" + ImageKey;
                e.onNext(ImageUrl);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
// 请求异常。
                if (clientExcepion != null) {
                    clientExcepion.printStackTrace();
                    e.onError(clientExcepion);
                }
                if (serviceException != null) {
                    e.onError(serviceException);
                    // 服务异常。
                    XLog.e("ErrorCode", serviceException.getErrorCode());
                    XLog.e("RequestId", serviceException.getRequestId());
                    XLog.e("HostId", serviceException.getHostId());
                    XLog.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
        keepTask(task);
    }

    @Override
    public void cancelUpLoad() {
        // Cancels every kept task, finished or not, without removing any. Completed tasks are
        // pruned later by keepTask, and holding the lock stops keepTask from changing the list
        // during the loop.
        synchronized (taskList) {
            for (int i = 0; i < taskList.size(); i++) {
                taskList.get(i).cancel();
            }
        }
    }
}
