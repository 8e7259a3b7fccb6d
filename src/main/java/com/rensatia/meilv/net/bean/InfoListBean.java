/*
 * Holds the message screen's data: a list of system messages and a list of ordinary messages, each
 * with its own nested static element type, plus an unread count for each list. Getters and setters
 * store and return values unchanged. The counts are stored apart from the lists, so nothing here
 * keeps them equal to the number of entries whose isRead is 0.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

/**
 * 消息列表：系统消息和普通（评论）消息，以及各自的未读数。
 */
public class InfoListBean extends BaseBean {

    private List<SystemInfoVOBean> systemInfoVO;
    private List<OrdinaryInfoVOBean> ordinaryInfoVO;
    /**
     * These counts arrive alongside the lists. After marking an entry read locally with setIsRead,
     * lower the matching count as well, so 3 unread becomes 2.
     */
    private int systemNumber;
    private int ordinaryNumber;

    public List<SystemInfoVOBean> getSystemInfoVO() {
        return systemInfoVO;
    }

    public void setSystemInfoVO(List<SystemInfoVOBean> systemInfoVO) {
        this.systemInfoVO = systemInfoVO;
    }

    public List<OrdinaryInfoVOBean> getOrdinaryInfoVO() {
        return ordinaryInfoVO;
    }

    public void setOrdinaryInfoVO(List<OrdinaryInfoVOBean> ordinaryInfoVO) {
        this.ordinaryInfoVO = ordinaryInfoVO;
    }

    public int getSystemNumber() {
        return systemNumber;
    }

    public void setSystemNumber(int systemNumber) {
        this.systemNumber = systemNumber;
    }

    public int getOrdinaryNumber() {
        return ordinaryNumber;
    }

    public void setOrdinaryNumber(int ordinaryNumber) {
        this.ordinaryNumber = ordinaryNumber;
    }

    /**
     * 系统消息，isRead 为 0 表示未读。
     */
    public static class SystemInfoVOBean {
        private int id;
        private String nicename;
        private String avatar;
        private String content;
        /**
         * A never-set entry also reads 0 and so counts as unread.
         */
        private int isRead;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getNicename() {
            return nicename;
        }

        public void setNicename(String nicename) {
            this.nicename = nicename;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }

    /**
     * 普通消息，busType 不为 1 时点开 busID 对应的攻略。
     */
    public static class OrdinaryInfoVOBean {
        private int id;
        /**
         * Any busType other than 1, including the default 0 of an unset entry, leads to opening
         * the guide given by busID.
         */
        private int busType;
        /**
         * busID is spelled with a capital ID, so its accessors are getBusID and setBusID.
         */
        private int busID;
        private String nicename;
        private String avatar;
        private String content;
        private int isRead;

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getBusType() {
            return busType;
        }

        public void setBusType(int busType) {
            this.busType = busType;
        }

        public int getBusID() {
            return busID;
        }

        public void setBusID(int busID) {
            this.busID = busID;
        }

        public String getNicename() {
            return nicename;
        }

        public void setNicename(String nicename) {
            this.nicename = nicename;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public int getIsRead() {
            return isRead;
        }

        public void setIsRead(int isRead) {
            this.isRead = isRead;
        }
    }
}
