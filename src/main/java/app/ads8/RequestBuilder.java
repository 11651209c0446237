/*
 * Builds a ShareContent from a download item. It copies the item's download and image URLs when
 * they are non-empty, and sets type 0 when the type string matches one decoded key, otherwise 5.
 */
package app.ads8;

import app.ad.TaskList;
import app.crypto.AppUtils;
import app.model.ShareContent;
import app.util.EmptyUtils;

public final class RequestBuilder {
    public static RequestBuilder instance;
    public Channel configProvider;
    public Channel.Listener configListener;

    /**
     * type must be non-null, since hashCode is called on it.
     */
    public static ShareContent buildRequest(String type, TaskList.DownloadItem item) {
        ShareContent.Builder builder = new ShareContent.Builder();
        // An empty or missing URL leaves builder.url unset rather than storing an empty string.
        if (!EmptyUtils.isEmptyCharSequence(item.getDownloadUrl())) {
            builder.url = item.getDownloadUrl();
        }
        if (!EmptyUtils.isEmptyCharSequence(item.getImgUrl())) {
            builder.imageUrl = item.getImgUrl();
        }

        // Type 0 for the one matching key, 5 for any other
        boolean isDefault = -1 != (type.hashCode() == 1934780818 && type.equals(AppUtils.xorDecrypt(new byte[]{}, new byte[]{})) ? 0 : -1);
        if (isDefault) {
            builder.type = 0;
        } else {
            builder.type = 5;
        }

        return new ShareContent(builder);
    }
}
