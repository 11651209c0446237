/*
 * ViewPager2 adapter with two modes fixed by the constructor used and recorded in kind. With kind
 * 0 it serves exactly two sign-up input pages, both given the host fragment's arguments; with kind
 * 1 it serves one TopicRankFragment per element of the models list. source holds either the host
 * fragment or the list, and each method casts it back according to kind.
 */
package app.login.signin;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import app.topic.rank.TopicRankFragment;

import com.sydavo.ui.app.mvi.MVIActivity;

import dialog.MviFragment;

import java.io.Serializable;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class LoginPagerAdapter extends FragmentStateAdapter {
   public final Object source;
   /**
    * 0 when built from a fragment, 1 when built from an activity and a list; it picks the branch
    * in both switch statements.
    */
   public final int kind;

   public LoginPagerAdapter(MviFragment fragment) {
      super(fragment);
      this.kind = 0;
      Intrinsics.checkNotNullParameter(fragment, "fragment");
      this.source = fragment;
   }

   public LoginPagerAdapter(MVIActivity activity, List models) {
      super(activity);
      this.kind = 1;
      Intrinsics.checkNotNullParameter(activity, "activity");
      Intrinsics.checkNotNullParameter(models, "models");
      this.source = models;
   }

   @Override
   public final int getItemCount() {
      switch (this.kind) {
         case 0:
            return 2;
         default:
            // Page count is the current size of the models list.
            return ((List) this.source).size();
      }
   }

   @Override
   public final Fragment createFragment(int position) {
      switch (this.kind) {
         case 0: {
            Bundle arguments = ((Fragment) this.source).getArguments();
            Fragment fragment;
            // Position 0 gives the first sign-up page; every other position, in practice 1, gives
            // the second.
            if (position == 0) {
               fragment = new SignUpInputPhoneFragment();
               fragment.setArguments(arguments);
            } else {
               fragment = new SignUpInputPhoneFragment2();
               fragment.setArguments(arguments);
            }

            return fragment;
         }
         default: {
            Fragment fragment = new TopicRankFragment();
            Bundle bundle = new Bundle();
            // Each model element must be Serializable or this cast throws ClassCastException; it
            // goes under the "model" key of a fresh Bundle for each page.
            bundle.putSerializable("model", (Serializable) ((List) this.source).get(position));
            fragment.setArguments(bundle);
            return fragment;
         }
      }
   }
}
