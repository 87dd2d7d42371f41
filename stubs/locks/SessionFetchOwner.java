package locks;

/** Stub: an invented name for kotlinx.coroutines.sync.Mutex; it is the real interface. */
public interface SessionFetchOwner extends kotlinx.coroutines.sync.Mutex {
}
