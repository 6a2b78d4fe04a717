// Stand-in: d.i is androidx.activity.result.ActivityResultLauncher under a minified name.
package d

typealias i = androidx.activity.result.ActivityResultLauncher<Any?>
