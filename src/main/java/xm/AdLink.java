package xm;

/** One ad link of the SDK's ad config: its link type and the command it runs. */
public final class AdLink {
    public final int link;
    public final String cmd;

    public AdLink(int link, String cmd) {
        this.link = link;
        this.cmd = cmd;
    }
}
