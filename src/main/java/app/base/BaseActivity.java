package app.base;

import h.j_2;

/**
 * The app's activity base (also named base.BaseActivity by some callers): an AppCompatActivity
 * (h.j_2, whose E sets the toolbar as the action bar).
 */
public class BaseActivity extends j_2 {
}
