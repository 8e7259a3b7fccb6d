package com.rensatia.meilv.net.model;

import com.rensatia.meilv.net.bean.BaseBean;
import com.rensatia.meilv.net.bean.CircleInfoBean;
import com.rensatia.meilv.net.bean.CircleInfoDetailBean;
import com.rensatia.meilv.net.bean.FindCircleInfosBean;
import com.rensatia.meilv.net.bean.IndexCircleInfoListBean;
import com.rensatia.meilv.net.bean.MyCircleInfoListBean;

import io.reactivex.Flowable;

/**
 * The three INDEXCIRCLEINFOLIST constants are the values that indexCircleInfoList's type filter
 * accepts. Paging and coordinates here are boxed types, so the compiler allows null.
 */
public interface CircleModel {
    /**
     * 获取首页圈子列表类型
     */
    public static final int INDEXCIRCLEINFOLIST_HOT = 1; // 热门

    public static final int INDEXCIRCLEINFOLIST_NEARBY = 2;  // 附近

    public static final int INDEXCIRCLEINFOLIST_FOLLW = 3; // 关注

    /**
     * 获取首页圈子列表接口
     * @param longitude 当前坐标的经度
     * @param latitude  当前坐标的纬度
     * @param type      获取类型的筛选（1：热门  2：附近  3：关注）
     * @param pageNum   页数
     * @param pageSize  行数
     * @return
     */
    Flowable<IndexCircleInfoListBean> indexCircleInfoList(Double longitude, Double latitude, Integer type, Integer pageNum, Integer pageSize);

    /**
     * 圈子详情
     * @param circleId  圈子id
     * @return
     */
    Flowable<CircleInfoDetailBean> circleInfoDetail(Integer circleId);

    /**
     * 我的圈子列表
     * @param pageNum  圈子页数
     * @param pageSize 圈子行数
     * @return
     */
    Flowable<MyCircleInfoListBean> myCircleInfoList(Integer pageNum, Integer pageSize);

    /**
     * 发布动态
     *
     * @param title     标题
     * @param content   内容
     * @param images    图片集合
     * @param topic     话题
     * @param tag       标签
     * @param longitude 当前坐标的经度
     * @param latitude  当前坐标的纬度
     * @return
     */
    Flowable<CircleInfoBean> circleInfo(String title, String content, String images, String topic, String tag, Double longitude, Double latitude);

    /**
     * 他人发布的圈子列表
     * @param userId    用户id
     * @param pageNum   圈子页数
     * @param pageSize  圈子行数
     * @return
     */
    Flowable<MyCircleInfoListBean> OtherCircleInfoList(Integer userId, Integer pageNum, Integer pageSize);

    /**
     * 删除动态接口
     * @param circleId 删除Id
     * @return
     */
    Flowable<BaseBean> DeleteCircle(Integer circleId);

    /**
     * 知音圈子列表
     * @param pageNum   圈子页数
     * @param pageSize  圈子行数
     * @return
     */
    Flowable<FindCircleInfosBean> findCircleInfos(Integer pageNum, Integer pageSize);
}
