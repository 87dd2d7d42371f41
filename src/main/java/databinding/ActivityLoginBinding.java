/*
 * Works like a generated view binding. inflate loads activity_login without a parent, and the
 * private constructor finds each view by id from the root once. A view missing from the layout
 * leaves its field null instead of failing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import de.norvevio.mystaffpilot.R;

/**
 * View binding of the login screen (layout activity_login), written by hand.
 */
public final class ActivityLoginBinding {
    public final FrameLayout root;
    public final EditText usernameInput;
    public final EditText passwordInput;
    public final Button loginButton;
    public final View bottomContainer;
    public final View horizontalSeparatorContainer;
    public final ProgressBar progressBar;
    public final TextView termsLinkText;
    public final TextView resetPasswordText;
    public final TextView signUpText;
    public final TextView tenantUrlResetText;

    private ActivityLoginBinding(FrameLayout root) {
        this.root = root;
        // findViewById searches the whole inflated tree, so these ids may sit inside nested
        // containers.
        this.usernameInput = root.findViewById(R.id.usernameInput);
        this.passwordInput = root.findViewById(R.id.passwordInput);
        this.loginButton = root.findViewById(R.id.loginButton);
        this.bottomContainer = root.findViewById(R.id.bottomContainer);
        this.horizontalSeparatorContainer = root.findViewById(R.id.horizontalSeparatorContainer);
        this.progressBar = root.findViewById(R.id.progressBar);
        this.termsLinkText = root.findViewById(R.id.termsLinkText);
        this.resetPasswordText = root.findViewById(R.id.resetPasswordText);
        this.signUpText = root.findViewById(R.id.signUpText);
        this.tenantUrlResetText = root.findViewById(R.id.tenantUrlResetText);
    }

    public FrameLayout getRoot() {
        return root;
    }

    public static ActivityLoginBinding inflate(LayoutInflater inflater) {
        // With a null parent, the root's layout_* attributes are not applied until the caller
        // attaches the root, for example through setContentView. The cast assumes the layout's
        // root is a FrameLayout.
        return new ActivityLoginBinding((FrameLayout) inflater.inflate(R.layout.activity_login, null, false));
    }
}
