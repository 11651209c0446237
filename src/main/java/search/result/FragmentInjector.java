/*
 * Contract for the object that Hilt's generated component is cast to.
 */
package search.result;

public interface FragmentInjector {
    void inject();
}
