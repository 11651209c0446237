package app.condition;

/** One condition of a query filter; a single condition can be checked alone. */
public interface Condition2 {
    boolean isSingle();
}
