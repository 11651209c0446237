/*
 * Contract for a host that creates a fragment, binds a BasicProfile within a Context, and sets,
 * reads and clears a set of selected tag ids.
 */
package social.profile;

import android.content.Context;

import androidx.fragment.app.Fragment;

import java.util.LinkedHashSet;
import java.util.Set;

public interface ProfileFragmentHost {
    Fragment createFragment();

    void setSelectedTags(LinkedHashSet<String> selectedSet);

    void bindProfile(Context context, BasicProfile profile);

    boolean isEnabled();

    void clearSelection();

    Set<String> getSelectedIds();

    void refresh();
}
