package w1;

/** The web view pair of the SDK's ad config (both values set). */
public final class WebViewHolder {
    public final String first;
    public final String second;

    public WebViewHolder(String first, String second) {
        this.first = first;
        this.second = second;
    }
}
