package app.bridge;

import albevo.tick.kypolaris.R;

/**
 * View tag keys of the embedded SDK's views: BACK_ENABLED marks a web view whose back key goes
 * back in its own history (BtywImpl.isReady).
 */
public final class ViewTags {
    public static final int BACK_ENABLED = R.id.btyw_back_enabled;
}
