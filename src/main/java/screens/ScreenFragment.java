package screens;

import android.view.View;

import androidx.fragment.app.Fragment;

/** A screen whose content is its fragment view. */
public class ScreenFragment extends Fragment {
    public View content() {
        return getView();
    }
}
