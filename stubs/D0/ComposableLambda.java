// Stands for androidx.compose.runtime.internal.ComposableLambda (invented name in the minified package).
package D0;

public interface ComposableLambda extends androidx.compose.runtime.internal.ComposableLambda {
}
