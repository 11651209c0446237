/*
 * Interface extending li.b_2 with RegexAnnotationHandler as its type argument. Its Class object is
 * what the handler's helper passes to li.e_2.a.
 */
package regex;

public interface RegexAnnotationListener extends li.b_2<RegexAnnotationHandler> {
}
