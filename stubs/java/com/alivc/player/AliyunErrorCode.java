/*
 * Stand-in for the Aliyun player SDK's error codes (the SDK is not served). Only the codes that
 * LiveRoomActivity compares against are listed; the numbers are this stand-in's own, each distinct.
 */
package com.alivc.player;

public enum AliyunErrorCode {
    ALIVC_ERR_ILLEGALSTATUS(1, "播放器状态错误"),
    ALIVC_ERR_NOTAUTH(2, "没有播放权限"),
    ALIVC_ERROR_LOADING_TIMEOUT(3, "加载超时"),
    ALIVC_ERROR_NO_INPUTFILE(4, "没有播放地址"),
    ALIVC_ERR_NO_VIEW(5, "没有显示视图"),
    ALIVC_ERR_INVALID_INPUTFILE(6, "播放地址无效"),
    ALIVC_ERR_NO_SUPPORT_CODEC(7, "本机没有可用的视频解码器"),
    ALIVC_ERR_NO_NETWORK(8, "网络不可用"),
    ALIVC_ERR_READ_DATA_FAILED(9, "读取数据失败");

    private final int code;
    private final String description;

    AliyunErrorCode(int code, String description) {
        this.code = code;
        this.description = description;
    }

    public int getCode() {
        return code;
    }

    public String getDescription() {
        return description;
    }
}
