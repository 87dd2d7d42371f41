package v4;

/** Stub: an invented name for RxJava's Action; it is the real interface. */
public interface Task extends io.reactivex.rxjava3.functions.Action {
}
