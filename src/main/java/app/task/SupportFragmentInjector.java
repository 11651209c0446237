/*
 * Injection entry point for PublishTaskCompleteOldDialogFragment, called from
 * HiltFragmentBase.inject.
 */
package app.task;

public interface SupportFragmentInjector {
  void inject(PublishTaskCompleteOldDialogFragment fragment);
}
