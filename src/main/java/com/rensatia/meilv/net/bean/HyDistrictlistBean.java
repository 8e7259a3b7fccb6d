/*
 * Holds one member area's id and name, stored and returned unchanged; id reads 0 and name null
 * until set.
 */
package com.rensatia.meilv.net.bean;

/**
 * 停车场的会员区域。
 */
public class HyDistrictlistBean extends BaseBean {

    private int id;
    private String name;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
