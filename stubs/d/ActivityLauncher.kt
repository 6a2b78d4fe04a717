// Stands for androidx.activity.result.ActivityResultLauncher (the launcher of rememberLauncherForActivityResult) under an invented name.
package d

typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
