package base;

import androidx.fragment.app.Fragment;

/** Common base of the app's plain fragments (OfflineFragment). */
public class BaseFragment extends Fragment {
}
