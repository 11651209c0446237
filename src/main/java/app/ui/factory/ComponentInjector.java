/*
 * Injection contract that BaseHiltFragment casts its generated component to.
 */
package app.ui.factory;

public interface ComponentInjector {
    void inject(AbstractVideoFluentFragment abstractVideoFluentFragment);
}
