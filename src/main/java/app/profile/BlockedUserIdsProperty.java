/*
 * Kotlin observable delegate behind ProfileEntry's blocked user ids. On every assignment it saves
 * the new set to the ProfileTab store under "blockUserIds" and sets the owner's blockedChanged
 * flag, which ProfileEntry.isEnabled reports and clears.
 */
package app.profile;

import kotlin.collections.CollectionsKt;

import app.profile.flow.ProfileTab;

import java.util.Set;

import kotlin.jvm.internal.Intrinsics;
import kotlin.reflect.KProperty;

import kotlin.properties.ObservableProperty;

import app.persist.PersistentManager;

public final class BlockedUserIdsProperty extends ObservableProperty<Set<? extends String>> {
    public final ProfileEntry owner;

    public BlockedUserIdsProperty(Set set, ProfileEntry owner) {
        super(set);
        this.owner = owner;
    }

    @Override
    public final void afterChange(KProperty<?> property, Set<? extends String> oldValue, Set<? extends String> newValue) {
        Intrinsics.checkNotNullParameter(property, "property");
        Set newIds = (Set) newValue;
        Set oldIds = (Set) oldValue;
        // Joined with "," and no prefix or suffix. A limit of -1 means no truncation, so "..." is
        // never used. {"a","b"} is stored as "a,b", and an empty set as "".
        PersistentManager.InstanceHolder.instance.getPersistent(ProfileTab.class).putString("blockUserIds", CollectionsKt.joinToString(newIds, ",", "", "", -1, "...", null));
        // ObservableProperty calls afterChange on every set, so the flag is raised even when the
        // new set equals the old.
        this.owner.blockedChanged = true;
    }
}
