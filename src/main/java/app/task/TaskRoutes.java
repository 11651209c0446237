package app.task;

import mi.UriRouter;
import router.handler.ActivityRouteHandler;

/**
 * The task centre's and the roses' pages by the routes the app opens ("/meldeTro" from the task tab, "/rose/tasks"
 * from the reward sheet, a task's or window's link): the router's path table for these activities, which no file
 * of the tree fills.
 */
public final class TaskRoutes {
    private TaskRoutes() {
    }

    public static void register(UriRouter router) {
        router.register("/meldeTro", new ActivityRouteHandler("com.albevo.music.modules.task.MeldeTroActivity"));
        router.register("/rose/tasks", new ActivityRouteHandler("com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaActivity"));
    }
}
