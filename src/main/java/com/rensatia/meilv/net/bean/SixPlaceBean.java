/*
 * Holds one parking place entry: an int id, a string code and an int usage flag, with no logic
 * beyond accessors.
 */
package com.rensatia.meilv.net.bean;

/**
 * 扫码车场下的车位：编号 code，isUsing 为 1 表示使用中。
 */
public class SixPlaceBean extends BaseBean {
    private int id;
    private String code;
    /**
     * An unset isUsing reads 0, which is not the in-use value 1.
     */
    private int isUsing;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int getIsUsing() {
        return isUsing;
    }

    public void setIsUsing(int isUsing) {
        this.isUsing = isUsing;
    }
}
