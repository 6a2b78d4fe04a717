// Stands for androidx.compose.runtime.Composer (invented name; members in runtime.Composer).
package runtime

typealias ComposerImpl = Composer
