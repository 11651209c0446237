/*
 * A part of a fragment's screen: BaseComponentFragment forwards its lifecycle to each
 * implementation and hands initView the ConstraintLayout root to build views into.
 */
package app.ui2;

import android.view.LayoutInflater;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import org.json.JSONException;

public interface FragmentComponent {
    void initView(LayoutInflater layoutInflater, ConstraintLayout constraintLayout);

    void loadData() throws JSONException;

    void onActivityResult(int requestCode, int resultCode);

    void onCreate();

    /**
     * Called from the host fragment's onDestroy, just before the host drops all its components.
     */
    void onDestroy2();

    void onDestroyView();

    void onDetach();

    void onPause();

    void onResume();

    void onViewCreated(View view);
}
