// Stands for androidx.activity.result.ActivityResultLauncher (the launcher of rememberLauncherForActivityResult) under an invented name.
package activity

typealias ActivityLauncher = androidx.activity.result.ActivityResultLauncher<Any?>
