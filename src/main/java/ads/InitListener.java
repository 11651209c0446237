/*
 * Base callbacks for initialization success or an error message, extended by the listener
 * interfaces in package ads.
 */
package ads;

public interface InitListener {
    void onInitSuccess();
    void onError(String errors);

}
