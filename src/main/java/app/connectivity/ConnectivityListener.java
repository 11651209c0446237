package app.connectivity;

/**
 * Callback receiving, on each poll, whether the app is currently in the background.
 */
public interface ConnectivityListener {
   void onStateChanged(boolean inBackground);
}
