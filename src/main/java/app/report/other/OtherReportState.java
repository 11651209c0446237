/*
 * Screen state cases; only Idle exists, held as one shared instance.
 */
package app.report.other;

public abstract class OtherReportState {

    public static final class Idle extends OtherReportState {

        public static final Idle instance = new Idle();

    }


}
