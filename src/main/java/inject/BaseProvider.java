package inject;

import x5.a_2;

/**
 Marker for factories that {@link ScopedProvider} can wrap.
 */
public interface BaseProvider extends a_2 {}
