package app.base;

import androidx.appcompat.app.AppCompatActivity;

/**
 * The app's activity base (also named base.BaseActivity by some callers): an AppCompatActivity.
 */
public class BaseActivity extends AppCompatActivity {
}
