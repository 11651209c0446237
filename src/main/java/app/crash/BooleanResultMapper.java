/*
 * Turns an optional Boolean into a Diagnostics result: true closes the survey through the
 * container's API, and false succeeds at once with Unit.
 */
package app.crash;

import app.flow.ClickHandler;
import app.inject.ApiProvider;
import kotlin.Unit;

public final class BooleanResultMapper extends ClickHandler {
    public final ApiProvider container;

    public BooleanResultMapper(ApiProvider apiProvider) {
        this.container = apiProvider;
    }

    @Override // app.flow.ClickHandler
    public final Diagnostics handle(Object obj) {
        Boolean bool = (Boolean) obj;
        Diagnostics closeSurvey = bool != null ? bool.booleanValue() ? ((PollfishApi) this.container.api).closeSurvey() : new Diagnostics.Success(Unit.INSTANCE) : null;
        // A null input, or a null reply from closeSurvey, becomes Event.Missing.
        return closeSurvey == null ? Diagnostics.Event.Missing.INSTANCE : closeSurvey;
    }
}
