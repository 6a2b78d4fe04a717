package app.ui2

import android.media.ToneGenerator
import android.os.Vibrator
import cz.valrator.kontrola.data.ScanOutcome

/** The inspection scanner's feedback under the name the scan job uses; the same as PreviewMapper's. */
object CapabilityMapper {
    fun playScanFeedback(tone: ToneGenerator, vibrator: Vibrator?, result: ScanOutcome) {
        PreviewMapper.playScanFeedback(tone, vibrator, result)
    }
}
