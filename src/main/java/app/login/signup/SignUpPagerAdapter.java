/*
 * Supplies the pages of a two-page ViewPager2 sign-up screen. Position 0 gets the phone input
 * fragment and every other position gets SignUpFragment.
 */
package app.login.signup;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.login.phone.SignUpInputPhoneFragment;
import app.signup.SignUpFragment;

public final class SignUpPagerAdapter extends FragmentStateAdapter {

    public FragmentActivity activity;

    public SignUpPagerAdapter(FragmentActivity fragmentActivity) {
        super(fragmentActivity);
        this.activity = fragmentActivity;
    }

    @Override
    public final Fragment createFragment(int position) {
        // Both fragments receive the host activity's launch extras as their arguments. getExtras
        // returns null when the intent has none.
        Bundle extras = this.activity.getIntent().getExtras();
        if (position == 0) {
            SignUpInputPhoneFragment signUpInputPhoneFragment = new SignUpInputPhoneFragment();
            signUpInputPhoneFragment.setArguments(extras);
            return signUpInputPhoneFragment;
        }
        SignUpFragment signUpFragment = new SignUpFragment();
        signUpFragment.setArguments(extras);
        return signUpFragment;
    }

    @Override
    public final int getItemCount() {
        // Must stay in step with createFragment, which treats any position other than 0 as the
        // second page.
        return 2;
    }
}
