package wm;

import java.util.ArrayList;

import app.crypto.AppUtils;
import app.remote.ConfigLimits;

/**
 * The matrix of the SDK's remote config: one cell of up to five values per row, -1 where a row
 * has no value (a missing row is all -1).
 */
public final class ConfigMatrix {
    public static final String label = AppUtils.xorDecrypt(new byte[]{}, new byte[]{});

    public final Rows rows = new Rows();

    public static final class Cell {
        public int first = -1;
        public int second = -1;
        public int third = -1;
        public int fourth = -1;
        public int fifth = -1;
    }

    /**
     * The matrix as the config keeps it (ConfigResponse.limits, read by app.ui.SdkHelper): one
     * LimitItem per row, its five values in order phone state, installer, root, market, dev
     * flag; null for no matrix.
     */
    public static ConfigLimits toLimits(ConfigMatrix matrix) {
        if (matrix == null) {
            return null;
        }
        ConfigLimits limits = new ConfigLimits();
        for (Cell cell : matrix.rows) {
            ConfigLimits.LimitItem item = new ConfigLimits.LimitItem();
            item.phoneStateFlag = cell.first;
            item.installerFlag = cell.second;
            item.rootFlag = cell.third;
            item.marketFlag = cell.fourth;
            item.devFlag = cell.fifth;
            limits.items.add(item);
        }
        return limits;
    }

    /** The cells in row order. */
    public static final class Rows extends ArrayList<Cell> {
        public void append(Cell cell) {
            add(cell);
        }
    }
}
