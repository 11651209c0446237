/*
 * Holds two public static fields that this class never assigns.
 */
package app.dispatch;

import app.model2.Progress;

/**
 * 单例持有者
 */
public final class SingletonHolder {
    public static SingletonHolder instance;
    public static Progress progress;

}
