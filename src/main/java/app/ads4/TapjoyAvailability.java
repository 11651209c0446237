/*
 * Static checks on whether the Tapjoy SDK can be used. isSdkPresent tries to load a class by name
 * and logs when the class is not there. isTapjoyReady also requires Tapjoy.isConnected().
 */
package app.ads4;

import static app.crypto.AppUtils.xorDecrypt;
import static app.ui.SdkHelper.logDetail;

import com.tapjoy.Tapjoy;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Checks whether the Tapjoy SDK can be used.
 */
public final class TapjoyAvailability 
{
    public static final String tag = xorDecrypt(new byte[] {  }, new byte[] {  });

    /**
     * Repeats the class lookup on every call, and logs on every failed lookup, since the result is
     * not cached.
     */
    public static boolean isSdkPresent()
    {
        try 
        {
            Class.forName(xorDecrypt(new byte[] {  }, new byte[] {  }));
            return true;
        } 
        catch (ClassNotFoundException ignored) 
        {
            logDetail(
                tag,
                xorDecrypt(new byte[] {  }, new byte[] {  })
            );
            return false;
        }
    }

    /**
     * Checks that the class lookup succeeds and Tapjoy is connected.
     */
    public static boolean isTapjoyReady()
    {
        // The class lookup runs first, so Tapjoy.isConnected() is called only after that lookup
        // has succeeded.
        if (!isSdkPresent()) return false;
        return Tapjoy.isConnected();
    }

    /**
     * Starts false and is not changed by this class. Other code sets and reads it.
     */
    public static AtomicBoolean initialized = new AtomicBoolean(false);
}
