/*
 * Hosts one TopicCentreFragment in a full-screen FrameLayout inside a ConstraintLayout root,
 * sliding in from the bottom on open and out to the top on finish. onCreate builds the views and
 * restores the container id from saved state. It then either reuses the fragment the
 * FragmentManager restored or adds a new one carrying the intent extras. onSaveInstanceState
 * stores the container id for the next onCreate.
 */
package com.albevo.music.modules.topic;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.topic.TopicCentreFragment;
import app.ui.view.ViewExtKt;
import app.ui2.WindowUtilsKt;

import com.albevo.music.guidelines.R$anim;

import dialog.MVIIntent;
import dialog.MviEffect;
import dialog.MviState;
import dialog.MviViewModel;

import java.util.List;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

public final class TopicCentreActivity extends Hilt_TopicCentreActivity {

    private static final String KEY_CONTAINER_ID = "topic_centre_container_id";

    public final Lazy fragmentContainerLazy = LazyKt.lazy(new FragmentContainerFactory());

    public TopicCentreFragment fragment;

    public ConstraintLayout rootView;

    public TopicCentreActivity() {
    }

    @Override
    public final void finish() {
        super.finish();
        // Set after super.finish so this screen slides out to the top while the screen below stays
        // still.
        overridePendingTransition(R$anim.music_guidelines_silde_silent, R$anim.music_guidelines_silde_out_to_top);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // Set before super.onCreate to choose the opening animation, the reverse of the one in
        // finish.
        this.overridePendingTransition(R$anim.music_guidelines_silde_in_from_bottom, R$anim.music_guidelines_silde_silent);
        super.onCreate(savedInstanceState);
        WindowUtilsKt.applyEdgeToEdge(this);
        if (this.rootView == null) {
            this.rootView = new ConstraintLayout(this);
        }

        ConstraintLayout root = this.rootView;
        root.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
        this.setContentView(root);

        ViewGroup container = this.rootView;

        FrameLayout containerView = (FrameLayout)this.fragmentContainerLazy.getValue();
        // -1 is MATCH_PARENT width; a height of 0 fills the space between the top and bottom
        // constraints, which are both tied to the parent.
        androidx.constraintlayout.widget.ConstraintLayout.LayoutParams layoutParams = new androidx.constraintlayout.widget.ConstraintLayout.LayoutParams(-1, 0);
        layoutParams.startToStart = 0;
        layoutParams.endToEnd = 0;
        layoutParams.topToTop = 0;
        layoutParams.bottomToBottom = 0;
        containerView.setLayoutParams(layoutParams);
        if (savedInstanceState != null) {
            // Restored fragments are reattached to a container with the id they were added under,
            // so the new FrameLayout takes the saved id; a missing key yields NO_ID and keeps the
            // factory's id.
            int savedId = savedInstanceState.getInt(KEY_CONTAINER_ID, View.NO_ID);
            if (savedId != View.NO_ID) {
                containerView.setId(savedId);
            }
        }
        container.addView(containerView);
        // super.onCreate has already restored any saved fragment, and reusing it by tag avoids
        // adding a second copy.
        TopicCentreFragment restored = (TopicCentreFragment)this.getSupportFragmentManager().findFragmentByTag(TopicCentreFragment.class.getName());
        if (restored != null) {
            this.fragment = restored;
            return;
        }
        TopicCentreFragment temp = new TopicCentreFragment();
        // The intent's extras become the fragment's arguments, which is where the fragment finds
        // its launch parameters.
        temp.setArguments(this.getIntent().getExtras());
        this.fragment = temp;

        FragmentManager fm = this.getSupportFragmentManager();
        FragmentTransaction ft = fm.beginTransaction();
        int id = ((FrameLayout)this.fragmentContainerLazy.getValue()).getId();

        TopicCentreFragment fragment = this.fragment;

        ft.add(id, fragment, TopicCentreFragment.class.getName());
        // Runs the add immediately so the fragment exists when onCreate returns, and does not
        // throw if state was already saved.
        ft.commitNowAllowingStateLoss();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt(KEY_CONTAINER_ID, ((FrameLayout)this.fragmentContainerLazy.getValue()).getId());
    }

    @Override
    public final List<MviViewModel<? extends MVIIntent, ? extends MviState, ? extends MviEffect>> getModels() {
        return CollectionsKt.emptyList();
    }

    @Override
    public final void onState(MviState newMVIState) {
    }

    final class FragmentContainerFactory extends Lambda<FrameLayout> implements Function0<FrameLayout> {
        FragmentContainerFactory() {
            super(0);
        }

        @Override
        public final FrameLayout invoke() {
            FrameLayout view = new FrameLayout(TopicCentreActivity.this);
            ViewExtKt.generateViewId(view);
            return view;
        }
    }
}
