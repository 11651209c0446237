/*
 * Shares the setter that makes PullRefreshHeader the default header for every SmartRefreshLayout.
 */
package refresh;

public final class RefreshInitializer {

    public static final DefaultHeaderSetter initializer = DefaultHeaderSetter.INSTANCE;
}
