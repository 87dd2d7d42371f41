package h;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/**
 * Stub: the obfuscated name of AppCompatActivity; E hands on to setSupportActionBar.
 */
public class j_2 extends AppCompatActivity {
    public void E(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
