/*
 * Maps integer keys to ResultCallback4 handlers: 1 to a DeepLinkHandler and 2 to a DefaultHandler,
 * each created once per Registry instance.
 */
package app.ui;

import java.util.HashMap;

public final class Registry {

  public HashMap<Integer, ResultCallback4> factories =
      new HashMap<Integer, ResultCallback4>() {
        {
          put(Integer.valueOf(1), new DeepLinkHandler());
          put(Integer.valueOf(2), new DefaultHandler());
        }
      };
}
