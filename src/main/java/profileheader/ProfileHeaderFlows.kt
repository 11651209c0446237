package profileheader

import app.profile.userprofile.AvatarClicksCollector
import app.profile.userprofile.BioClicksCollector
import app.profile.userprofile.FollowOrEditClicksCollector
import app.profile.model2.UserData
import com.albevo.music.modules.profile.ui.widget.userprofile.UserProfileLayout
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.callbackFlow

/** Clicks on the header's avatar, each carrying the profile shown at click time. */
fun UserProfileLayout.avatarClicks(): Flow<UserData> = callbackFlow {
    AvatarClicksCollector(this@avatarClicks).collect(this)
}

/** Clicks on the header's bio. */
fun UserProfileLayout.bioClicks(): Flow<Unit> = callbackFlow {
    BioClicksCollector(this@bioClicks).collect(this)
}

/** Clicks on the follow/edit button, each carrying the profile shown at click time. */
fun UserProfileLayout.followOrEditClicks(): Flow<UserData> = callbackFlow {
    FollowOrEditClicksCollector(this@followOrEditClicks).collect(this)
}
