/*
 * Renders the admin settings editor into an enclosing column, using MutableState objects owned by
 * the caller. Each field shows one state and writes edits straight back to it, so the caller holds
 * every value and decides when to save. The useGateSmsV3 flag shows or hides a block of gateway,
 * voice and channel settings, and the legacy connection fields always follow that block. The class
 * keeps no state of its own, so recomposition follows only the states it reads.
 */
package app.ui2

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.material3.Button
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class AdminEditorDialog(
        private val scope: CoroutineScope,
        private val callbacks: InteractionCallbacks,
        private val channelOptions: List<String>,
        private val useGateSmsV3: MutableState<Boolean>,
        private val gateSmsBaseUrl: MutableState<String>,
        private val newGateSmsKey: MutableState<String>,
        private val voiceKey: MutableState<String>,
        private val voiceBusy: MutableState<Boolean>,
        private val voiceError: MutableState<String>,
        private val voiceStatus: MutableState<String>,
        private val voices: MutableState<List<String>>,
        private val offerWhatsApp: MutableState<Boolean>,
        private val defaultChannel: MutableState<String>,
        private val offerVoice: MutableState<Boolean>,
        private val voiceMenuExpanded: MutableState<Boolean>,
        private val selectedVoice: MutableState<String>,
        private val callWaitTime: MutableState<String>,
        private val voiceLimit: MutableState<String>,
        private val gatewayHost: MutableState<String>,
        private val userName: MutableState<String>,
        private val newPassword: MutableState<String>,
        private val defaultPrefix: MutableState<String>,
        private val testNumber: MutableState<String>,
) {
        /**
         * Declared as an operator extension on ColumnScope, so it can only be called where a
         * column receiver is in scope. Its children are emitted in source order inside that
         * column.
         */
        @Composable
        operator fun ColumnScope.invoke() {
                CheckboxWithLabel("Používat nové GateSMS v3", useGateSmsV3.value) { useGateSmsV3.value = it }
                // Hiding this block does not clear its states, so values typed earlier survive
                // turning the flag off and on again.
                if (useGateSmsV3.value) {
                        LabeledTextField2("HTTPS kořen nové brány", gateSmsBaseUrl.value) { gateSmsBaseUrl.value = it }
                        // The label tells the user that leaving the key blank keeps the stored
                        // one. This field and the voice key field pass true as the extra argument,
                        // and so does the password field.
                        LabeledTextField2("Nový SMS / WhatsApp klíč (prázdné = ponechat)", newGateSmsKey.value, true) { newGateSmsKey.value = it }
                        LabeledTextField2("Nový hlasový klíč (prázdné = ponechat)", voiceKey.value, true) { voiceKey.value = it }
                        // This button and the one below build VoiceSaveLambda from the same scope,
                        // callbacks and seven states, differing only in the trailing 0 or 1. Both
                        // are disabled while voiceBusy is true.
                        Button(onClick = { VoiceSaveLambda(scope, v0.V_2.of<Any?>(voiceBusy), callbacks, v0.V_2.of<Any?>(gateSmsBaseUrl), v0.V_2.of<Any?>(voiceKey), v0.V_2.of<Any?>(voiceError), v0.V_2.of<Any?>(voiceStatus), v0.V_2.of<Any?>(voices), 0).a() }, enabled = !voiceBusy.value) { MainScreenContent(23, voiceBusy as MutableState<Any?>)(null) }
                        // The hint matches the layout: this save button sits above the voice
                        // picker, which appears only once offerVoice is on.
                        Text("Nejprve uložte hlasový klíč a adresu. Potom vyberte hlas a zapněte hlasové zprávy.")
                        // A blank status or error string hides its line entirely, and errors use
                        // the theme's error colour.
                        if (voiceStatus.value.isNotBlank()) {
                                Text(voiceStatus.value)
                        }
                        if (voiceError.value.isNotBlank()) {
                                Text(voiceError.value, color = MaterialTheme.colorScheme.error)
                        }
                        // Both toggles also adjust the default channel selection.
                        CheckboxWithLabel("Nabízet WhatsApp", offerWhatsApp.value, PairedStateUpdate(offerWhatsApp, defaultChannel, 29))
                        CheckboxWithLabel("Nabízet hlasové zprávy", offerVoice.value, ChannelStateUpdate(offerVoice, defaultChannel, 0))
                        if (offerVoice.value) {
                                Box {
                                        // Opening and dismissing the menu both go through
                                        // ActionFactory2 bound to voiceMenuExpanded, with 25 and
                                        // 26. The menu's visibility is read from that same state.
                                        Button(onClick = ActionFactory2(25, voiceMenuExpanded), enabled = !voiceBusy.value) { ContactSection(voices, selectedVoice, 22) }
                                        DropdownMenu(expanded = voiceMenuExpanded.value, onDismissRequest = ActionFactory2(26, voiceMenuExpanded)) { StateTripleContent(voices, selectedVoice, voiceMenuExpanded, 2) }
                                }
                                // This is the second VoiceSaveLambda call, with trailing argument
                                // 1. It is shown only while offerVoice is on.
                                Button(onClick = { VoiceSaveLambda(scope, v0.V_2.of<Any?>(voiceBusy), callbacks, v0.V_2.of<Any?>(gateSmsBaseUrl), v0.V_2.of<Any?>(voiceKey), v0.V_2.of<Any?>(voiceError), v0.V_2.of<Any?>(voiceStatus), v0.V_2.of<Any?>(voices), 1).a() }, enabled = !voiceBusy.value) { MainScreenContent(22, voiceBusy as MutableState<Any?>)(null) }
                                // The 5–180 s range appears only in the label; both timing fields
                                // store the text exactly as typed.
                                LabeledTextField2("Čekání na zvednutí (5–180 s)", callWaitTime.value) { callWaitTime.value = it }
                                LabeledTextField2("Limit hlasové zprávy (5–180 s)", voiceLimit.value) { voiceLimit.value = it }
                        }
                        Text("Výchozí kanál systémových telefonních zpráv")
                        // ChannelSelector writes to defaultChannel, the same state the WhatsApp
                        // and voice toggles adjust. Its options are the list fixed at
                        // construction.
                        ChannelSelector(defaultChannel.value, channelOptions, { defaultChannel.value = it }, true)
                        Text("Klíče zůstávají na serveru. Automatický kanál a náhradní SMS určí profil klíče v GateSMS.")
                }
                // From here on, fields are shown whatever useGateSmsV3 holds.
                Text("Původní připojení")
                LabeledTextField2("Adresa brány", gatewayHost.value) { gatewayHost.value = it }
                LabeledTextField2("Uživatel", userName.value) { userName.value = it }
                LabeledTextField2("Nové heslo (jen při změně)", newPassword.value, true) { newPassword.value = it }
                LabeledTextField2("Výchozí předvolba", defaultPrefix.value) { defaultPrefix.value = it }
                LabeledTextField2("Testovací číslo", testNumber.value) { testNumber.value = it }
        }
}
