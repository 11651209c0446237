/*
 * Wires the SDK together in its constructor. It builds the SdkConfiguration, fills static holders
 * in AppUtils, AdTracker, SdkHelper, TransportHolder, ActionScheduler and OverlayHost, and
 * assembles the request, dispatch and reporting pipelines. The lazies wrap factories that read
 * those statics on their first getValue, so each static must be assigned before the first read of
 * the lazy that depends on it. Lazy then caches the result, so repeated getValue calls return one
 * object. The constructor also reports the SDK version with Release or Debug wording, chains a new
 * default uncaught exception handler, and stores the overlay presenter.
 */
package app.crash;

import android.content.Context;

import kotlin.Lazy;
import kotlin.LazyKt;
import app.crypto.OverlayHost;
import app.crypto.TransportHolder;
import app.dispatch.TransportDispatcher;
import app.events.TransportClient;
import app.integrity.AdTracker;
import app.merge.MergedSource;
import app.queue.TransportQueue;
import app.settings.ConfigSource;
import app.task.AppUtils;
import json.JsonBuilder;
import app.ui.SdkHelper;

import java.lang.ref.WeakReference;

public final class SdkInitializer {

    /**
     * Each factory runs when its lazy is first read and at most once if it succeeds; a factory
     * that throws leaves the lazy unset, so the next read runs it again.
     */
    public final Lazy lazyDispatcher = LazyKt.lazy(RendererFactory.instance);
    public final Lazy lazySessionHolder = LazyKt.lazy(SessionFactory.instance);
    public final Lazy lazyConfigLoader = LazyKt.lazy(ContextRefProviderFactory.instance);
    public final Lazy lazyDeviceInfo = LazyKt.lazy(new ContextWeakFactory());
    public final Lazy lazyContextRef = LazyKt.lazy(new ContextRefFactory());
    public final Lazy lazyTransport = LazyKt.lazy(ConfigProviderFactory.instance);
    public OverlayPresenter overlayController;

    public SdkInitializer(ConfigSource configSource, Context context) {
        Lazy lazyFactory = LazyKt.lazy(HandlerFactory.instance);
        Lazy lazyStateProvider = LazyKt.lazy(StateProviderFactory.instance);
        Lazy lazyLogger = LazyKt.lazy(ReporterFactory.instance);
        // flag 2 is ApplicationInfo.FLAG_DEBUGGABLE: release mode when the app is not debuggable
        SdkConfiguration config = cache.AppUtils.buildSdkConfig(configSource, (context.getApplicationInfo().flags & 2) == 0);
        // This must come before the first lazyTransport read, because that factory builds from
        // SdkHelper.sSharedState.
        SdkHelper.sSharedState = config;
        // The lazyDeviceInfo factory reads this next. The context parameter stays strongly
        // referenced through the whole constructor, so this weak reference is not cleared while
        // the factories run.
        AppUtils.activityRef = new WeakReference<>(context);
        EventTransport transport = (EventTransport) this.lazyTransport.getValue();
        DeviceStateHolder deviceState = (DeviceStateHolder) this.lazyDeviceInfo.getValue();
        AppUtils.eventTransport = transport;
        AppUtils.deviceState = deviceState;
        // Returns the same cached transport as above, since lazyTransport evaluates its factory
        // only once.
        TransportHolder.transport = (EventTransport) this.lazyTransport.getValue();
        // This must be set before lazyContextRef is read, because that factory builds its
        // BubbleView from this reference.
        AdTracker.bubbleContextRef = new WeakReference<>(context);
        EventTransport storedTransport = AppUtils.eventTransport;
        TransportClient transportClient = new TransportClient(storedTransport, 4);
        TransportQueue transportQueue = new TransportQueue(storedTransport, 4);
        StateSource stateSource = new StateSource(AppUtils.deviceState);
        BioUiState uiState = (BioUiState) this.lazyContextRef.getValue();
        AppUtils.transportClient = transportClient;
        AppUtils.queueSource = transportQueue;
        AppUtils.stateSource = stateSource;
        AppUtils.uiState = uiState;
        // The lazyConfigLoader factory reads this reference, so it is set before the
        // configProviderValue read below.
        AppUtils.activityContextRef = new WeakReference<>(context);
        ActionScheduler.backend = new SchedulerBackend();
        OverlayController overlayControllerValue = (OverlayController) lazyFactory.getValue();
        ConfigProvider configProviderValue = (ConfigProvider) this.lazyConfigLoader.getValue();
        // StateProviderFactory wraps AppUtils.uiState, which was assigned above.
        ResultSource resultSource = (ResultSource) lazyStateProvider.getValue();
        EventTransport secondaryTransport = (EventTransport) this.lazyTransport.getValue();
        // These five assignments must all happen before lazyLogger is first read for the version
        // message, because ReporterFactory builds its EventReporter from them.
        AppUtils.sdkConfig = config;
        AppUtils.overlayController = overlayControllerValue;
        AppUtils.configProvider = configProviderValue;
        AppUtils.resultSource = resultSource;
        AppUtils.secondaryTransport = secondaryTransport;
        ((Reporter) lazyLogger.getValue())
                .sendTracking(JsonBuilder.builderOf("You are using Pollfish Android SDK v").append(((OverlayController) lazyFactory.getValue()).getSession().sdkVersion).append(" in ")
                .append(config.releaseMode ? "Release" : "Debug").append(" mode.").toString(), null);
        StateSource clientSource = new StateSource(AppUtils.transportClient);
        MergedSource mergedSource = new MergedSource(AppUtils.stateSource, AppUtils.queueSource);
        DelegatingPollfishSource pollfishSource = new DelegatingPollfishSource(AppUtils.uiState);
        ConfigProvider configProvider = (ConfigProvider) this.lazyConfigLoader.getValue();
        OverlayController overlay = (OverlayController) lazyFactory.getValue();
        TransportDispatcher dispatcher = new TransportDispatcher(TransportHolder.transport, 5);
        Reporter reporter = (Reporter) lazyLogger.getValue();
        ActionScheduler scheduler = ActionScheduler.instance;
        // An existing scheduler is reused and keeps the backend it was built with; a new one is
        // created from the backend just assigned only when none exists.
        if (scheduler == null) {
            scheduler = new ActionScheduler(ActionScheduler.backend);
            ActionScheduler.instance = scheduler;
        }
        AdTracker.pollfishSource = pollfishSource;
        AdTracker.configProvider = configProvider;
        AdTracker.overlayController = overlay;
        AdTracker.reporter = reporter;
        ConfigSessionStep sessionStep = new ConfigSessionStep(configProvider, overlay);
        SourceStep sourceStep = new SourceStep(pollfishSource);
        ConfigStep configStep = new ConfigStep(configProvider);
        ControllerStep controllerStep = new ControllerStep(overlay);
        // requestComposite and dispatchComposite each get their own ControllerStep and SourceStep
        // objects, over the same overlay controller, source and config provider.
        CompositeStep requestComposite = new CompositeStep(controllerStep, new SourceStep(pollfishSource), configProvider);
        ValidationStep validationStep = new ValidationStep(configStep, requestComposite, overlay);
        RequestPipeline requestPipeline = new RequestPipeline(clientSource, sessionStep, sourceStep, validationStep);
        SourceRefresh sourceRefresh = new SourceRefresh(mergedSource);
        CompositeStep sourceComposite = new CompositeStep(mergedSource, sourceRefresh, scheduler);
        SourceReader sourceReader = new SourceReader(mergedSource);
        SourceWriter sourceWriter = new SourceWriter(mergedSource);
        PipelineCoordinator coordinator = new PipelineCoordinator(requestPipeline, sourceComposite, sourceReader, sourceWriter, scheduler);
        CompositeStep dispatchComposite = new CompositeStep(new ControllerStep(overlay), new SourceStep(pollfishSource), configProvider);
        DispatchPipeline dispatchPipeline = new DispatchPipeline(dispatcher, dispatchComposite, scheduler);
        ReportingStep reportingStep = new ReportingStep(reporter, scheduler);
        SdkComponents components = new SdkComponents(coordinator, dispatchPipeline, reportingStep);
        ObserverRegistry registry = (ObserverRegistry) this.lazyDispatcher.getValue();
        // These three must be set before getSession, because SessionFactory reads them when
        // lazySessionHolder is first evaluated.
        AppUtils.sdkComponents = components;
        AppUtils.sdkConfigBackup = config;
        AppUtils.observerRegistry = registry;
        // The previous default handler, which may be null, is passed to the new handler, so each
        // further SdkInitializer wraps the chain once more.
        Thread.UncaughtExceptionHandler currentHandler = Thread.getDefaultUncaughtExceptionHandler();
        PanelController handlerSession = getSession();
        Thread.setDefaultUncaughtExceptionHandler(new PollfishExceptionHandler(currentHandler, handlerSession));
        Placement placement = new Placement(config.indicatorPosition, config.indicatorPadding);
        PanelController overlaySession = getSession();
        ObserverRegistry overlayRegistry = (ObserverRegistry) this.lazyDispatcher.getValue();
        // Placement, session and registry are published on OverlayHost before
        // createOverlayPresenter runs, using the same cached session and registry as the rest of
        // this constructor.
        OverlayHost.position = placement;
        OverlayHost.session = overlaySession;
        OverlayHost.observerRegistry = overlayRegistry;
        overlayController = OverlayHost.createOverlayPresenter(context);
    }

    /**
     * Returns the session cached by lazySessionHolder; the first call builds it from whatever
     * AppUtils holds at that moment.
     */
    public final PanelController getSession() {
        return (PanelController) this.lazySessionHolder.getValue();
    }
}
