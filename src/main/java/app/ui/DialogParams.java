/*
 * Bundles a task's owner, id, name, link and extra data as public final fields and also as entries
 * of a String-keyed map, so callers can read the values directly or pass the object wherever such
 * a map is expected.
 */
package app.ui;

import static app.crypto.AppUtils.xorDecrypt;

import java.util.HashMap;

public final class DialogParams extends HashMap<String, Object> {

    /**
     * The owner is kept only as a field and is never put into the map.
     */
    public final EventReporter2 owner;
    public final String taskId;
    public final String taskName;
    public final String taskUrl;
    public final String extraData;
    
    public DialogParams(EventReporter2 owner, String taskId, String taskName, String taskUrl, String extraData) {
        this.owner = owner;
        this.taskId = taskId;
        this.taskName = taskName;
        this.taskUrl = taskUrl;
        this.extraData = extraData;
        // Every key, and one value, is produced at runtime by xorDecrypt from a data array and a
        // key array. Of the six entries, four carry constructor arguments.
        put(xorDecrypt(new byte[]{
                
        }, new byte[]{
                
        }), taskId);
        put(xorDecrypt(new byte[]{
                
        }, new byte[]{
                
        }), xorDecrypt(new byte[]{
                
        }, new byte[]{
                
        }));
        // This entry's value is always Boolean false, whatever was passed in.
        put(xorDecrypt(new byte[]{
                
        }, new byte[]{
                
        }), false);
        put(xorDecrypt(new byte[]{
                
        }, new byte[]{
                
        }), taskName);
        put(xorDecrypt(new byte[]{
                
        }, new byte[]{
                
        }), taskUrl);
        put(xorDecrypt(new byte[]{
                
        }, new byte[]{
                
        }), extraData);
    }
}
