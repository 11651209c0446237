package app.dispatch;

/**
 * A status change that a ReportHelper (DispatchHandler, BaseFooter, AdEventSink) passes to the
 * ActionRouter's listener: the status code, which the EventSinks receive as the first value of
 * onRangeChanged, a second value and an optional message.
 */
public final class ColorPalette {
    public final int code;
    public final int rangeStart;
    public final int rangeEnd;
    public final String message;

    public ColorPalette(Builder builder) {
        this.code = builder.code;
        this.rangeStart = builder.code;
        this.rangeEnd = builder.value;
        this.message = builder.message;
    }

    public static final class Builder {
        public int code;
        public int value;
        public String message;
    }
}
