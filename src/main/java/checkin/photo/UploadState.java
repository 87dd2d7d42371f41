/*
 * Four upload phases; their ordinals follow the declaration order, from Initial to Error.
 */
package checkin.photo;

/** Progress of the check-in photo upload, as the screen draws it. */
public enum UploadState {
    Initial,
    Loading,
    Success,
    Error
}
