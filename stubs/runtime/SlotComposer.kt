// Stands for androidx.compose.runtime.Composer (invented name; members in runtime.Composer).
package runtime

interface SlotComposer : Composer
