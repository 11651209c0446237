package app.info;

/** What a modal request (type 25) sends: label, name and detail. */
public final class ModalInfo {
    public String label;
    public String name;
    public String detail;
}
