/*
 * Creates one asynchronous Handler on the main looper when the object is first used, and exposes
 * it wrapped in MainHandler. createAsyncHandler chooses how to build it by SDK level.
 */
package app.util.threading

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import androidx.annotation.VisibleForTesting
import java.lang.reflect.Constructor

object MainThreadHandler {

    @Volatile
    private var choreographer: Choreographer? = null

    // 主线程 Handler, 创建失败时为 null
    internal val mainHandler: MainHandler?

    init {
        // 主线程 Handler, 创建失败时为 null
        mainHandler = runCatching {
            // runCatching turns any reflection or creation failure into a null mainHandler, so
            // initializing the object does not throw.
            MainHandler(createAsyncHandler(Looper.getMainLooper()))
        }.getOrNull()
    }

    // 通过反射创建异步 Handler
    @VisibleForTesting
    fun createAsyncHandler(looper: Looper): Handler {
        if (Build.VERSION.SDK_INT >= 28) {
            // On API 28 and above, the static Handler.createAsync is called reflectively with the
            // given looper.
            return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java)
                .invoke(null, looper) as Handler
        }
        // Below API 28, the (Looper, Callback, boolean) constructor is looked up; if it is absent,
        // a plain synchronous Handler is returned.
        val constructor: Constructor<Handler> = try {
            Handler::class.java.getDeclaredConstructor(
                Looper::class.java, Handler.Callback::class.java, Boolean::class.javaPrimitiveType
            )
        } catch (ignored: NoSuchMethodException) {
            // 没有异步构造方法时退回普通 Handler
            return Handler(looper)
        }
        // The true argument is the async flag, and the callback is null.
        return constructor.newInstance(looper, null, true)
    }

}
