/*
 * A shared zero-argument factory that builds a PollfishLogger from a new ConsoleLogger and an
 * EventReporter assembled from values stored in AppUtils.
 */
package app.crash;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import app.task.AppUtils;
import app.ui.SdkHelper;

public final class ReporterFactory extends Lambda implements Function0 {

    public static final ReporterFactory instance = new ReporterFactory();

    public ReporterFactory() {
        super(0);
    }

    @Override
    public final Object invoke() {
        ConsoleLogger helper = new ConsoleLogger();
        // The five AppUtils statics are read when invoke runs. SdkInitializer assigns all of them
        // just before it first reads this factory's lazy, so the EventReporter gets the values
        // built in that constructor.
        SdkConfiguration sdkConfiguration = AppUtils.sdkConfig;
        ConfigProvider configProvider = AppUtils.configProvider;
        OverlayController overlayController = AppUtils.overlayController;
        ResultSource resultSource = AppUtils.resultSource;
        EventTransport eventTransport = AppUtils.secondaryTransport;
        EventReporter eventReporter = new EventReporter(sdkConfiguration, configProvider, overlayController, resultSource, eventTransport);
        return new PollfishLogger(helper, eventReporter);
    }
}
