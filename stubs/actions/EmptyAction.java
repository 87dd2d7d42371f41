package actions;

/** Stub: an invented name for RxJava's empty Action type; it is a real Action. */
public interface EmptyAction extends io.reactivex.rxjava3.functions.Action {
}
