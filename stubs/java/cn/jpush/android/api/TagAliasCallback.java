/*
 * Stand-in for JPush's TagAliasCallback (JPush is a push service and is not served): the answer
 * to JPushInterface.setAliasAndTags; code 0 means done.
 */
package cn.jpush.android.api;

import java.util.Set;

public interface TagAliasCallback {
    void gotResult(int code, String alias, Set<String> tags);
}
