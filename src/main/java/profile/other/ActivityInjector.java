/*
 * Declares the single no-argument injection hook that the activity's generated component is cast
 * to.
 */
package profile.other;

public interface ActivityInjector {
    void inject();
}
