package app.info;

/** What a coded request (type 27) sends: code, title and body. */
public final class CodedInfo {
    public String code;
    public String title;
    public String body;
}
