package app.task;

/**
 * Entry point reached by casting the Hilt component. It injects a MeldeTroFragment.
 */
public interface MeldeTroFragment_GeneratedInjector {
  void injectMeldeTroFragment(MeldeTroFragment fragment);
}
