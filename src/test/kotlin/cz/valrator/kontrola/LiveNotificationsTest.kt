package cz.valrator.kontrola

import cz.valrator.kontrola.testing.AppStartTest
import cz.valrator.kontrola.testing.openOperations
import cz.valrator.kontrola.testing.otherPhonePost
import cz.valrator.kontrola.testing.screen
import cz.valrator.kontrola.testing.signIn
import cz.valrator.kontrola.testing.waitForText
import android.os.Looper
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The live notification stream: the signed-in staff home keeps `ws/v2/me/notifications/` open
 * (MainScreenContent2's MessagingConnectionEffect); a message another member writes meanwhile reaches it, the
 * conversations load again and the Zprávy tile counts the new one without any action in the app.
 */
@RunWith(RobolectricTestRunner::class)
class LiveNotificationsTest : AppStartTest() {

    @Test
    fun aNewMessageReachesTheOpenAppAndItsBadge() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.waitForText("Zprávy (1)")
        val access = otherPhonePost("auth/login/", null, """{"username":"kontrolor","password":"Kontrola-2026"}""").get("access").asString
        otherPhonePost("me/conversations/c5d6e7f8-0a1b-4c2d-9e3f-4a5b6c7d8e9f/", access, """{"body":"Beru i odpolední směnu."}""")
        rule.waitForText("Zprávy (2)")
    }

    /** A dropped connection (the server out of reach a while) is opened again, and later messages still arrive. */
    @Test
    fun theStreamIsOpenedAgainAfterTheConnectionDrops() {
        rule.signIn("vedouci", "Vedouci-2026")
        rule.openOperations()
        rule.waitForText("Zprávy (1)")
        server!!.pause()
        Thread.sleep(500)
        server!!.resume()
        val access = otherPhonePost("auth/login/", null, """{"username":"kontrolor","password":"Kontrola-2026"}""").get("access").asString
        // The connection is retried after a second, then two, four...: the phone's clock goes on until a message sent
        // meanwhile arrives over the connection opened again.
        rule.waitUntil(20_000) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
            otherPhonePost("me/conversations/c5d6e7f8-0a1b-4c2d-9e3f-4a5b6c7d8e9f/", access, """{"body":"Jsem zpátky."}""")
            Thread.sleep(300)
            !rule.screen().contains("Zprávy (1)")
        }
    }
}
