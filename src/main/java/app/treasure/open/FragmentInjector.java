/*
 * Contract that HiltBaseFragment casts its generated component to, in order to inject
 * OpenFragment.
 */
package app.treasure.open;

public interface FragmentInjector {
    void inject(OpenFragment openFragment);
}
