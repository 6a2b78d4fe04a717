// Stands for androidx.activity.result.ActivityResultLauncher (the launcher of rememberLauncherForActivityResult) under an invented name.
package app.launch

typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
