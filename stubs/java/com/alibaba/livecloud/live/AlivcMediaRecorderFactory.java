/*
 * Stand-in for the Aliyun live pusher's AlivcMediaRecorderFactory (the SDK is not served): hands
 * out a new state-only AlivcMediaRecorder (see that class).
 */
package com.alibaba.livecloud.live;

public class AlivcMediaRecorderFactory {

    public static AlivcMediaRecorder createMediaRecorder() {
        return new AlivcMediaRecorder();
    }
}
