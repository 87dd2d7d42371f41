package callbacks;

/** Stub: an invented name for RxJava's empty Consumer type; it is a real Consumer. */
public interface EmptyCallback extends io.reactivex.rxjava3.functions.Consumer<Object> {
}
