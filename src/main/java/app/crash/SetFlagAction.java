/*
 * Deferred action: when invoked it calls FlagTarget.applyFlags with true and the stored expanded
 * value, then returns Unit for Function0 callers.
 */
package app.crash;

public final class SetFlagAction extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {

    public final FlagTarget target;

    public final boolean expanded;

    public SetFlagAction(FlagTarget target, boolean expanded) {
        super(0);
        this.target = target;
        this.expanded = expanded;
    }

    @Override
    public final Object invoke() {
        FlagTarget.applyFlags(this.target, true, this.expanded);
        return kotlin.Unit.INSTANCE;
    }
}
