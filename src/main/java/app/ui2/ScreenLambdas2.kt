package app.ui2

/**
 * The brake calculation screen's items and buttons under the names LiveLiteralKeys reads them by;
 * each one draws the StaticContentLambda entry of the same name (the warning, the TTP/TJŘ terms,
 * the vehicles' state, the confirmation header, the spacer before the PDF button and the
 * calculate, discard and PDF buttons).
 */
class ScreenLambdas2 private constructor(private val content: StaticContentLambda) : M5.f_2 {
    override fun e(p1: Any?, p2: Any?, p3: Any?): Any? = content.e(p1, p2, p3)

    companion object {
        @JvmField val calculationWarningItem = ScreenLambdas2(StaticContentLambda.calculationWarningItem)
        @JvmField val termsItem = ScreenLambdas2(StaticContentLambda.termsItem)
        @JvmField val vehicleStateItem = ScreenLambdas2(StaticContentLambda.vehicleStateItem)
        @JvmField val confirmItem = ScreenLambdas2(StaticContentLambda.confirmItem)
        @JvmField val pdfSpacerItem = ScreenLambdas2(StaticContentLambda.pdfSpacerItem)
        @JvmField val calculateSaveButton = ScreenLambdas2(StaticContentLambda.calculateSaveButton)
        @JvmField val discardTextButton = ScreenLambdas2(StaticContentLambda.discardTextButton)
        @JvmField val exportPdfButton = ScreenLambdas2(StaticContentLambda.exportPdfButton)
    }
}
