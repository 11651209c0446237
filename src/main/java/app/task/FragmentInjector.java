/*
 * Injection entry point for a TaskCompleteDialog, called from HiltAppFragmentBase.inject.
 */
package app.task;

public interface FragmentInjector {
  void inject(TaskCompleteDialog fragment);
}
