package crash.settings;

import com.google.firebase.crashlytics.internal.common.IdManager;
import com.google.firebase.crashlytics.internal.common.InstallIdProvider;

public final class AppIdentity {
    public final String appId;
    public final String appName;
    public final String buildVersion;
    public final String displayVersion;
    public final int deliveryMechanism;
    public final InstallIdProvider installationUuid;
    public final String organizationId;
    public final String sdkVersion;
    public final String versionCode;

    /**
     * The parameter order differs from field order, with appName fourth after displayVersion.
     * installationUuid arrives as an IdManager and is stored as its InstallIdProvider.
     */
    public AppIdentity(String appId, String buildVersion, String displayVersion, String appName, IdManager installationUuid, String sdkVersion, String organizationId, String versionCode, int deliveryMechanism) {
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
