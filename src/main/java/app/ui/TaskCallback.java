/*
 * Click handler that registers the host EarnFragment's offerListener with the EventReporter2
 * singleton, and skips registration when no listener is set.
 */
package app.ui;

import app.base.ClickHandler;

public final class TaskCallback extends ClickHandler {

  public final EarnFragment host;

  public TaskCallback(EarnFragment host) {
    super();
    this.host = host;
  }

  public final void onClick() {
    if (this.host.offerListener != null) {
      EventReporter2.getInstance().register(this.host.offerListener);
    }
  }
}
