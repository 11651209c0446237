package app.ui;

/**
 * The scrollable content of a refresh layout (TouchScrollHelper): the role its helpers are
 * passed under; no member is called through this type.
 */
public interface ScrollCallback {}
