package activity.result;

/**
 * Stub: androidx.activity's ActivityResultLauncher as the registry's launcher copy extends it. The
 * shrunk copy keeps only launch(input) and drops getContract, so this plain class declares only
 * launch.
 */
public abstract class ActivityResultLauncherBase {
    public abstract void launch(Object input);
}
