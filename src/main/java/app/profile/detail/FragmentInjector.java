package app.profile.detail;

/**
 * generatedComponent() is cast to this type to fill ProfileDetailFragment fields.
 */
public interface FragmentInjector {
    void injectFragment(ProfileDetailFragment fragment);
}
