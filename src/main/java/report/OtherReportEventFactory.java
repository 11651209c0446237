/*
 * Zero-argument Kotlin function object. Each time it is invoked, it builds a new OtherReportEvent
 * from the type and reason description captured at construction.
 */
package report;

public final class OtherReportEventFactory extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public OtherReportEventFactory(String type,String reasonDesc) {
        super(0);
        this.type = type;
        this.reasonDesc = reasonDesc;
    }

    public final String type;
    public final String reasonDesc;

    @Override
    public Object invoke() {
        return new DetailEvent.OtherReportEvent(type,reasonDesc);
    }
}
