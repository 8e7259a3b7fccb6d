/*
 * Plain data holder for one version record, with a numeric code, a type string, a url and a log
 * text, read and written only through getters and setters.
 */
package com.rensatia.meilv.net.bean;

public class VersionBean extends BaseBean {
    /**
     * code is an int, so an unset value reads as 0.
     */
    private int code;
    private String versionType;
    private String url;
    private String log;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getVersionType() {
        return versionType;
    }

    public void setVersionType(String versionType) {
        this.versionType = versionType;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getLog() {
        return log;
    }

    public void setLog(String log) {
        this.log = log;
    }
}
