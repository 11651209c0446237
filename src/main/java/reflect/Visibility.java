/*
 * The four visibility levels that KCallable.getVisibility can report.
 */
package reflect;

public enum Visibility {
    PUBLIC,
    PROTECTED,
    INTERNAL,
    PRIVATE;

}
