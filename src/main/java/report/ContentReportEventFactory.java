/*
 * Zero-argument Kotlin function object. Each time it is invoked, it builds a new
 * ContentReportEvent from the type and reason description captured at construction.
 */
package report;

public final class ContentReportEventFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public ContentReportEventFactory(String type,String reasonDesc) {
        // The 0 passed to Lambda is the function's arity, which matches Function0.
        super(0);
        this.type = type;
        this.reasonDesc = reasonDesc;
    }


    public final String type;
    public final String reasonDesc;

    @Override
    public Object invoke() {
        return new DetailEvent.ContentReportEvent(type,reasonDesc);
    }
}
