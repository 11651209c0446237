package video.home.ui

import androidx.fragment.app.viewModels
import com.albevo.music.modules.video.impl.ui.home.HomeVideoViewModel

/**
 * Full-screen list opened from the home feed (HomeVideoFluentFragment.onSharedElement). Like
 * TopicVideoChildFragment for topics, it uses the view model kept in the parent fragment's store,
 * so it shows the same list at the same position; it must be shown in the parent's fragment
 * manager.
 */
class HomeVideoFullFragment : BaseHiltFragment() {
    override val viewModel: HomeVideoViewModel by viewModels(ownerProducer = { requireParentFragment() })
}
