/*
 * Lets an implementing object hand out its ProfileComponent.
 */
package social.profile;

public interface ProfileHolder {

    ProfileComponent getProfileComponent();
}
