package com.rensatia.meilv.widget;

import android.content.Context;

/**
 * 车位锁升降结果提示框（仿 SweetAlertDialog）：图片、标题、内容，一个确定键和可隐藏的取消键（点取消即关闭）。
 * 确定未设监听时点击即关闭。各 set/show 方法返回自身便于链式调用。
 */
public class LockDialog extends BaseSweetDialog<LockDialog, LockDialog.OnSweetClickListener> {

    public interface OnSweetClickListener extends BaseSweetDialog.ClickListener<LockDialog> {
    }

    public LockDialog(Context context) {
        super(context, true, "确定");
    }

    public LockDialog setCustomImage(int resourceId) {
        return setImage(resourceId, true);
    }
}
