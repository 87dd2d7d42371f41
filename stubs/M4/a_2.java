package M4;

/** Stub: the obfuscated name of javax.inject.Provider (the Dagger providers of the Firebase libraries); it is the real interface. */
public interface a_2 extends javax.inject.Provider<Object> {
}
