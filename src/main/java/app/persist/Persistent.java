package app.persist;

/**
 * A store that PersistentManager creates by class and hands out: a public no-arg constructor and
 * an initialized(Context) method on its direct superclass (see PersistentRegistry).
 */
public interface Persistent {
}
