/*
 * Lazily builds and caches the app's shared networking pieces in static fields. These are one
 * engine made from the cache holder, the disk cache, the HTTP stack and a six-thread pool, plus a
 * ConfigStore wrapped around that engine. Every builder locks HttpClientHolder.class and creates
 * its object only while the field is null, so repeated or concurrent calls reuse one instance. The
 * nested locks are on the same monitor and are reentrant. initialize must run before engine or
 * dispatcher are read, because nothing else assigns them.
 */
package app.ui;

import android.content.Context;

import app.concurrent.ExecutorFactory;
import app.crypto.AppUtils;

import java.io.File;
import java.net.CookieHandler;
import java.net.CookieManager;
import java.net.CookiePolicy;

import org.chromium.net.CronetEngine;

/**
 * 网络客户端持有者
 * 负责网络请求相关组件的初始化和管理，包括 HTTP 客户端、缓存配置等
 */
public final class HttpClientHolder {

    // 文件名和存储标识
    public static final String cacheFileName = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
    public static final String storageTag = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public static ConfigStore dispatcher;

    // 网络相关组件
    public static o5.e_2 engine;
    public static n6.s_2 diskCache;           // 磁盘缓存实例（主）
    public static n6.c_2.b_2 cacheConfig; // 缓存配置
    public static m6.y_2 httpStack;      // HTTP 栈
    public static r4.c_2 cacheHolder;     // 缓存持有者
    public static l6.e_2 networkClient;
    public static n6.s_2 diskCacheBackup;     // 磁盘缓存实例（备用）
    public static File cacheDir;

    /**
     * 初始化网络组件
     * @param ctx 应用上下文
     */
    public static void initialize(Context ctx) {
        synchronized (HttpClientHolder.class) {
            // This check makes initialize run once: later calls, even with another Context, keep
            // the first engine.
            if (engine == null) {
                engine = new o5.e_2(
                        ctx,
                        createCacheHolder(ctx),
                        getDiskCache(ctx),
                        createHttpStack(ctx),
                        ExecutorFactory.newThreadPool(6, "")
                );
                createHttpStack(ctx);

                dispatcher = new ConfigStore(ctx, engine);
            }
        }
    }

    /**
     * 获取 HTTP 栈
     * 优先使用 Cronet，不可用时使用默认实现并设置 Cookie 策略
     * @param ctx 应用上下文
     * @return HTTP 栈实例
     */
    public static synchronized m6.k_2.a_2 createHttpStack(Context ctx) {
        if (httpStack == null) {
            // 尝试创建 Cronet 引擎
            CronetEngine cronetEngine = u4.d_2.a(ctx.getApplicationContext());

            // A null CronetEngine means Cronet is unavailable, and the plain stack below is used
            // instead.
            if (cronetEngine != null) {
                // 使用 Cronet 实现
                httpStack = new u4.c_2.a_2(cronetEngine, ExecutorFactory.newExecutor(""));
            }

            // 降级到默认实现
            if (httpStack == null) {
                // Setting the CookieManager as the CookieHandler default affects every java.net
                // connection in the process. ACCEPT_ORIGINAL_SERVER keeps only cookies whose
                // domain matches the responding host.
                CookieManager cookieManager = new CookieManager();
                cookieManager.setCookiePolicy(CookiePolicy.ACCEPT_ORIGINAL_SERVER);
                CookieHandler.setDefault(cookieManager);

                httpStack = new m6.t_2.a_2();
            }
        }
        return httpStack;
    }

    /**
     * 获取综合缓存配置
     * @param ctx 应用上下文
     * @return 缓存配置
     */
    public static synchronized m6.k_2.a_2 buildCacheConfig(Context ctx) {
        if (cacheConfig == null) {
            // Unlike getDiskCache, this always uses internal files storage, and it gives the
            // backup cache its own r4.c_2 rather than the shared cacheHolder.
            File cacheDir = new File(ctx.getFilesDir(), AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            // 创建磁盘缓存（备用）
            diskCacheBackup = new n6.s_2(
                    cacheDir,
                    new n6.o_2(),
                    new r4.c_2(ctx)
            );

            n6.c_2.b_2 config = new n6.c_2.b_2();
            config.a = diskCacheBackup;
            m6.t_2.a_2 networkFactory = new m6.t_2.a_2();
            networkFactory.e = false;
            networkFactory.c = 8000;
            networkFactory.d = 8000;
            networkFactory.b = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            config.b = new m6.s_2.a_2(ctx, networkFactory);
            // The upstream factory is given the same e, c and d values as the network factory
            // above.
            m6.t_2.a_2 upstreamFactory = new m6.t_2.a_2();
            upstreamFactory.e = false;
            upstreamFactory.c = 8000;
            upstreamFactory.d = 8000;
            upstreamFactory.b = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});
            config.e = upstreamFactory;
            config.f = 2;
            cacheConfig = config;
        }
        return cacheConfig;
    }

    /**
     * 获取磁盘缓存
     * 优先使用外部文件目录，不可用时使用内部文件目录
     * @param ctx 应用上下文
     * @return 磁盘缓存实例
     */
    public static n6.a_2 getDiskCache(Context ctx) {
        synchronized (HttpClientHolder.class) {
            if (diskCache == null) {
                synchronized (HttpClientHolder.class) {
                    if (cacheDir == null) {
                        // Prefers app-specific external storage. getExternalFilesDir returns null
                        // when that storage is unavailable, and then internal files storage is
                        // used. The chosen directory stays in the static cacheDir for later calls.
                        cacheDir = ctx.getExternalFilesDir(null);
                        if (cacheDir == null) {
                            cacheDir = ctx.getFilesDir();
                        }
                    }
                }

                // This local cacheDir shadows the static field, which HttpClientHolder.cacheDir
                // names as the parent directory.
                File cacheDir = new File(HttpClientHolder.cacheDir, cacheFileName);
                diskCache = new n6.s_2(
                        cacheDir,
                        new n6.p_2(),
                        createCacheHolder(ctx)
                );
            }
            return diskCache;
        }
    }

    /**
     * Both the engine and the main disk cache get their r4.c_2 through this method, so they share
     * one instance.
     */
    private static synchronized r4.c_2 createCacheHolder(Context ctx) {
        if (cacheHolder == null) {
            cacheHolder = new r4.c_2(ctx);
        }
        return cacheHolder;
    }
}
