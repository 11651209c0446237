/*
 * Shows the profile tab's content in a child container and swaps it when the login state changes.
 * onResume and reportVisibility both feed onReportVisibility. That method uses pageMode to skip a
 * repeat of the current state, and otherwise replaces the child with a ProfileDetailFragment or a
 * LogoutFragment. getProfileComponent finds the detail child and returns its current page.
 * onDestroy resets pageMode so the next report after destruction always rebuilds the child.
 */
package app.profile;

import profiledetail.ProfileDetailFragment;
import androidx.fragment.app.Fragment;

import com.albevo.music.modules.profile.R$id;
import com.albevo.music.modules.profile.R$layout;


import app.di.AppHelper;

import dialog.MviFragment;

import kotlin.jvm.internal.Intrinsics;

import app.profile.logout.LoginReportListener;
import app.profile.logout.LogoutFragment;

import app.persist.PersistentManager;

import settings.AppConfig;

import social.profile.ProfileComponent;
import social.profile.ProfileHolder;

import user.model.AccountModel;

public final class ProfileFragment extends Fragment implements LoginReportListener, ProfileHolder {
    // 1: no page shown yet, 2: shown for a logged-out user, 3: shown for a logged-in user
    public int pageMode = 1;

    public final void onReportVisibility(boolean loggedIn) {
        // Mode 2 with loggedIn false, or mode 3 with loggedIn true, returns without change. Mode 1
        // always goes on to build a child.
        if (this.pageMode == 2 && !loggedIn) {
            return;
        }
        if (this.pageMode == 3 && loggedIn) {
            return;
        }
        this.pageMode = loggedIn ? 3 : 2;
        // Stays "" if there is no account or its uid is null.
        String uid = "";
        MviFragment fragment;
        if (loggedIn) {
            AccountModel accountModel = AppHelper.userInfo;
            if (accountModel != null) {
                String accountUid = accountModel.uid;
                if (accountUid != null) {
                    uid = accountUid;
                }
            }
            ProfileDetailFragment profileDetailFragment = new ProfileDetailFragment();
            profileDetailFragment.setUid(uid);
            fragment = profileDetailFragment;
        } else if (!PersistentManager.InstanceHolder.instance.getPersistent(AppConfig.class).enableAutoClose) {
            fragment = new LogoutFragment();
        } else {
            AccountModel accountModel2 = AppHelper.userInfo;
            if (accountModel2 != null) {
                String accountUid2 = accountModel2.uid;
                if (accountUid2 != null) {
                    uid = accountUid2;
                }
            }
            ProfileDetailFragment profileDetailFragment2 = new ProfileDetailFragment();
            profileDetailFragment2.setUid(uid);
            fragment = profileDetailFragment2;
        }
        // commitAllowingStateLoss does not throw if this runs after the state was saved, whereas
        // commit would.
        getChildFragmentManager().beginTransaction().replace(R$id.fragmentContainer, fragment).commitAllowingStateLoss();
    }

    @Override
    public final ProfileComponent getProfileComponent() {
        // Skipped while detached, since getChildFragmentManager throws when the fragment has no
        // host.
        if (getHost() != null) {
            Iterable<Fragment> fragments = getChildFragmentManager().getFragments();
            Intrinsics.checkNotNullExpressionValue(fragments, "childFragmentManager.fragments");
            Fragment fragment = null;
            // If several children are ProfileDetailFragment, the last one in the list wins.
            for (Fragment child : fragments) {
                if (!(child instanceof ProfileDetailFragment)) {
                    child = null;
                }
                if (child != null) {
                    fragment = child;
                }
            }
            ProfileDetailFragment profileDetailFragment = (ProfileDetailFragment) fragment;
            if (profileDetailFragment != null) {
                return profileDetailFragment.currentPageFragment();
            }
        }
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Forces the next onReportVisibility to replace the child, even if the login state matches
        // the old mode.
        this.pageMode = 1;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Only login state 1 counts as logged in.
        onReportVisibility(AppHelper.getLoginState() == 1);
    }

    public void reportVisibility(boolean loggedIn) {
        onReportVisibility(loggedIn);
    }

    public ProfileFragment() {
        // The Fragment constructor with a layout id inflates that layout as the view, which holds
        // the fragmentContainer the child goes into.
        super(R$layout.music_profile_fragment);
    }
}
