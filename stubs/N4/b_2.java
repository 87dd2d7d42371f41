package N4;

/**
 * Stub: a shrunk exception class of the libraries; as kotlinx-coroutines' UndeliveredElementException
 * it carries a message and its cause.
 */
public class b_2 extends RuntimeException {
    public b_2(String message, Throwable cause) {
        super(message, cause);
    }
}
