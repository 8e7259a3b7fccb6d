/*
 * Holds a list of users, each a nested MessageBean with an id, avatar and nicename. The nested
 * class shares its simple name with the package's top-level MessageBean but is a different type.
 */
package com.rensatia.meilv.net.tools.webSocket;

import java.util.List;

/**
 * 直播间用户列表，socket type 3.
 */
public class LiveUserLiseBean {
    /**
     * Null when unset rather than empty, so check it before iterating.
     */
    private List<MessageBean> message;

    public List<MessageBean> getMessage() {
        return message;
    }

    public void setMessage(List<MessageBean> message) {
        this.message = message;
    }

    public static class MessageBean {
        private int id;
        private String avatar;
        private String nicename;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNicename() {
            return nicename;
        }

        public void setNicename(String nicename) {
            this.nicename = nicename;
        }
    }
}
