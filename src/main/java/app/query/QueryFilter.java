package app.query;

import java.util.List;

/** A filter made of query conditions (app.condition.Condition2). */
public interface QueryFilter {
    List getConditions();
}
