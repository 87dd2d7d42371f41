/*
 * Starts a registered request through the registry. launch looks up the key's request code, marks
 * the key as launched, and passes the contract and input to the registry's onLaunch. Both branches
 * of the switch on kind run the same steps. After unregister removes the key from the registry,
 * launch throws because no request code is found.
 */
package activity.result;

import activity.ActivityResultRegistry;

import contract.ResultHolder;

public final class ActivityResultLauncher extends ActivityResultLauncherBase {
    public final String key;

    public final ResultHolder contract;

    public final ActivityResultRegistry registry;

    /**
     * Selects the branch in launch; 0 takes the first branch and any other value takes the default
     * branch.
     */
    public final int kind;

    public ActivityResultLauncher(ActivityResultRegistry registry, String key, ResultHolder contract, int kind) {
        this.kind = kind;
        this.registry = registry;
        this.key = key;
        this.contract = contract;
    }

    @Override
    public final void launch(Object input) {
        switch (this.kind) {
            case 0: {
                ActivityResultRegistry registry = this.registry;
                String key = this.key;
                Integer requestCode = (Integer) registry.keyToRequestCode.get(key);
                ResultHolder contract = this.contract;
                // A missing request code means the key was never registered or was unregistered,
                // so launch fails before changing any state.
                if (requestCode == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                // The key is added before onLaunch so that it already counts as launched while the
                // request starts. The catch below removes it again if onLaunch throws.
                registry.launchedKeys.add(key);

                try {
                    registry.onLaunch(requestCode, contract, input);
                    return;
                } catch (Exception e) {
                    // Launching failed, so the key is not launched
                    registry.launchedKeys.remove(key);
                    throw e;
                }
            }
            default: {
                ActivityResultRegistry registry = this.registry;
                String key = this.key;
                Integer requestCode = (Integer) registry.keyToRequestCode.get(key);
                ResultHolder contract = this.contract;
                if (requestCode == null) {
                    throw new IllegalStateException("Attempting to launch an unregistered ActivityResultLauncher with contract " + contract + " and input " + input + ". You must ensure the ActivityResultLauncher is registered before calling launch().");
                }
                registry.launchedKeys.add(key);

                try {
                    registry.onLaunch(requestCode, contract, input);
                    return;
                } catch (Exception e) {
                    // Launching failed, so the key is not launched
                    registry.launchedKeys.remove(key);
                    throw e;
                }
            }
        }
    }

    public void unregister() {
        this.registry.unregister(this.key);
    }
}
