/*
 * State reducer that replaces the launch view state with DataPrepared built from its captured
 * values, ignoring the previous state.
 */
package launch;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;

public final class SetDataPreparedLambda extends Lambda<LaunchViewState> implements Function1<LaunchViewState, LaunchViewState> {

    public final boolean $result;
    /**
     * This is a mutable holder whose element is read only when invoke runs. A value written to it
     * after construction but before the reducer runs is the one that ends up in the state.
     */
    public final Ref.BooleanRef $byRemote;

    @Override
    public final LaunchViewState invoke(LaunchViewState launchViewState) {
        Intrinsics.checkNotNullParameter(launchViewState, "$this$setState");
        LaunchState.DataPrepared dataPrepared = new LaunchState.DataPrepared(this.$result, this.$byRemote.element);
        return new LaunchViewState(dataPrepared);
    }

    public SetDataPreparedLambda(boolean result, Ref.BooleanRef byRemote) {
        super(1);
        this.$result = result;
        this.$byRemote = byRemote;
    }
}
