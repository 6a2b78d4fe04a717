// Stand-in: n4.a_2 is Tink's com.google.crypto.tink.config.internal.TinkFipsUtil; a() is useOnlyFips(), a its logger.
package n4

import com.google.crypto.tink.config.internal.TinkFipsUtil
import java.util.logging.Logger

object a_2 {
    @JvmField
    val a: Logger = Logger.getLogger(TinkFipsUtil::class.java.name)

    @JvmStatic
    fun a(): Boolean = TinkFipsUtil.useOnlyFips()
}
