package app.signin;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.login.signin.SignInFragment;

import app.profile.ads.ProfileVideoFragment;

import login2.LoginFragment;

/**
 * Two-page ViewPager2 adapter: either the tabs of an activity, which receive the
 * activity's intent extras, or the video lists of another user's profile.
 */
public final class ProfilePagerAdapter extends androidx.viewpager2.adapter.FragmentStateAdapter {
    // 0: pages of an activity, 1: pages of a user's profile
    public final int mode;
    // The FragmentActivity in mode 0, the user id in mode 1
    public final Object payload;

    public ProfilePagerAdapter(androidx.fragment.app.Fragment fragment, java.lang.String uid) {
        super(fragment);
        mode = 1;
        payload = uid;
    }

    public ProfilePagerAdapter(androidx.fragment.app.FragmentActivity activity) {
        super(activity);
        mode = 0;
        payload = activity;
    }

    @java.lang.Override()
    public final int getItemCount() {
        // Both modes always show exactly two pages.
        return 2;
    }

    @java.lang.Override()
    public final androidx.fragment.app.Fragment createFragment(int position) {
        switch (mode) {
            case 0: {
                // Both pages receive the activity's intent extras, read when each page is created;
                // with no extras the arguments are null.
                Bundle extras = ((FragmentActivity) payload).getIntent().getExtras();
                Fragment fragment;
                // Position 0 is SignInFragment; any other position gets LoginFragment.
                if (position == 0) {
                    fragment = new SignInFragment();
                    fragment.setArguments(extras);
                } else {
                    fragment = new LoginFragment();
                    fragment.setArguments(extras);
                }
                return fragment;
            }
            // Only the uid constructor sets a mode other than 0, so here payload is always the uid
            // String.
            default: {
                Fragment fragment = new ProfileVideoFragment();
                Bundle bundle = new Bundle();
                // The page position doubles as the video type, so it is 0 or 1.
                bundle.putInt("profile_video_type", position);
                bundle.putString("uid", (String) payload);
                bundle.putBoolean("profile_is_other", true);
                fragment.setArguments(bundle);
                return fragment;
            }
        }
    }
}
