package app.ui;

/**
 * Holds a DelegatingCallbackState for code that needs a Marker3.
 */
public final class ListenerHolder implements Marker3 {
   public final DelegatingCallbackState delegate;

   public ListenerHolder(DelegatingCallbackState delegate) {
      this.delegate = delegate;
   }
}
