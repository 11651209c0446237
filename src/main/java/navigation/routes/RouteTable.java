package navigation.routes;

import com.albevo.music.foundation.web.WebActivity;
import com.albevo.music.host.HostActivity;
import com.albevo.music.modules.imagepick.pick.ImagePickActivity;
import com.albevo.music.modules.preferences.account.MyAccountActivity;
import com.albevo.music.modules.profile.ui.other.ProfileOtherActivity;
import com.albevo.music.modules.profile.ui.update.bio.UpdateUserBioActivity;
import com.albevo.music.modules.profile.ui.update.name.UpdateUserNameActivity;
import com.albevo.music.modules.publish.pick.VideoPickActivity;
import com.albevo.music.modules.publish.post.VideoPost2Activity;
import com.albevo.music.modules.publish.post.VideoPostPreviewActivity;
import com.albevo.music.modules.publish.preview.VideoPreviewActivity;
import com.albevo.music.modules.publish.task.PublishTaskActivity;
import com.albevo.music.modules.rose.impl.ui.galsaza.GalsaZaActivity;
import com.albevo.music.modules.search.SearchActivity;
import com.albevo.music.modules.task.MeldeTroActivity;
import com.albevo.music.modules.topic.activity.alltopic.AllTopicActivity;
import com.albevo.music.modules.topic.activity.rank.TopicRankActivity;
import com.albevo.music.modules.video.impl.ui.topic.TopicVideoActivity;

import java.util.LinkedHashMap;
import java.util.Map;

import mi.UriRouter;
import router.handler.ActivityRouteHandler;

/**
 * The router's page table: the activity each path that the app opens reaches (the router library builds this table
 * from its page annotations, which the tree does not keep). The host's tab paths (RoutePaths) open the host, which
 * reads the path as its deep link; the "/bt" actions go to ActionRouteHandler; any other path is answered 404.
 */
public final class RouteTable {
    public static final Map<String, Class<?>> pages = new LinkedHashMap<>();

    static {
        for (String path : RoutePaths.paths) {
            pages.put(path, HostActivity.class);
        }
        pages.put("/mainByPublish", HostActivity.class);
        pages.put("/web", WebActivity.class);
        pages.put("/search", SearchActivity.class);
        pages.put("/image/pick", ImagePickActivity.class);
        pages.put("/video/pick", VideoPickActivity.class);
        pages.put("/video/preview", VideoPreviewActivity.class);
        pages.put("/video/post", VideoPost2Activity.class);
        pages.put("/video/post/preview", VideoPostPreviewActivity.class);
        pages.put("/video/post/reward", PublishTaskActivity.class);
        pages.put("/topic/videoList", TopicVideoActivity.class);
        pages.put("/topicAll", AllTopicActivity.class);
        pages.put("/topicDetail", com.albevo.music.modules.topic.activity.feature.AllTopicActivity.class);
        pages.put("/topicRank", TopicRankActivity.class);
        pages.put("/profileDetail", ProfileOtherActivity.class);
        pages.put("/profile/update/name", UpdateUserNameActivity.class);
        pages.put("/profile/update/bio", UpdateUserBioActivity.class);
        pages.put("/preferences/account", MyAccountActivity.class);
        pages.put("/rose/tasks", GalsaZaActivity.class);
        pages.put("/meldeTro", MeldeTroActivity.class);
        // opened only by links the server sends (windows, the profile's tool icons), which name no path in the tree:
        // theirs follow their neighbours' names
        pages.put("/topicCentre", com.albevo.music.modules.topic.TopicCentreActivity.class);
        pages.put("/toolcenter/cleaner", com.albevo.music.modules.toolcenter.impl.ui.cleaner.CleanerActivity.class);
        pages.put("/toolcenter/booster", com.albevo.music.modules.toolcenter.impl.ui.BoosterActivity.class);
    }

    private RouteTable() {
    }

    public static void register(UriRouter router) {
        for (Map.Entry<String, Class<?>> page : pages.entrySet()) {
            router.register(page.getKey(), new ActivityRouteHandler(page.getValue().getName()));
        }
    }
}
