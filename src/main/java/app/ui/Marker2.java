package app.ui;

/** Marks the drag callback of a floating panel (OwnerRef) that PopupAnimator moves. */
public interface Marker2 {}
