package h;

import androidx.appcompat.app.AppCompatActivity;

/** Stand-in for androidx.appcompat.app.AppCompatActivity under its shrunk name. */
public class j_2 extends AppCompatActivity {
}
