/*
 * Injection entry point that HiltFragment casts its generated component to, to inject
 * LogoutFragment.
 */
package app.profile.logout;

public interface FragmentComponent {
  void inject(LogoutFragment fragment);
}
