package com.rensatia.meilv.widget;

import android.content.Context;

/**
 * 访客订单提示框（仿 SweetAlertDialog）：标题显示车牌、内容显示手机号，确定键把订单分享给访客，
 * 取消键可隐藏。alertType 沿用 SweetAlert 的类型号，这里不带图片。
 * 确定/取消未设监听时点击即关闭。各 set/show 方法返回自身便于链式调用。
 */
public class VisitorDialog extends BaseSweetDialog<VisitorDialog, VisitorDialog.OnSweetClickListener> {

    public interface OnSweetClickListener extends BaseSweetDialog.ClickListener<VisitorDialog> {
    }

    public VisitorDialog(Context context, int alertType) {
        super(context, false, "分享");
    }
}
