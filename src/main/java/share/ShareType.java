/*
 * Fixed set of share targets, each a subclass with a single INSTANCE. None override equals or
 * hashCode, so comparisons work by identity, which holds as long as callers use INSTANCE.
 * ShareAdapter lists Sms, CopyLink, WhatsApp and Telegram, but not Generic or More.
 */
package share;

public abstract class ShareType {

    public static final class CopyLink extends ShareType {
        public static final CopyLink INSTANCE = new CopyLink();
    }

    public static final class Generic extends ShareType {
        public static final Generic INSTANCE = new Generic();
    }

    public static final class More extends ShareType {
        public static final More INSTANCE = new More();
    }

    public static final class Sms extends ShareType {
        public static final Sms INSTANCE = new Sms();
    }

    public static final class Telegram extends ShareType {
        public static final Telegram INSTANCE = new Telegram();
    }

    public static final class WhatsApp extends ShareType {
        public static final WhatsApp INSTANCE = new WhatsApp();
    }
}
