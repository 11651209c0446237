/*
 * Builds SQL statements as text from decoded fragments and caller-supplied table, column and value
 * strings, then hands them to a CacheDatabase. Inserts, replaces and updates go through execute
 * and report success as a boolean. queryRows goes through query and returns the header-first row
 * list. The database field has to be set before any of these methods runs.
 */
package app.config;

import android.support.v4.media.session.h_2;

import java.util.ArrayList;

import app.crypto.AppUtils;

final public class CacheManager {

    /**
     * Left unset by the constructor, yet every statement method dereferences it.
     */
    public CacheDatabase database;

    /**
     * Holder idiom: INSTANCE is created when this nested class is first loaded, giving one shared
     * manager.
     */
    public static final class InstanceHolder{
        public final static CacheManager INSTANCE = new CacheManager();
    }

    public CacheManager() {
    }


    /**
     * Each value is wrapped between two decoded fragments, with a separator fragment between
     * neighbours. So three values give three wrapped items and two separators between the opening
     * and closing fragments. Null or empty values return false without touching the database.
     */
    public boolean insertRows(String table, String columns, String... values) {
        if(values == null || values.length == 0){
            return false;
        }
        StringBuilder builder = new StringBuilder();
        h_2.o(new byte[]{}, new byte[]{}, builder, table);
        h_2.o(new byte[]{}, new byte[]{}, builder, columns);

        builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        for (int i = 0; i < values.length; i++) {
            builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(values[i]).append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            if(i != values.length - 1){
                builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
        }
        builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

        return database.execute(builder.toString());
    }

    public boolean replaceRows(String table, String columns, String... values) {
        // Only an empty array is rejected; a null array throws here. Unlike insertRows, each value
        // gets a leading fragment but no closing wrapper, and no closing fragment ends the
        // statement.
        if(values.length == 0){
            return false;
        }
        StringBuilder builder = new StringBuilder();
        h_2.o(new byte[]{}, new byte[]{}, builder, table);
        h_2.o(new byte[]{}, new byte[]{}, builder, columns);

        builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        for (int i = 0; i < values.length; i++) {
            if(i != 0){
                builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
            builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})).append(values[i]);
        }
        String describe = builder.toString();
        return database.execute(describe);
    }

    public ArrayList<String[]> queryRows(String table, String columns, String... values) {
        StringBuilder builder = new StringBuilder();
        // With values, the clause is built from columns, table and the joined values and filled
        // into a three-argument format. With none, a two-argument format uses only columns and
        // table.
        if(values.length != 0) {
            h_2.o(new byte[]{}, new byte[]{}, builder, columns);
            h_2.o(new byte[]{}, new byte[]{}, builder, table);
            builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            for (int i = 0; i < values.length; i++) {
                builder.append(values[i]);
                if(i != values.length - 1){
                    builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
                }
            }
            return database.query(String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), columns, table, builder.toString()));
        } else {
            return database.query(String.format(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}), columns, table));
        }
    }

    /**
     * Columns and then values are each joined with a decoded separator around a middle fragment.
     * Values may be empty, but an empty column array returns false.
     */
    public boolean updateRows(String table, String[] columns, String... values) {
        if(columns.length == 0){
            return false;
        }
        StringBuilder builder = new StringBuilder();
        h_2.o(new byte[]{}, new byte[]{}, builder, table);
        builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
        for (int i = 0; i < columns.length; i++) {
            builder.append(columns[i]);
            if(i != columns.length - 1){
                builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
        }
        builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));

        for (int i = 0; i < values.length; i++) {
            builder.append(values[i]);
            if(i != values.length - 1){
                builder.append(AppUtils.xorDecrypt(new byte[]{}, new byte[]{}));
            }
        }

        return database.execute(builder.toString());
    }
}
