package app.tracking;

/** What the tracking tab's web view shows: ShowUrl or Dismiss. */
public abstract class UrlState {
}
