/*
 * Holds the list of query conditions given to the constructor and returns that same list from
 * getConditions.
 */
package app.query;

import java.util.List;

/** A filter of one single condition. */
public final class SingleQueryFilter implements QueryFilter {
    public final List conditions;

    public SingleQueryFilter(List conditions) {
        this.conditions = conditions;
    }

    @Override
    public List getConditions() {
        return conditions;
    }
}
