package h;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

/** Stand-in for androidx.appcompat.app.AppCompatActivity under its shrunk name (E = setSupportActionBar). */
public class j_2 extends AppCompatActivity {
    public void E(Toolbar toolbar) {
        setSupportActionBar(toolbar);
    }
}
