/*
 * Carries one reward's type code with its cash and coin amounts, and renders them as a
 * comma-separated string that starts with a label looked up by type.
 */
package app.model2;

import java.util.HashMap;

public final class RewardAmount
{
    public int type;

    public float cash;

    public float coin;

    /**
     * A single shared map, filled once when the class loads, used by toString for every instance.
     */
    public static final HashMap<Integer, String> typeLabels;

    public RewardAmount(final int type, final float cash, final float coin) {
        this.type = type;
        this.cash = cash;
        this.coin = coin;
    }

    @Override
    public final String toString() {
        final StringBuilder sb = new StringBuilder();
        // Only types 0, 1 and 2 have labels, and any other type prints an empty first field. e.g.
        // type 1, cash 0.5, coin 10 gives "COIN,0.5,10.0"; type 5 gives ",0.5,10.0".
        final String label = RewardAmount.typeLabels.get(this.type);
        String value = label;
        if (label == null) {
            value = "";
        }
        sb.append(value);
        sb.append(",");
        sb.append(this.cash);
        sb.append(",");
        sb.append(this.coin);
        return sb.toString();
    }

    static {
        typeLabels = new HashMap<Integer, String>() {
            {
                this.put(0, "CASH");
                this.put(1, "COIN");
                this.put(2, "BOTH");
            }
        };
    }
}
