package app.ui2

/** The report document's download that the first-commit OpenAttachmentAction names: the first-commit DownloadDocumentCoroutine. */
internal typealias AttachmentDownloader = DownloadDocumentCoroutine
