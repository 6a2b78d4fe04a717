package cz.valrator.kontrola.data

import X4.L
import X4.d
import X4.n
import X4.o
import X4.p
import X4.r
import X4.s
import X4.u
import X4.x
import java.io.IOException
import retrofit2.HttpException

class SegmentManagementRemote(
  private val gateway: SegmentManagementGateway,
) {
  suspend fun context(
    organizationId: String,
    eventId: String,
    rideId: Long,
  ): SegmentManagementContextDto = guarded {
    gateway.context(organizationId, eventId, rideId)
      .also { dto ->
        require(dto.schema == "M131SegmentFareManagementV1" && dto.rideId == rideId)
      }
  }

  suspend fun command(
    organizationId: String,
    eventId: String,
    rideId: Long,
    body: X4.i,
  ): X4.i = guarded {
    // The capability list is added to a copy, leaving the caller's body untouched.
    val withCapabilities = body.d().apply {
      s(
        "capabilities",
        X4.e().apply {
          u("segment_seat_reservations_v1")
          u("segment_fare_workspace_draft_v1")
          u("segment_whole_event_fares_v1")
        },
      )
    }
    gateway.command(organizationId, eventId, rideId, withCapabilities)
  }

  suspend fun eventReport(
    organizationId: String,
    eventId: String,
    filter: SegmentEventReportFilter,
  ): SegmentEventReportDto = guarded {
    gateway.eventReport(organizationId, eventId, filter.query()).also { report ->
      require(report.schema == "M131SegmentEventReportV1")
    }
  }

  suspend fun report(
    organizationId: String,
    eventId: String,
    rideId: Long,
    filter: SegmentReportFilter,
  ): SegmentRideReportDto = guarded {
    gateway.report(organizationId, eventId, rideId, filter.query()).also { report ->
      require(report.schema == "M131SegmentReportV1" && report.rideId == rideId)
    }
  }

  /**
   * Every call is routed here so callers only ever see SegmentManagementFailure; an existing one
   * is rethrown unchanged rather than rewrapped.
   */
  private suspend fun <T> guarded(operation: suspend () -> T): T = try {
    operation()
  } catch (error: SegmentManagementFailure) {
    throw error
  } catch (error: HttpException) {
    // An unreadable error body leaves root null, so the message falls back to collected field
    // errors or the generic text.
    val root = runCatching {
      val body = error.response()?.errorBody()?.string().orEmpty()
      Y3.B6.b(body).o()
    }.getOrNull()
    // Keys are dotted paths, e.g. {"errors":{"seats":{"row":["x"]}}} gives "seats.row" -> ["x"];
    // insertion order is kept for display.
    val errors = LinkedHashMap<String, List<String>>().apply { collectErrors(root?.x("errors"), "") }
    throw SegmentManagementFailure(
      message = root?.jsonText("detail") ?: root?.jsonText("message") ?: errors.values.flatten()
        .joinToString("\n").ifBlank { "Operaci se nepodařilo dokončit." },
      code = root?.jsonText("code").orEmpty(),
      status = error.code(),
      fieldErrors = errors,
      uncertain = error.code() >= 500,
    )
  } catch (error: IOException) {
    throw SegmentManagementFailure(
      "Spojení se přerušilo. Před dalším zápisem obnovte přesný stav serveru.",
      uncertain = true,
    )
  } catch (error: com.google.gson.JsonParseException) {
    throw SegmentManagementFailure("Server vrátil neúplné údaje. Obnovte přesný stav.",
      uncertain = true)
  } catch (error: IllegalArgumentException) {
    throw SegmentManagementFailure(
      "Server vrátil nekompatibilní údaje. Obnovte přesný stav.",
      uncertain = true,
    )
  }

  private fun MutableMap<String, List<String>>.collectErrors(value: X4.f_2?, path: String) {
    if (value == null || value is com.google.gson.JsonNull) return
    when (value) {
      is X4.i -> value.o().L.entries.forEach { (name, child) ->
        collectErrors(child, if (path.isEmpty()) name else "$path.$name")
      }
      is X4.e -> value.n().L.forEach { collectErrors(it, path) }
      is X4.k_2 -> if (value.p().L is String) put(path, (this[path] ?: emptyList()) + value.r())
      else -> Unit
    }
  }

  private fun X4.i.jsonText(name: String) = (x(name) as? X4.k_2)?.r()
}
