/*
 * Injection target that BaseInviteFragment casts its component to before filling an
 * InviteFragment.
 */
package app.meldetro;

public interface InviteFragmentInjector {
  void inject(InviteFragment fragment);
}
