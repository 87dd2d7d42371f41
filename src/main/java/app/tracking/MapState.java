package app.tracking;

/** What the tracking tab's map shows: ShowLatLng (a pin at the job) or Reset (no pin). */
public abstract class MapState {
}
