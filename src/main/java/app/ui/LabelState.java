/*
 * Mutable holder for a label string and an enabled flag, both public fields.
 */
package app.ui;

public final class LabelState {

  public boolean enabled;
  public String label;
}
