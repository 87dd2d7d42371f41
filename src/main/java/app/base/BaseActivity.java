package app.base;

import h.j_2;

/**
 * Base of the app's screens: an AppCompatActivity (h.j_2) whose toolbar is set with E.
 */
public abstract class BaseActivity extends j_2 {
}
