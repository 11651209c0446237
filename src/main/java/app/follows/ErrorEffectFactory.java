/*
 * Each call builds a new FollowsErrorState around the Throwable captured at construction and
 * returns it as a plain Object.
 */
package app.follows;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class ErrorEffectFactory extends Lambda<Object> implements Function0<Object> {
    public final Throwable error;
    public ErrorEffectFactory(Throwable th){ super(0); this.error=th; }
    @Override public Object invoke(){ return new FollowsErrorState(error); }
}
