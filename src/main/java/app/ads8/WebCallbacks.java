package app.ads8;

public final class WebCallbacks {

    public interface Callback {
        void onResult(String str);
    }
}
