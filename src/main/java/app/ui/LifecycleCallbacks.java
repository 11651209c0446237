package app.ui;

import androidx.lifecycle.LifecycleObserver;

/**
 * 组件生命周期回调
 */
public interface LifecycleCallbacks extends LifecycleObserver {

}
