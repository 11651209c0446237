/*
 * Marks an annotated classifier; declares no members of its own.
 */
package reflect;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KClassifier;

public interface Property2<T> extends KClassifier, KAnnotatedElement {
}
