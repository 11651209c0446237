package reflect;

import al.a_2;

public interface Function2<R> extends KCallable<R>, a_2<R> {
    boolean isExternal();
    boolean isInfix();
    boolean isInline();
    boolean isOperator();
    @Override
    boolean isSuspend();
}
