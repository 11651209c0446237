package app.ui;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public BaseFragment() {
    }

    /** The name the page logs its lifecycle under: its class's simple name. */
    public String getPageTag() {
        return getClass().getSimpleName();
    }
}
