package app.icons;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.XmlResourceParser;
import android.graphics.drawable.Drawable;
import android.util.Log;
import android.util.SparseArray;
import android.util.TypedValue;

import app.drawable.DrawableManager;
import app.res.CachedColorStateList;
import app.res.ColorStateListInflater;
import app.res.ColorStateListKey;
import app.res.ResourceCaches;

import java.util.WeakHashMap;

public abstract class ResourceCompat {
	
	public ResourceCompat() {
	}
	
	/**
	 * Returns the color state list for the given resource ID, using a cache keyed by
	 * resources and theme. Non-color values are inflated from XML; if that fails or the
	 * value is a plain color, the framework's own lookup is used.
	 */
	public static ColorStateList getColorStateList(Context context, int id) {
		Resources resources = context.getResources();
		Resources.Theme theme = context.getTheme();
		// Entries are grouped per resources and theme pair; inside a group they are keyed by
		// resource ID.
		ColorStateListKey key = new ColorStateListKey(resources, theme);
		Object lock;
		lock = ResourceCaches.colorStateListLock;
		ColorStateList list;
		ColorStateList cached;
		lookup: {
			synchronized (lock) {
				SparseArray array = (SparseArray) ResourceCaches.colorStateLists.get(key);
				list = null;
				if (array != null && array.size() > 0) {
					CachedColorStateList entry = (CachedColorStateList) array.get(id);
					if (entry != null) {
						// A hit needs an equal configuration and a matching theme hash. A null
						// theme matches only an entry stored with hash 0.
						if (entry.configuration.equals(resources.getConfiguration())
								&& (theme == null && entry.themeHash == 0 || theme != null && entry.themeHash == theme.hashCode())) {
							cached = entry.value;
							break lookup;
						}
						// stale entry for another configuration or theme
						array.remove(id);
					}
				}
				cached = null;
			}
		}
		// The lock is released before inflation, so two threads may inflate the same ID. The later
		// append then replaces the earlier entry.
		if (cached != null) {
			return cached;
		}
		// One TypedValue per thread avoids an allocation per call; getValue overwrites it each
		// time.
		ThreadLocal tempValue = ResourceCaches.tempTypedValue;
		TypedValue value = (TypedValue) tempValue.get();
		if (value == null) {
			value = new TypedValue();
			tempValue.set(value);
		}
		resources.getValue(id, value, true);
		int type = value.type;
		// 28..31 are the plain color value types
		if (type < 28 || type > 31) {
			XmlResourceParser xml = resources.getXml(id);
			try {
				list = ColorStateListInflater.inflate(resources, xml, theme);
			} catch (Exception e) {
				Log.w("ResourcesCompat", "Failed to inflate ColorStateList, leaving it to the framework", e);
			} finally {
				xml.close();
			}
		}
		// Only lists inflated here are cached; the framework path below returns uncached results.
		if (list != null) {
			Object cacheLock;
			cacheLock = ResourceCaches.colorStateListLock;
			synchronized (cacheLock) {
				WeakHashMap caches = ResourceCaches.colorStateLists;
				SparseArray array = (SparseArray) caches.get(key);
				if (array == null) {
					array = new SparseArray<>();
					caches.put(key, array);
				}
				array.append(id, new CachedColorStateList(list, key.resources.getConfiguration(), theme));
			}
		}
		else {
			// Reached for plain color types or a failed inflation.
			list = resources.getColorStateList(id, theme);
		}
		return(list);
	}
	
	/**
	 * Returns the drawable for the given resource ID.
	 */
	public static Drawable getDrawable(Context context, int id) {
		return(DrawableManager.get().getDrawable(context, id));
	}
}
