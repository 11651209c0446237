package reflect;

import java.util.List;
import java.util.Map;

import reflect.a_2;
import reflect.j_2;

public interface KCallable<R> extends a_2 {
    String getName();
    List<Object> getParameters();
    R call(Object... args);
    R callBy(Map<Object, ? extends Object> args);
    j_2 getReturnType();
    List<Object> getTypeParameters();
    Visibility getVisibility();
    boolean isAbstract();
    boolean isFinal();
    boolean isOpen();
    boolean isSuspend();
}
