/*
 * classId picks the action: 0 queries pending samples on an SQLiteConnection, 1 and the default
 * case put colored HTML text into a TextView, and 2 passes both fields to drawStructure with a
 * Q0.d_2 argument.
 */
package cz.valrator.kontrola.data

import android.text.Html
import android.widget.TextView
import androidx.sqlite.SQLiteConnection
import ui.drawStructure

class HtmlTextFunction(@JvmField val textColor: Int, @JvmField val html: String, @JvmField val classId: Int) : Function1<Any?, Any?> {
    constructor(html: String, textColor: Int, classId: Int) : this(textColor, html, classId)

    override operator fun invoke(p1: Any?): Any? =
        when (classId) {
        0 -> M131Dao_Impl.queryPendingTrainPositionSamples(html, textColor, p1 as SQLiteConnection)
        1 -> {
            val textView = p1 as TextView
            textView.setTextColor(textColor)
            // Case 1 parses with flags 63, while the default case uses 0 and sets the color after
            // the text.
            textView.text = Html.fromHtml(html, 63)
        }
        2 -> {
            val drawScope = p1 as Q0.d_2
            drawStructure(textColor, html, drawScope)
        }
        else -> {
            val textView2 = p1 as TextView
            textView2.text = Html.fromHtml(html, 0)
            textView2.setTextColor(textColor)
        }
    }
}
