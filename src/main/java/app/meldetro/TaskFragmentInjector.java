/*
 * Injection target that BaseTaskFragment casts its component to before filling a MeldeTroFragment.
 */
package app.meldetro;

public interface TaskFragmentInjector {
  void inject11(MeldeTroFragment fragment);
}
