package inject;

import javax.inject.Provider;

/**
 Provider that memoizes the instance returned by an underlying factory.
 */
public final class ScopedProvider implements Provider {
  public static final Object UNINITIALIZED = new Object();

  public volatile BaseProvider factory;
  public volatile Object instance;

  /**
   Wraps the supplied factory in a memoizing provider unless it already is one.

   @param factory The dependency factory
   @return The memoizing provider
   */
  public static Provider create(BaseProvider factory) {
    // Rewrapping would memoize twice and add a lock, so an existing ScopedProvider is returned as
    // is.
    if ((Object) factory instanceof ScopedProvider) {
      return factory;
    }
    ScopedProvider instance = new ScopedProvider();
    // The sentinel, not null, marks an empty cache, so a factory that returns null is still
    // memoized.
    instance.instance = UNINITIALIZED;
    instance.factory = factory;
    return instance;
  }

  @Override
  public Object get() {
    Object instance = this.instance;
    if (instance == UNINITIALIZED) {
      // Double-checked locking: the factory runs once even with concurrent first calls.
      synchronized (this) {
        instance = this.instance;
        if (instance == UNINITIALIZED) {
          instance = this.factory.get();
          Object current = this.instance;
          // A recursive get during factory.get can already have stored a value; differing results
          // signal a cycle.
          if (current != UNINITIALIZED && current != instance) {
            throw new IllegalStateException("Scoped provider was invoked recursively returning "
                    + "different results: "
                    + current
                    + " & "
                    + instance
                    + ". This is likely due to a circular dependency.");
          }
          this.instance = instance;
          // Dropping the factory frees what it holds once the instance is cached.
          this.factory = null;
        }
      }
    }
    return instance;
  }
}
