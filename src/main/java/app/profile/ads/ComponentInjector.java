/*
 * Injection entry point for ProfileVideoFragment. HiltFragmentBase casts its generated component
 * to this type and calls inject on the first attach.
 */
package app.profile.ads;

public interface ComponentInjector {
    void inject(ProfileVideoFragment fragment);

}
