/*
 * Holds a fixed list of six route path strings, kept in the order they are declared.
 */
package navigation.routes;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class RoutePaths {
    public static final List<String> paths = CollectionsKt.listOf(new String[]{"/main", "/home", "/task", "/selfTask", "/profile", "/invite"});
}
