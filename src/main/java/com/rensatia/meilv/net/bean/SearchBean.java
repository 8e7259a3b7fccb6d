/*
 * Groups the results of one search into four independent sections: circleInfoDateVOPage,
 * strategyPage, liveBetweenVOPage and adminCouponVOPage. Each section is a page object holding its
 * own content list and a totalElements count, and each uses its own nested row type. Any section
 * can be null independently of the others. The class only stores and returns these objects; it
 * performs no search, filtering or counting itself.
 */
package com.rensatia.meilv.net.bean;

import java.util.List;

public class SearchBean extends BaseBean {
    /**
     * Each section field is null until set. A caller reading getStrategyPage().getContent() must
     * check both levels, since the section and its list can each be null.
     */
    private CircleInfoDateVOPageBean circleInfoDateVOPage;
    private StrategyPageBean strategyPage;
    private LiveBetweenVOPageBean liveBetweenVOPage;
    private AdminCouponVOPageBean adminCouponVOPage;

    public CircleInfoDateVOPageBean getCircleInfoDateVOPage() {
        return circleInfoDateVOPage;
    }

    public void setCircleInfoDateVOPage(CircleInfoDateVOPageBean circleInfoDateVOPage) {
        this.circleInfoDateVOPage = circleInfoDateVOPage;
    }

    public StrategyPageBean getStrategyPage() {
        return strategyPage;
    }

    public void setStrategyPage(StrategyPageBean strategyPage) {
        this.strategyPage = strategyPage;
    }

    public LiveBetweenVOPageBean getLiveBetweenVOPage() {
        return liveBetweenVOPage;
    }

    public void setLiveBetweenVOPage(LiveBetweenVOPageBean liveBetweenVOPage) {
        this.liveBetweenVOPage = liveBetweenVOPage;
    }

    public AdminCouponVOPageBean getAdminCouponVOPage() {
        return adminCouponVOPage;
    }

    public void setAdminCouponVOPage(AdminCouponVOPageBean adminCouponVOPage) {
        this.adminCouponVOPage = adminCouponVOPage;
    }

    /**
     * All four page classes are static nested classes, so they can be created on their own without
     * a SearchBean. None of them extends BaseBean.
     */
    public static class CircleInfoDateVOPageBean {
        /**
         * Inside this class, ContentBean resolves to CircleInfoDateVOPageBean.ContentBean, not to
         * AdminCouponVOPageBean.ContentBean. The two share a simple name but are unrelated types,
         * so outside code must qualify the name or import only one of them.
         */
        private List<ContentBean> content;
        /**
         * totalElements is stored independently of content, so nothing keeps it equal to
         * content.size(). For example, a page can hold 10 rows while totalElements reads 25.
         */
        private int totalElements;

        public List<ContentBean> getContent() {
            return content;
        }

        /**
         * The setter keeps the given list reference without copying it, so later changes to that
         * list show through getContent.
         */
        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public static class ContentBean {
            private int id;
            private String image;
            private String content;
            private String address;
            /**
             * The accessors are getLNumber and setLNumber. JavaBeans introspection derives the
             * property name LNumber from them, while the field is lNumber, so binding by accessor
             * and binding by field yield different names.
             */
            private int lNumber;
            private int discussNumber;
            /**
             * isLikes is an int rather than a boolean, and an unset value reads 0.
             */
            private int isLikes;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getAddress() {
                return address;
            }

            public void setAddress(String address) {
                this.address = address;
            }

            public int getLNumber() {
                return lNumber;
            }

            public void setLNumber(int lNumber) {
                this.lNumber = lNumber;
            }

            public int getDiscussNumber() {
                return discussNumber;
            }

            public void setDiscussNumber(int discussNumber) {
                this.discussNumber = discussNumber;
            }

            public int getIsLikes() {
                return isLikes;
            }

            public void setIsLikes(int isLikes) {
                this.isLikes = isLikes;
            }
        }
    }

    /**
     * Rows here use ContentBeanXX, whose four fields match StrategyListBean.ContentBean. The types
     * are still distinct, so a List<ContentBeanXX> cannot be passed where a
     * List<StrategyListBean.ContentBean> is expected without copying each row.
     */
    public static class StrategyPageBean {
        private List<ContentBeanXX> content;
        private int totalElements;

        public List<ContentBeanXX> getContent() {
            return content;
        }

        public void setContent(List<ContentBeanXX> content) {
            this.content = content;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        public static class ContentBeanXX {
            private int id;
            private String image;
            private String content;
            private String title;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public String getContent() {
                return content;
            }

            public void setContent(String content) {
                this.content = content;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }
        }
    }

    public static class LiveBetweenVOPageBean {
        /**
         * Rows are ContentBeanX, a third distinct row type, so no row class is shared across the
         * four sections.
         */
        private List<ContentBeanX> content;
        private int totalElements;

        public List<ContentBeanX> getContent() {
            return content;
        }

        public void setContent(List<ContentBeanX> content) {
            this.content = content;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        /**
         * Carries user and name text, a cover image, two strings pullFlowAddr and playbackAddr,
         * and four ints. All ints default to 0 and all strings to null when absent.
         */
        public static class ContentBeanX {
            private int id;
            private int userId;
            private String nicename;
            private String avatar;
            private String name;
            private String coverImg;
            private String pullFlowAddr;
            private String playbackAddr;
            /**
             * flag and isHot are ints whose values are not checked or limited anywhere in this
             * class.
             */
            private int flag;
            private int isHot;
            /**
             * onlineNumber and totalNumber are independent ints, and nothing here keeps
             * onlineNumber at or below totalNumber.
             */
            private int onlineNumber;
            private int totalNumber;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getUserId() {
                return userId;
            }

            public void setUserId(int userId) {
                this.userId = userId;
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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getCoverImg() {
                return coverImg;
            }

            public void setCoverImg(String coverImg) {
                this.coverImg = coverImg;
            }

            public String getPullFlowAddr() {
                return pullFlowAddr;
            }

            public void setPullFlowAddr(String pullFlowAddr) {
                this.pullFlowAddr = pullFlowAddr;
            }

            public String getPlaybackAddr() {
                return playbackAddr;
            }

            public void setPlaybackAddr(String playbackAddr) {
                this.playbackAddr = playbackAddr;
            }

            public int getFlag() {
                return flag;
            }

            public void setFlag(int flag) {
                this.flag = flag;
            }

            public int getIsHot() {
                return isHot;
            }

            public void setIsHot(int isHot) {
                this.isHot = isHot;
            }

            public int getOnlineNumber() {
                return onlineNumber;
            }

            public void setOnlineNumber(int onlineNumber) {
                this.onlineNumber = onlineNumber;
            }

            public int getTotalNumber() {
                return totalNumber;
            }

            public void setTotalNumber(int totalNumber) {
                this.totalNumber = totalNumber;
            }
        }
    }

    public static class AdminCouponVOPageBean {
        private List<ContentBean> content;
        private int totalElements;

        public List<ContentBean> getContent() {
            return content;
        }

        public void setContent(List<ContentBean> content) {
            this.content = content;
        }

        public int getTotalElements() {
            return totalElements;
        }

        public void setTotalElements(int totalElements) {
            this.totalElements = totalElements;
        }

        /**
         * Within AdminCouponVOPageBean, ContentBean refers to this class. Besides id, avatar and
         * name, it adds summary, info and a double distance.
         */
        public static class ContentBean {
            private int id;
            private String avatar;
            private String name;
            private String summary;
            private String info;
            /**
             * distance defaults to 0.0, so an unset distance cannot be told apart from a real
             * distance of zero. No unit is recorded in this class.
             */
            private double distance;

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

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getSummary() {
                return summary;
            }

            public void setSummary(String summary) {
                this.summary = summary;
            }

            public String getInfo() {
                return info;
            }

            public void setInfo(String info) {
                this.info = info;
            }

            public double getDistance() {
                return distance;
            }

            public void setDistance(double distance) {
                this.distance = distance;
            }
        }
    }
}
