/*
 * Holds one eagerly created shared instance; the class has no other fields or behaviour.
 */
package app.ui2;

public final class InstanceHolder {
   public static final InstanceHolder INSTANCE = new InstanceHolder();
}
