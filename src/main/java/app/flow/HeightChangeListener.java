/*
 * Callback that receives a new height whenever an observed height changes.
 */
package app.flow;

public interface HeightChangeListener {

  void onHeightChanged(int height);
}
