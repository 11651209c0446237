/*
 * Injection entry point that HiltFragmentBase obtains by casting its generated component.
 */
package app.profile.detail;

import profiledetail.ProfileDetailFragment;

public interface FragmentInjector {
    void injectFragment(ProfileDetailFragment fragment);
}
