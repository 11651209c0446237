/*
 * Implements ProfileFragmentHost for the profile tab. It hands out one lazily created
 * ProfileFragment, keeps the blocked user ids, and opens ProfileOtherActivity for a chosen
 * profile. The ids are read from the ProfileTab store once at construction. After that, each
 * setSelectedTags goes through BlockedUserIdsProperty, which writes them back and raises
 * blockedChanged.
 */
package app.profile;

import android.content.Context;
import android.content.Intent;

import androidx.fragment.app.Fragment;

import kotlin.collections.CollectionsKt;

import com.albevo.music.modules.profile.ui.other.ProfileOtherActivity;

import app.profile.flow.ProfileTab;

import java.util.LinkedHashSet;
import java.util.Set;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.reflect.KProperty;

import kotlin.jvm.internal.MutablePropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.persist.PersistentManager;

import social.profile.BasicProfile;
import social.profile.ProfileFragmentHost;

import kotlin.text.StringsKt;

public final class ProfileEntry implements ProfileFragmentHost {
    /**
     * Holds the single KProperty handed to the delegate's getValue and setValue. Index 0 is
     * blockedUserIds.
     */
    public static final KProperty<Object>[] $$delegatedProperties;
    public boolean blockedChanged;
    public final Lazy profileFragment$delegate = LazyKt.lazy(FragmentFactory.INSTANCE);
    /**
     * Stored "a,b" splits to {"a","b"}. Stored "" splits to [""], which withoutEmptyIds turns into
     * an empty set. Stored "a,,a" becomes {"a"}: the set drops duplicates and the empty piece is
     * removed.
     */
    public final BlockedUserIdsProperty blockedUserIds$delegate = new BlockedUserIdsProperty(withoutEmptyIds(CollectionsKt.toSet(StringsKt.split(PersistentManager.InstanceHolder.instance.getPersistent(ProfileTab.class).getString("blockUserIds", ""), new String[]{","}, false, 0))), this);

    private static Set<String> withoutEmptyIds(Set<String> ids) {
        // LinkedHashSet keeps the stored order while allowing the empty id to be dropped.
        Set<String> result = new LinkedHashSet<>(ids);
        result.remove("");
        return result;
    }

    static {
        // Runs at class load, before any instance field initializer, so the array is ready when
        // the delegate is first used.
        KProperty[] properties = new KProperty[1];
        MutablePropertyReference1Impl reference = new MutablePropertyReference1Impl(ProfileEntry.class, "blockedUserIds", "getBlockedUserIds()Ljava/util/Set;", 0);
        Reflection.mutableProperty1(reference);
        properties[0] = reference;
        $$delegatedProperties = properties;
    }

    @Override
    public Fragment createFragment() {
        return (Fragment) this.profileFragment$delegate.getValue();
    }

    @Override
    public Set<String> getSelectedIds() {
        // Selected ids are the blocked ids.
        return (Set<String>) this.blockedUserIds$delegate.getValue(this, $$delegatedProperties[0]);
    }

    // Returns whether the blocked ids changed since the last call, and resets the flag.
    @Override
    public boolean isEnabled() {
        boolean changed = this.blockedChanged;
        this.blockedChanged = false;
        return changed;
    }

    @Override
    public void refresh() {
    }

    @Override
    public void setSelectedTags(LinkedHashSet<String> blockedIds) {
        // The new set is saved and flagged by BlockedUserIdsProperty.afterChange.
        this.blockedUserIds$delegate.setValue(this, $$delegatedProperties[0], blockedIds);
    }

    @Override
    public void bindProfile(Context context, BasicProfile basicProfile) {
        Intent intent = new Intent(context, ProfileOtherActivity.class);
        // The receiving activity reads the profile from the "basic_profile" extra.
        intent.putExtra("basic_profile", basicProfile);
        context.startActivity(intent);
    }

    @Override
    public void clearSelection() {
    }
}
