/*
 * Immutable holder of an app's identifiers and version strings, its install UUID of type z_2 and
 * an integer delivery mechanism, all set once in the constructor.
 */
package crash.settings;

import x2.y_2;
import x2.z_2;

public final class AppIdentity {
    public final String appId;
    public final String appName;
    public final String buildVersion;
    public final String displayVersion;
    public final int deliveryMechanism;
    public final z_2 installationUuid;
    public final String organizationId;
    public final String sdkVersion;
    public final String versionCode;

    /**
     * Arguments come in a different order from the fields, with buildVersion and displayVersion
     * before appName, so positional callers must follow this signature.
     */
    public AppIdentity(String appId, String buildVersion, String displayVersion, String appName, y_2 installationUuid, String sdkVersion, String organizationId, String versionCode, int deliveryMechanism) {
        this.appId = appId;
        this.buildVersion = buildVersion;
        this.displayVersion = displayVersion;
        this.appName = appName;
        this.installationUuid = installationUuid;
        this.sdkVersion = sdkVersion;
        this.organizationId = organizationId;
        this.versionCode = versionCode;
        this.deliveryMechanism = deliveryMechanism;
    }
}
