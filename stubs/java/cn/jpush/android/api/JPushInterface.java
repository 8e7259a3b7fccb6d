/*
 * Stand-in for JPush's JPushInterface (JPush is a push service and is not served, and no push
 * server can be had here). init does nothing; setAliasAndTags keeps the alias and tags and
 * answers the callback with code 0 on the main thread. Test hooks: standInAlias() and
 * standInTags() give what was set last.
 */
package cn.jpush.android.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Set;

public class JPushInterface {
    private static String alias;
    private static Set<String> tags;

    public static void init(Context context) {
    }

    public static void setAliasAndTags(Context context, final String alias, final Set<String> tags,
                                       final TagAliasCallback callback) {
        synchronized (JPushInterface.class) {
            JPushInterface.alias = alias;
            JPushInterface.tags = tags;
        }
        if (callback != null) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, alias, tags);
                }
            });
        }
    }

    /** Test hook: the alias set last (null if none). */
    public static synchronized String standInAlias() {
        return alias;
    }

    /** Test hook: the tags set last (null if none or none given). */
    public static synchronized Set<String> standInTags() {
        return tags;
    }
}
