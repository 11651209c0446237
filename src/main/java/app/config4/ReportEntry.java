package app.config4;

/**
 * One counted entry of the SDK's usage report (app.ui.RequestHandler.build puts name, label and
 * count of each entry into the report's array).
 */
public final class ReportEntry {
    private final String name;
    private final String label;
    private final int count;

    public ReportEntry(String name, String label, int count) {
        this.name = name;
        this.label = label;
        this.count = count;
    }

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public int getCount() {
        return count;
    }
}
