/*
 * Lazily created shared Session that holds a menu JSON string.
 */
package app.ui;

public final class Session {

  public static Session instance = null;

  public String menuJson;

  /**
   * Synchronized, so concurrent first calls all get the same instance.
   */
  public static synchronized Session getInstance() {
    if (instance == null) {
      instance = new Session();
    }
    return instance;
  }

}
