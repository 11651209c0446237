package app.crash;

/**
 * Marks a view the survey panel shows while its video loads (PollfishBackgroundView).
 */
public interface LoadingComponent {
}
