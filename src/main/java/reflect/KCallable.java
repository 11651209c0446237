/*
 * Gives the reflective view of a callable: name, parameters, return and type parameters,
 * visibility and modifier flags; call passes arguments by position, callBy by map.
 */
package reflect;

import java.util.List;
import java.util.Map;

import kotlin.reflect.KAnnotatedElement;
import kotlin.reflect.KType;

public interface KCallable<R> extends KAnnotatedElement {
    String getName();
    List<Object> getParameters();
    R call(Object... args);
    R callBy(Map<Object, ? extends Object> args);
    KType getReturnType();
    List<Object> getTypeParameters();
    Visibility getVisibility();
    boolean isAbstract();
    boolean isFinal();
    boolean isOpen();
    boolean isSuspend();
}
