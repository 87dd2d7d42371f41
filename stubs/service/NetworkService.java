package service;

/**
 * Stub: the app's network lifecycle observer as its generated adapter names it. The first commit
 * holds no such observer and no job starts one, so this is only the type with the two calls the
 * adapter makes.
 */
public interface NetworkService {
    void onEnterForeground();

    void onEnterBackground();
}
