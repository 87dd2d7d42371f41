package j$.util.concurrent;

/** Stub: the desugared library's name for java.util.concurrent.ConcurrentHashMap; it is the real class. */
public class ConcurrentHashMap<K, V> extends java.util.concurrent.ConcurrentHashMap<K, V> {
}
