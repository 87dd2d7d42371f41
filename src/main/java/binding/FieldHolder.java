/*
 * Plain holder of three view references, each assigned once in the constructor; it does no work
 * itself.
 */
package binding;

import android.view.View;
import android.widget.TextView;

/**
 * The views a form screen's state drives: input takes the focus back when the keyboard hides, label
 * shows the title, root is the save control enabled while the form is valid.
 */
public class FieldHolder {
    public final View input;
    public final TextView label;
    public final View root;

    public FieldHolder(View input, TextView label, View root) {
        this.input = input;
        this.label = label;
        this.root = root;
    }
}
