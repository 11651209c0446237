package app.filter;

import java.util.List;

import app.query.QueryFilter;

/** Holds the conditions of a query and makes the filter for them (app.context.ResponseHandler). */
public interface ErrorCallback {
    QueryFilter createFilter();

    List getConditions();

    boolean isSingle();
}
