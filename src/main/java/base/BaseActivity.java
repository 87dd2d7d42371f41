package base;

/**
 * Common base of the app's screens (MainActivity, WebViewActivity); an AppCompatActivity, so that
 * fragments reach it through k0.w_2.i().
 */
public class BaseActivity extends h.j_2 {
}
