package navigation.routes;

import java.util.List;

import app.crypto.z_2;

/**
 * Fixed list of route path strings, kept in the order given.
 */
public final class RoutePaths {
    public static final List<String> paths = z_2.d0(new String[]{"/main", "/home", "/task", "/selfTask", "/profile", "/invite"});
}
