package app.billing;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/**
 * The in-app billing query of the purchase history (app.ads4.DispatchTask2 kind 19): it asks for the
 * details of the known product ids and then runs the follow-up. No billing service is bound here, so
 * the query finds no product (nothing is paid) and the follow-up runs at once.
 */
public final class BillingWrapper {
    public static final Companion Companion = new Companion();

    public final Set<String> productIds = new HashSet<>();
    public final List<String> queriedIds = new ArrayList<>();

    public void queryDetails(List<String> ids, Runnable onDone) {
        queriedIds.addAll(ids);
        if (onDone != null) {
            onDone.run();
        }
    }

    /** The static side of the wrapper. */
    public static final class Companion {
        private Companion() {
        }
    }
}
