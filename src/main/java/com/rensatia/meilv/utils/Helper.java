/*
 * Two static helpers: one reads this app's installed version code from PackageManager, the other
 * turns a total item count into a page count for load-more paging.
 */
package com.rensatia.meilv.utils;

import android.content.Context;
import android.content.pm.PackageManager;

import com.rensatia.meilv.Constant;

public class Helper {

    /**
     * 当前安装的版本号，取不到时为 0
     */
    public static int getVersionCode(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            return 0;
        }
    }

    /**
     * 由总条数算出总页数（每页 Constant.SIZE 条），交给 XRecyclerView.setPage 判断还能否加载更多。
     * 例：25 条得 3 页，0 条得 0 页。
     */
    public static int getLoadMoreMaxPage(int totalElements) {
        // Adding SIZE - 1 before the integer division rounds up, so a partial last page counts as
        // a page while an exact multiple adds none.
        return (totalElements + Constant.SIZE - 1) / Constant.SIZE;
    }
}
