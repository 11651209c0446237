/*
 * Use case that forwards a reporter event to the matching Reporter method, chosen by the ordinal
 * of the event's type, and returns success once that call returns.
 */
package app.crash;

import kotlin.Unit;
import app.usecase.UseCase;

public final class SurveyEventHandler extends UseCase {

    public final Reporter controller;

    public SurveyEventHandler(Reporter reporter, BackgroundRunner runner) {
        super(runner, 2);
        this.controller = reporter;
    }

    @Override
    public final Diagnostics handle(Object paramsObj) {
        ReporterParams params = (ReporterParams) paramsObj;
        Diagnostics result;
        // A null params object gives the UNKNOWN event and makes no Reporter call.
        if (params == null) result = Diagnostics.Event.UNKNOWN.value;
        else {
            // Dispatch depends on the declaration order of the type's constants, so reordering
            // them changes which Reporter method runs. Ordinals outside 0 to 4 match no case and
            // still return success.
            switch (params.type.ordinal()) {
                case 1:
                    params.error.getId();
                    controller.clearQueue();
                    break;
                case 0:
                    controller.sendTracking(params.error.getId(), params.error);
                    break;
                case 2:
                    controller.sendRequest(params.error.getId(), params.error);
                    break;
                case 3:
                    controller.sendImpression(params.error.getId(), params.error);
                    break;
                case 4:
                    controller.sendCallback(params.error.getId(), params.error);
                    break;
            }
            result = new Diagnostics.Success<>(Unit.INSTANCE);
        }
        return result;
    }
}
