package app.query;

import java.util.List;

/** A filter of several conditions, all of which apply. */
public final class MultiQueryFilter implements QueryFilter {
    public final List conditions;

    public MultiQueryFilter(List conditions) {
        this.conditions = conditions;
    }

    @Override
    public List getConditions() {
        return conditions;
    }
}
