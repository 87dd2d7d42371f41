package sessiondata;

/** Stub: Crashlytics' internal StaticSessionData (the app, OS and device data of a session); no member is called. */
public abstract class SessionData {
}
