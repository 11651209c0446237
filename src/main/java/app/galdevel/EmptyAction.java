/*
 * A shared no-argument Kotlin function that does nothing and returns Unit; PullRefreshEvent uses
 * it as its default callback.
 */
package app.galdevel;

import kotlin.Unit;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class EmptyAction extends Lambda implements Function0 {
    public static final EmptyAction INSTANCE = new EmptyAction();

    public EmptyAction() {
        super(0);
    }

    public final Object invoke() {
        return Unit.INSTANCE;
    }
}
