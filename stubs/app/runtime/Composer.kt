// Stands for androidx.compose.runtime.Composer (invented name; members in runtime.Composer).
package app.runtime

interface Composer : runtime.Composer
