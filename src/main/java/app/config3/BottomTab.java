/*
 * Holds one bottom tab's settings (name, target, selected flag, normal icon and a nullable Boolean
 * hitRisk) and gives them Serializable value semantics through equals, hashCode and toString over
 * all five fields.
 */
package app.config3;

import kotlin.jvm.internal.Intrinsics;
import java.io.Serializable;

public final class BottomTab implements Serializable {
    private String name;
    private String target;
    private boolean isSelect;
    private String iconNormal;
    private Boolean hitRisk;

    @Override
    public final String toString() {
        String tabName = name;
        String tabTarget = target;
        boolean is_select = isSelect;
        String icon_normal = iconNormal;
        Boolean hit_risk = hitRisk;

        StringBuilder sb = new StringBuilder();
        // Fields print in declaration order and nulls print as the text null, e.g.
        // BottomTab(name=Home, target=null, isSelect=true, iconNormal=null, hitRisk=null).
        sb.append("BottomTab(name=");
        sb.append(tabName);
        sb.append(", target=");
        sb.append(tabTarget);
        sb.append(", isSelect=");
        sb.append(is_select);
        sb.append(", iconNormal=");
        sb.append(icon_normal);
        sb.append(", hitRisk=");
        sb.append(hit_risk);
        sb.append(")");

        return sb.toString();
    }

    public final String getIconNormal() {
        return iconNormal;
    }

    public final String getName() {
        return name;
    }

    public final String getTarget() {
        return target;
    }

    public final boolean isSelect() {
        return isSelect;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof BottomTab)) return false;

        BottomTab bottomTab = (BottomTab) other;
        // Intrinsics.areEqual is null-safe, so a field that is null on both sides counts as equal.
        if (!Intrinsics.areEqual(this.name, bottomTab.name)) return false;
        if (!Intrinsics.areEqual(this.target, bottomTab.target)) return false;
        if (this.isSelect != bottomTab.isSelect) return false;
        if (!Intrinsics.areEqual(this.iconNormal, bottomTab.iconNormal)) return false;
        if (!Intrinsics.areEqual(this.hitRisk, bottomTab.hitRisk)) return false;
        return true;
    }

    @Override
    public final int hashCode() {
        // Folds the fields by 31 in the same order equals checks them, with null as 0 and isSelect
        // as 1 or 0; with every reference field null and isSelect true, the running value goes 0,
        // 0, 1, 31, 961.
        int result = this.name != null ? this.name.hashCode() : 0;
        result = 31 * result + (this.target != null ? this.target.hashCode() : 0);
        result = 31 * result + (this.isSelect ? 1 : 0);
        result = 31 * result + (this.iconNormal != null ? this.iconNormal.hashCode() : 0);
        return 31 * result + (this.hitRisk != null ? this.hitRisk.hashCode() : 0);
    }
}
