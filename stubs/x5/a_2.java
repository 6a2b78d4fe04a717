// Stands for javax.inject.Provider (the minified name under which the code's providers implement it).
package x5;

public interface a_2<T> extends javax.inject.Provider<T> {}
