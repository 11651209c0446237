/*
 * Stateless Function0 singleton that returns a new ArgbEvaluator on each invoke. BoosterView wraps
 * INSTANCE in a Lazy, so one evaluator is built on first use.
 */
package animationlisteners;

import android.animation.ArgbEvaluator;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ArgbEvaluatorFactory extends Lambda implements Function0 {
    public static final ArgbEvaluatorFactory INSTANCE = new ArgbEvaluatorFactory();

    public ArgbEvaluatorFactory() {
        super(0);
    }

    @Override
    public Object invoke() {
        return new ArgbEvaluator();
    }
}
