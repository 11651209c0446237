/*
 * Hosts another user's profile: it wraps the base context through LanguageUtils and turns on
 * edge-to-edge drawing. It then resolves a BasicProfile from the launching Intent and adds a
 * single OtherProfileFragment that carries that profile under the key basic_profile.
 */
package com.albevo.music.modules.profile.ui.other;

import android.content.Context;
import android.os.Bundle;

import com.albevo.music.modules.profile.R$id;
import com.albevo.music.modules.profile.R$layout;

import app.ui2.WindowUtilsKt;

import language.LanguageUtils;

import java.io.Serializable;

import kotlin.jvm.internal.Intrinsics;

import profile.other.HiltProfileActivity;
import profile.other.OtherProfileFragment;

import social.profile.BasicProfile;

public final class ProfileOtherActivity extends HiltProfileActivity {
    public ProfileOtherActivity() {
        super(R$layout.music_profile_other_activity);
    }

    @Override
    public final void attachBaseContext(final Context newBase) {
        Intrinsics.checkNotNullParameter(newBase, "newBase");
        super.attachBaseContext(LanguageUtils.wrapContext(newBase));
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WindowUtilsKt.applyEdgeToEdge(this);
        // A basic_profile extra that is missing or of another type is treated as absent, rather
        // than failing a cast.
        final Serializable serializableExtra = this.getIntent().getSerializableExtra("basic_profile");
        BasicProfile basicProfile;
        if (serializableExtra instanceof BasicProfile) {
            basicProfile = (BasicProfile) serializableExtra;
        }
        else {
            basicProfile = null;
        }
        BasicProfile basicProfile2;
        // Fallback builds a BasicProfile from the uid extra alone, using an empty uid if that
        // extra is also missing; for example, an Intent carrying only uid "42" yields
        // BasicProfile("42", 14).
        if ((basicProfile2 = basicProfile) == null) {
            final String stringExtra = this.getIntent().getStringExtra("uid");
            String uid;
            if ((uid = stringExtra) == null) {
                uid = "";
            }
            basicProfile2 = new BasicProfile(uid, 14);
        }
        // If the container already holds a fragment, as after recreation when the FragmentManager
        // restores it, returning here avoids adding a second copy.
        if (this.getSupportFragmentManager().findFragmentById(R$id.fragmentContainer) != null) {
            return;
        }
        final OtherProfileFragment otherProfileFragment = new OtherProfileFragment();
        final Bundle arguments = new Bundle();
        arguments.putSerializable("basic_profile", basicProfile2);
        otherProfileFragment.setArguments(arguments);
        this.getSupportFragmentManager().beginTransaction().add(R$id.fragmentContainer, otherProfileFragment).commitAllowingStateLoss();
    }
}
