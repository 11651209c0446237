/*
 * Defines a fixed set of named analytics events and the single way they are sent. Each nested
 * subclass only picks an event name and exposes one shared INSTANCE. Callers invoke report on that
 * instance, which builds a small parameter map and passes it with the name to
 * AdManager.trackEvent. No state changes after construction, so the shared instances can be
 * reported from any caller, any number of times.
 */
package app.braribex.bridge;

import app.ads.AdManager;

import java.util.LinkedHashMap;

/**
 * Base of every event; subclasses differ only in the name they pass to the constructor.
 */
public abstract class PageEvent {
    /**
     * Name handed to AdManager.trackEvent as the event identifier, fixed per subclass.
     */
    public final String eventName;
    /**
     * Sent as the page_title parameter; the constructor sets it to "app" for every subclass, so
     * all events share it.
     */
    public final String sourceTag;

    /**
     * Subclasses have no other way to set sourceTag, so only the event name varies between them.
     */
    public PageEvent(String eventName) {
        this.eventName = eventName;
        this.sourceTag = "app";
    }

    /**
     * Passing null leaves remarks out of the map entirely instead of sending a null value. For
     * example, InitSdkStartEvent.INSTANCE.report(null) sends "cpInitSdkStart" with
     * {page_title=app}, while report("timeout") sends {page_title=app, remarks=timeout}.
     */
    public final void report(String remarks) {
        // A LinkedHashMap keeps insertion order, so page_title always comes before remarks in the
        // map handed to the tracker.
        LinkedHashMap map = new LinkedHashMap<>();
        map.put("page_title", this.sourceTag);
        if (remarks != null) {
            map.put("remarks", remarks);
        }
        String eventName = this.eventName;

        // The map is built fresh on each call, so reports never share or leak parameters into one
        // another.
        AdManager.trackEvent(eventName, map);

        map.toString();
    }

    /**
     * The AccountPrepare classes below differ only in their event name: a start event, numbered
     * step events 1 to 5, and error and success events. Which ones are reported, and in what
     * order, is up to the callers.
     */
    public static final class AccountPrepareStartEvent extends PageEvent {
        public static final AccountPrepareStartEvent INSTANCE = new AccountPrepareStartEvent();

        public AccountPrepareStartEvent() {
            super("cpAPPAccountPrepareStart");
        }
    }

    public static final class AccountPrepareStep1Event extends PageEvent {
        public static final AccountPrepareStep1Event INSTANCE = new AccountPrepareStep1Event();

        public AccountPrepareStep1Event() {
            super("cpAPPAccountPrepareStep1");
        }
    }

    public static final class AccountPrepareStep2Event extends PageEvent {
        public static final AccountPrepareStep2Event INSTANCE = new AccountPrepareStep2Event();

        public AccountPrepareStep2Event() {
            super("cpAPPAccountPrepareStep2");
        }
    }

    public static final class AccountPrepareStep3Event extends PageEvent {
        public static final AccountPrepareStep3Event INSTANCE = new AccountPrepareStep3Event();

        public AccountPrepareStep3Event() {
            super("cpAPPAccountPrepareStep3");
        }
    }

    public static final class AccountPrepareStep4Event extends PageEvent {
        public static final AccountPrepareStep4Event INSTANCE = new AccountPrepareStep4Event();

        public AccountPrepareStep4Event() {
            super("cpAPPAccountPrepareStep4");
        }
    }

    public static final class AccountPrepareStep5Event extends PageEvent {
        public static final AccountPrepareStep5Event INSTANCE = new AccountPrepareStep5Event();

        public AccountPrepareStep5Event() {
            super("cpAPPAccountPrepareStep5");
        }
    }

    /**
     * Error and success outcomes of account preparation. Nothing here stops both from being
     * reported for the same run.
     */
    public static final class AccountPreparedErrorEvent extends PageEvent {
        public static final AccountPreparedErrorEvent INSTANCE = new AccountPreparedErrorEvent();

        public AccountPreparedErrorEvent() {
            super("cpAPPAccountPreparedError");
        }
    }

    public static final class AccountPreparedSuccessEvent extends PageEvent {
        public static final AccountPreparedSuccessEvent INSTANCE = new AccountPreparedSuccessEvent();

        public AccountPreparedSuccessEvent() {
            super("cpAPPAccountPreparedSuccess");
        }
    }

    /**
     * Close-page event; its name has no APP infix, unlike the account, splash and push events.
     */
    public static final class ClosePageEvent extends PageEvent {
        public static final ClosePageEvent INSTANCE = new ClosePageEvent();

        public ClosePageEvent() {
            super("cpClosePage");
        }
    }

    /**
     * EarnPageHide and EarnPageShow form a hide/show pair for the earn page, distinguished only by
     * name.
     */
    public static final class EarnPageHideEvent extends PageEvent {
        public static final EarnPageHideEvent INSTANCE = new EarnPageHideEvent();

        public EarnPageHideEvent() {
            super("cpEarnPageHide");
        }
    }

    public static final class EarnPageShowEvent extends PageEvent {
        public static final EarnPageShowEvent INSTANCE = new EarnPageShowEvent();

        public EarnPageShowEvent() {
            super("cpEarnPageShow");
        }
    }

    /**
     * Carries an empty event name; report still attaches page_title and any remarks to it.
     */
    public static final class EmptyEvent extends PageEvent {
        public static final EmptyEvent INSTANCE = new EmptyEvent();

        public EmptyEvent() {
            super("");
        }
    }

    public static final class InitResultEvent extends PageEvent {
        public static final InitResultEvent INSTANCE = new InitResultEvent();

        public InitResultEvent() {
            super("cpAPPInitResult");
        }
    }

    /**
     * InitSdkStart, InitSdkError and InitSdkSuccess form a start/error/success triple;
     * YowinInitializer.start reports the start event.
     */
    public static final class InitSdkErrorEvent extends PageEvent {
        public static final InitSdkErrorEvent INSTANCE = new InitSdkErrorEvent();

        public InitSdkErrorEvent() {
            super("cpInitSdkError");
        }
    }

    public static final class InitSdkStartEvent extends PageEvent {
        public static final InitSdkStartEvent INSTANCE = new InitSdkStartEvent();

        public InitSdkStartEvent() {
            super("cpInitSdkStart");
        }
    }

    public static final class InitSdkSuccessEvent extends PageEvent {
        public static final InitSdkSuccessEvent INSTANCE = new InitSdkSuccessEvent();

        public InitSdkSuccessEvent() {
            super("cpInitSdkSuccess");
        }
    }

    /**
     * InvitePageHide and InvitePageShow mirror the earn page hide/show pair.
     */
    public static final class InvitePageHideEvent extends PageEvent {
        public static final InvitePageHideEvent INSTANCE = new InvitePageHideEvent();

        public InvitePageHideEvent() {
            super("cpInvitePageHide");
        }
    }

    public static final class InvitePageShowEvent extends PageEvent {
        public static final InvitePageShowEvent INSTANCE = new InvitePageShowEvent();

        public InvitePageShowEvent() {
            super("cpInvitePageShow");
        }
    }

    /**
     * LoadEarnError, LoadEarnStart and LoadEarnSuccess form a start/error/success triple for
     * loading the earn content.
     */
    public static final class LoadEarnErrorEvent extends PageEvent {
        public static final LoadEarnErrorEvent INSTANCE = new LoadEarnErrorEvent();

        public LoadEarnErrorEvent() {
            super("cpLoadEarnError");
        }
    }

    public static final class LoadEarnStartEvent extends PageEvent {
        public static final LoadEarnStartEvent INSTANCE = new LoadEarnStartEvent();

        public LoadEarnStartEvent() {
            super("cpLoadEarnStart");
        }
    }

    public static final class LoadEarnSuccessEvent extends PageEvent {
        public static final LoadEarnSuccessEvent INSTANCE = new LoadEarnSuccessEvent();

        public LoadEarnSuccessEvent() {
            super("cpLoadEarnSuccess");
        }
    }

    /**
     * LoginError, LoginStart and LoginSuccess form a start/error/success triple for login.
     */
    public static final class LoginErrorEvent extends PageEvent {
        public static final LoginErrorEvent INSTANCE = new LoginErrorEvent();

        public LoginErrorEvent() {
            super("cpLoginError");
        }
    }

    public static final class LoginStartEvent extends PageEvent {
        public static final LoginStartEvent INSTANCE = new LoginStartEvent();

        public LoginStartEvent() {
            super("cpLoginStart");
        }
    }

    public static final class LoginSuccessEvent extends PageEvent {
        public static final LoginSuccessEvent INSTANCE = new LoginSuccessEvent();

        public LoginSuccessEvent() {
            super("cpLoginSuccess");
        }
    }

    public static final class MainStartEvent extends PageEvent {
        public static final MainStartEvent INSTANCE = new MainStartEvent();

        public MainStartEvent() {
            super("cpAPPMainStart");
        }
    }

    /**
     * OpenPageResult and OpenPageStart pair a start event with its result; any result detail must
     * travel in remarks.
     */
    public static final class OpenPageResultEvent extends PageEvent {
        public static final OpenPageResultEvent INSTANCE = new OpenPageResultEvent();

        public OpenPageResultEvent() {
            super("cpOpenPageResult");
        }
    }

    public static final class OpenPageStartEvent extends PageEvent {
        public static final OpenPageStartEvent INSTANCE = new OpenPageStartEvent();

        public OpenPageStartEvent() {
            super("cpOpenPageStart");
        }
    }

    public static final class PingInitStartEvent extends PageEvent {
        public static final PingInitStartEvent INSTANCE = new PingInitStartEvent();

        public PingInitStartEvent() {
            super("cpAPPPingInitStart");
        }
    }

    /**
     * PushClick and PushReceive separate a received push from a tapped one.
     */
    public static final class PushClickEvent extends PageEvent {
        public static final PushClickEvent INSTANCE = new PushClickEvent();

        public PushClickEvent() {
            super("cpAPPPushClick");
        }
    }

    public static final class PushReceiveEvent extends PageEvent {
        public static final PushReceiveEvent INSTANCE = new PushReceiveEvent();

        public PushReceiveEvent() {
            super("cpAPPPushReceive");
        }
    }

    /**
     * The splash-screen group: agree, end, start and task-root events, each with the APP infix.
     */
    public static final class SplashAgreeEvent extends PageEvent {
        public static final SplashAgreeEvent INSTANCE = new SplashAgreeEvent();

        public SplashAgreeEvent() {
            super("cpAPPSplashAgree");
        }
    }

    public static final class SplashEndEvent extends PageEvent {
        public static final SplashEndEvent INSTANCE = new SplashEndEvent();

        public SplashEndEvent() {
            super("cpAPPSplashEnd");
        }
    }

    public static final class SplashStartEvent extends PageEvent {
        public static final SplashStartEvent INSTANCE = new SplashStartEvent();

        public SplashStartEvent() {
            super("cpAPPSplashStart");
        }
    }

    public static final class SplashTaskRootEvent extends PageEvent {
        public static final SplashTaskRootEvent INSTANCE = new SplashTaskRootEvent();

        public SplashTaskRootEvent() {
            super("cpAPPSplashTaskRoot");
        }
    }
}
