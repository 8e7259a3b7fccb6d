/*
 * Keeps one process-wide stack of open activities behind a lazily created singleton. The stack is
 * static, so every caller shares it, and the activity added last counts as the current one.
 */
package com.rensatia.meilv.application;

import android.app.Activity;

import java.util.Stack;

/**
 * Activity 栈管理：BaseActivity 创建时入栈、销毁时出栈，栈顶即当前界面。
 */
public class AppManager {

    private static Stack<Activity> activityStack = new Stack<>();
    private static AppManager instance;

    private AppManager() {
    }

    /**
     * Synchronized so that concurrent first calls still create only one instance.
     */
    public static synchronized AppManager getAppManager() {
        if (instance == null) {
            instance = new AppManager();
        }
        return instance;
    }

    /**
     * 添加Activity到栈
     */
    public void addActivity(Activity activity) {
        activityStack.add(activity);
    }

    /**
     * 当前Activity（栈中最后压入的），栈空时为 null
     */
    public Activity currentActivity() {
        // Checked first because lastElement() throws NoSuchElementException on an empty stack.
        return activityStack.isEmpty() ? null : activityStack.lastElement();
    }

    /**
     * 结束指定的Activity并移出栈
     */
    public void finishActivity(Activity activity) {
        if (activity != null) {
            activityStack.remove(activity);
            // The isFinishing check avoids calling finish() again on an activity that is already
            // closing.
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
    }

    /**
     * 结束所有Activity
     */
    public void finishAllActivity() {
        // Loops over a toArray snapshot, so a removal from the stack during the loop cannot
        // disturb the iteration; the stack is then cleared in one step.
        for (Activity activity : activityStack.toArray(new Activity[0])) {
            if (!activity.isFinishing()) {
                activity.finish();
            }
        }
        activityStack.clear();
    }

    /**
     * 栈中是否已有该类的Activity
     */
    public boolean isActivityExist(Class<?> cls) {
        for (Activity activity : activityStack.toArray(new Activity[0])) {
            // Exact class match, so an instance of a subclass of cls does not count.
            if (activity.getClass().equals(cls)) {
                return true;
            }
        }
        return false;
    }
}
