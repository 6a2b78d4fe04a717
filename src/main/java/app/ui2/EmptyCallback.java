package app.ui2;

/**
 * Callback whose a() does nothing, used where a handler is required.
 */
public final class EmptyCallback implements v0.D_2 {
  @Override
  public final void a() {
  }
}
