/*
 * Holds one user record with an id, a phone, a token and an int authentication flag, accessed only
 * through getters and setters.
 */
package com.rensatia.meilv.net.bean;

public class registerUserBean extends BaseBean {
    private int id;
    private String phone;
    private String token;
    /**
     * isauthenticate is an int, not a boolean; its values are not defined here, and an unset value
     * reads as 0.
     */
    private int isauthenticate;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public int getIsauthenticate() {
        return isauthenticate;
    }

    public void setIsauthenticate(int isauthenticate) {
        this.isauthenticate = isauthenticate;
    }
}
