/*
 * Wraps one nested MessageBean under message that describes a room with an id, avatar, nicename
 * and online count. The nested type is RoomMessageBean.MessageBean, not the package's top-level
 * MessageBean, so imports must pick the right one.
 */
package com.rensatia.meilv.net.tools.webSocket;

/**
 * 房间信息，socket type 2.
 */
public class RoomMessageBean {
    /**
     * Holds one object, not a list.
     */
    private MessageBean message;

    public MessageBean getMessage() {
        return message;
    }

    public void setMessage(MessageBean message) {
        this.message = message;
    }

    public static class MessageBean {
        private int id;
        private String avatar;
        private String nicename;
        /**
         * onlineNumber is an int, so an unset count reads as 0.
         */
        private int onlineNumber;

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

        public int getOnlineNumber() {
            return onlineNumber;
        }

        public void setOnlineNumber(int onlineNumber) {
            this.onlineNumber = onlineNumber;
        }
    }
}
