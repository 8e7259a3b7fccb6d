package com.rensatia.meilv.widget;

import android.content.Context;
import android.view.View;

/**
 * 仿 SweetAlertDialog 的提示框：可选图片、标题、内容，一个确定键和可隐藏的取消键。
 * 类型 4 表示自定义图片（setCustomImage），类型 0 为普通提示。
 * 确定/取消未设监听时点击即关闭。各 set/show 方法返回自身便于链式调用。
 */
public class ParkingDialog extends BaseSweetDialog<ParkingDialog, ParkingDialog.OnSweetClickListener> {
    public static final int CUSTOM_IMAGE_TYPE = 4;

    private int mAlertType;

    public interface OnSweetClickListener extends BaseSweetDialog.ClickListener<ParkingDialog> {
    }

    public ParkingDialog(Context context, int alertType) {
        super(context, true, "确定");
        mAlertType = alertType;
    }

    public ParkingDialog showContentText(boolean isShow) {
        mContentTextView.setVisibility(isShow ? View.VISIBLE : View.GONE);
        return this;
    }

    /**
     * 图片只在自定义图片类型（4）下显示
     */
    public ParkingDialog setCustomImage(int resourceId) {
        return setImage(resourceId, mAlertType == CUSTOM_IMAGE_TYPE);
    }

    /**
     * @param colorRes 颜色资源 id
     */
    public ParkingDialog setCancelTextColor(int colorRes) {
        mCancelButton.setTextColor(getContext().getResources().getColor(colorRes));
        return this;
    }
}
