package app.ui2

/** The notices that Repository.rideNotices returns for one ride. */
typealias RideNoticeSummary = cz.valrator.kontrola.data.RideNoticeDto
