package app.report.other;

/**
 * Despite its name, it yields Idle rather than LoadingEnd.
 */
public final class LoadingEndProvider extends ml.l_2 implements ll.a_2 {

    public static final LoadingEndProvider instance = new LoadingEndProvider();

    public LoadingEndProvider() {
        super(0);
    }

    public final Object invoke() {
        return ReportOtherEffect.Idle.instance;
    }
}
