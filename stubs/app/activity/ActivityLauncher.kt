// Stands for androidx.activity.result.ActivityResultLauncher (the launcher of rememberLauncherForActivityResult) under an invented name.
package app.activity

typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
