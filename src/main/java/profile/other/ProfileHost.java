/*
 * Contract for an object that accepts an OtherProfileFragment to bind.
 */
package profile.other;

public interface ProfileHost {
    void bindFragment(OtherProfileFragment fragment);
}
