/*
 * Captures the generic type List<Object> as a Gson TypeToken, so JSON arrays can be deserialized
 * into lists of that type.
 */
package app.ui2;

import com.google.gson.reflect.TypeToken;

public final class ListTypeToken extends TypeToken<java.util.List<Object>> {
}
