/*
 * Hosts one shared cached view inside a fragment. The constructor registers the fragment in
 * ComponentFactory through a soft reference. createContentView builds a full-size root layout
 * holding a full-size container, and attachCachedView moves the view held by
 * ComponentFactory.contextProvider into that container. write runs the same attach when a nested
 * JSON switch is on and the key matches. onResume, onPause and onHiddenChanged pass shown or
 * hidden events for the cached view to the AdCacheHolder slot A callback, and the other lifecycle
 * overrides only log with the page tag.
 */
package app.ui;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.callback2.KeyValueSink;
import app.callback2.ViewCallback;
import app.context.AppState;
import app.context.MainThreadUtils;
import app.crypto.AppUtils;
import app.log.AppLogger;

import java.lang.ref.SoftReference;

import org.json.JSONException;
import org.json.JSONObject;

public class AdFragment extends LazyFragment implements KeyValueSink {

    // 日志标签
    public static final String LOG_TAG = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    /**
     * Null until the first createContentView; after that it is kept and reused each time the
     * fragment view is recreated.
     */
    public RelativeLayout rootLayout;
    /**
     * attachCachedView returns early while this is null, so a cached view cannot be placed before
     * createContentView has run.
     */
    public RelativeLayout adContainer;

    public AdFragment() {
        // 在 ComponentFactory 中以软引用登记当前对象
        ComponentFactory provider = ComponentFactory.getInstance();
        // A soft reference lets the fragment be collected. Each new AdFragment overwrites this
        // slot, so only the latest instance is reachable through settingsProvider.
        provider.settingsProvider = new SoftReference<>(this);
    }

    @Override
    public final void write(String key, String json) {
        // 解析 JSON 中的开关，key 命中时附加缓存的 view
        boolean isMatchApp = false; // 初始化不匹配
        // Walks top-level object, then inner object, then boolean, and any missing level leaves
        // the switch false. Example: json "{}" makes the first optJSONObject return null, so
        // nothing attaches. Malformed json throws JSONException, which is swallowed with the
        // switch still false. optBoolean also yields false when the value is absent or not a
        // boolean.
        try {
            JSONObject jsonObj = new JSONObject(json)
                    .optJSONObject(AppUtils.xorDecrypt(
                            new byte[]{},
                            new byte[]{}
                    )); // 解析 JSON 并查找子对象

            if (jsonObj != null) { // 如果子对象存在
                JSONObject innerObj = jsonObj.optJSONObject(AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )); // 查找内层对象
                if (innerObj != null) { // 如果存在
                    final String flagKey = AppUtils.xorDecrypt(
                            new byte[]{},
                            new byte[]{}
                    );
                    isMatchApp = innerObj.optBoolean(flagKey); // 读取开关
                }
            }
        } catch (JSONException e) {
            // 捕获 JSON 解析异常
        }

        // 判断 key 是否匹配并尝试附加缓存的 view
        if (isMatchApp && key.contains(AppUtils.xorDecrypt(
                new byte[]{},
                new byte[]{}
        ))) {
            // The key is only checked after the switch is true because && short-circuits, so a
            // null key with the switch off does not throw.
            attachCachedView(); // 获取并附加缓存 view
        }
    }

    @Override
    public final View createContentView() { // 构造 fragment 视图

        View existingRoot = rootLayout; // 取出已有根布局
        // Reuse path. A view may have only one parent, so it is detached from the old one first;
        // otherwise adding it to the new container would throw. The parent is assumed to be a
        // ViewGroup.
        if (existingRoot != null) { // 如已存在
            Object parent = existingRoot.getParent(); // 获取父布局
            if (parent != null) { // 若存在父view
                ((ViewGroup) parent).removeView(existingRoot); // 移除自己
            }
            // On this path attachCachedView is not called, so the cached view stays wherever it
            // currently is.
            return existingRoot; // 返回已经存在的布局
        }

        // Built on the application context, not an activity, so the layout does not hold an
        // activity.
        rootLayout = new RelativeLayout(AppState.getApplication()); // 创建根布局
        ViewGroup.LayoutParams rootParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ); // 定义根布局参数

        rootLayout.setLayoutParams(rootParams); // 设置参数


        adContainer = new RelativeLayout(AppState.getApplication()); // 创建容器
        ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT
        ); // 定义参数
        adContainer.setLayoutParams(containerParams); // 设置
        // The container fills the root. The cached view is added to the container, never directly
        // to the root.
        rootLayout.addView(adContainer); // 添加到根

        // Runs only after adContainer exists, so the early return in attachCachedView for a
        // missing container does not apply here.
        attachCachedView(); // 获取并附加缓存 view

        return rootLayout; // 返回根
    }

    public final void attachCachedView() {

        // contextProvider is cast to SoftReference. get returns null once the referent has been
        // cleared, which the check below handles.
        View adView = (View) ((SoftReference) ComponentFactory.getInstance().contextProvider).get(); // 取缓存 view
        if (adView == null || adContainer == null) { // 检查
            return; // 无缓存或容器不存在，退出
        }
        ViewParent parentView = adView.getParent(); // 获取缓存 view 的父布局
        // removeAllViews clears every child of the old parent, not only the cached view, so any
        // siblings it had are dropped too.
        if (parentView != null) { // 若存在父布局
            ((ViewGroup) parentView).removeAllViews(); // 清空父布局中的所有子view
        }
        // The view is only detached here. Placing it is left to the task posted through
        // runOnMainThread, which receives this fragment and the view.
        MainThreadUtils.runOnMainThread(new androidx.window.layout.a_2(this, adView, 23)); // 切换到主线程执行
    }

    @Override
    public final void onLazyInit() {
    }

    @Override
    public final void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        AppLogger.debugWithPrefix(
                LOG_TAG,
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
                        + getPageTag(),
                false
        );
    }

    @Override
    public final void onAttach(@NonNull Context context) {
        super.onAttach(context);
        AppLogger.debugWithPrefix(
                LOG_TAG,
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
                        + getPageTag(),
                false
        );
    }

    @Override
    public final void onInvisible() {
    }

    @Override
    public final void onVisible() {
    }

    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppLogger.debugWithPrefix(
                LOG_TAG,
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
                        + getPageTag(),
                false
        );
    }

    /**
     * Ignores the inflater, container and saved state; the view tree always comes from
     * createContentView, so a recreated view reuses the same rootLayout.
     */
    @Override
    @Nullable
    public final View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        AppLogger.debugWithPrefix(
                LOG_TAG,
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
                        + getPageTag(),
                false
        );
        return createContentView();
    }

    @Override
    public final void onStart() {
        super.onStart();
        // 生命周期日志
        AppLogger.debugWithPrefix(
                // 使用日志前缀
                LOG_TAG,
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
                        + getPageTag(),
                false
        );
    }

    @Override
    public final void onResume() {
        super.onResume();
        // 生命周期日志
        AppLogger.debugWithPrefix(
                // 使用日志前缀
                LOG_TAG,
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
                        + getPageTag(),
                false
        );

        // Logging comes first, so it still happens when either early return below is taken.
        View currentView = (View) ((SoftReference) ComponentFactory.getInstance().contextProvider).get();
        if (currentView == null) {
            return; // 如果没有缓存view，直接返回
        }
        AdCacheHolder holder = AdCacheHolder.getInstance();
        ViewCallback callback = holder.getSlotA();
        if (callback == null) {
            return; // 如果回调不存在，直接返回
        }

        // Resume counts as shown for the cached view, and onPause sends the matching hidden event.
        callback.onViewShown(currentView);
    }

    @Override
    public final void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        View currentView = (View) ((SoftReference) ComponentFactory.getInstance().contextProvider).get();
        if (currentView == null) {
            return; // 如果没有缓存view，直接返回
        }
        AdCacheHolder holder = AdCacheHolder.getInstance();
        ViewCallback callback = holder.getSlotA();
        if (callback == null) {
            return; // 如果回调不存在，直接返回
        }

        // hidden false means the fragment became visible, so it reports shown; true reports
        // hidden. Both need a live cached view and a non-null slot A callback.
        if (!hidden) {
            callback.onViewShown(currentView);
        } else {
            callback.onViewHidden(currentView);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
        // 生命周期日志
        AppLogger.debugWithPrefix(
                // 使用日志前缀
                LOG_TAG,
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
                        + getPageTag(),
                false
        );
        View currentView = (View) ((SoftReference) ComponentFactory.getInstance().contextProvider).get();
        if (currentView == null) {
            return; // 如果没有缓存view，直接返回
        }
        AdCacheHolder holder = AdCacheHolder.getInstance();
        ViewCallback callback = holder.getSlotA();
        if (callback == null) {
            return; // 如果回调不存在，直接返回
        }

        // Mirrors onResume: the same lookups and early returns, but it reports the view as hidden.
        callback.onViewHidden(currentView);
    }

    @Override
    public final void onStop() {
        super.onStop();

        AppLogger.debugWithPrefix(
                LOG_TAG,
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
                        + getPageTag(),
                false
        );
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();

        AppLogger.debugWithPrefix(
                LOG_TAG,
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
                        + getPageTag(),
                false
        );
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        AppLogger.debugWithPrefix(
                LOG_TAG,
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
                        + getPageTag(),
                false
        );
    }

    @Override
    public final void onDestroyOptionsMenu() {
        super.onDestroyOptionsMenu();

    }

    @Override
    public final void onDetach() {
        super.onDetach();

        // 生命周期日志
        AppLogger.debugWithPrefix(
                // 使用日志前缀
                LOG_TAG,
                AppUtils.xorDecrypt(
                        new byte[]{},
                        new byte[]{}
                )
                        + getPageTag(),
                false
        );
    }
}
