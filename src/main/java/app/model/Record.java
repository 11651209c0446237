/*
 * Plain record of a tag, a label and three integers, with no behavior.
 */
package app.model;

/**
 * 记录实体类
 */
public final class Record {
    public String tag;

    public String label;

    public int rank;

    public int score;

    public int count;
}
