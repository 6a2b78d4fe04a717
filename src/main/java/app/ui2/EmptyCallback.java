package app.ui2;

/**
 * Callback whose dispose() does nothing, used where a handler is required.
 */
public final class EmptyCallback implements androidx.compose.runtime.DisposableEffectResult {
  @Override
  public final void dispose() {
  }
}
