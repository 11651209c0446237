package app.model;

import java.util.List;

/**
 * One task_info row as app.database.RecordDao copies it from the old table to the new one
 * (queryAll / insertAll, in column order); every column may be null there, so the values are boxed.
 * The live row type is app.entity.TaskEntity.
 */
public class CacheEntryA {
    public String field0;
    public String field1;
    public String field2;
    public String field3;
    public String field4;
    public String field5;
    public String field6;
    public String field7;
    public String field8;
    public String field9;
    public Integer field10;
    public String field11;
    public String field12;
    public String field13;
    public List<String> field14;
    public Long field15;
    public Long field16;
    public Float field17;
    public List<String> field18;
    public String field19;
    public Integer field20;
    public String field21;
    /** The pending state, its stored text mapped to 0-3. */
    public Integer field22;
    public Integer field23;
    public Long field24;
    public String field25;
    public Integer field26;
    public Boolean field27;
}
