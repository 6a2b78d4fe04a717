package inject;

import javax.inject.Provider;

/**
 Marker for factories that {@link ScopedProvider} can wrap.
 */
public interface BaseProvider extends Provider {}
