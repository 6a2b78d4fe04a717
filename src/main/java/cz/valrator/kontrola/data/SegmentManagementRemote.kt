/*
 * Wraps the gateway's segment fare management, event report and ride report calls, checks each
 * reply and turns HTTP, I/O, JSON and validation errors into SegmentManagementFailure. Every
 * public method runs its gateway call inside guarded, so a failed require on schema or ride id
 * becomes an uncertain failure. HTTP error bodies are parsed into a message, code, status and
 * per-field errors. command sends a copy of the request body with a fixed capabilities list added.
 */
package cz.valrator.kontrola.data

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParseException
import com.google.gson.JsonPrimitive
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
    body: JsonObject,
  ): JsonObject = guarded {
    // deepCopy leaves the caller's body untouched, and add replaces any capabilities member it
    // already had.
    val withCapabilities = body.deepCopy().apply {
      add(
        "capabilities",
        JsonArray().apply {
          add("segment_seat_reservations_v1")
          add("segment_fare_workspace_draft_v1")
          add("segment_whole_event_fares_v1")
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

  private suspend fun <T> guarded(operation: suspend () -> T): T = try {
    operation()
  } catch (error: SegmentManagementFailure) {
    throw error
  } catch (error: HttpException) {
    // A missing, empty or non-object error body yields a null root instead of throwing.
    val root = runCatching {
      val body = error.response()?.errorBody()?.string().orEmpty()
      com.google.gson.JsonParser.parseString(body).asJsonObject
    }.getOrNull()
    val errors = LinkedHashMap<String, List<String>>().apply { collectErrors(root?.get("errors"), "") }
    // Message order is detail, then message, then all field errors joined by newlines, then fixed
    // text; for status 409 with {"errors":{"seat":["taken"]}} the message is "taken", code is
    // empty and uncertain is false, while 503 would set uncertain.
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
  } catch (error: JsonParseException) {
    throw SegmentManagementFailure("Server vrátil neúplné údaje. Obnovte přesný stav.",
      uncertain = true)
  } catch (error: IllegalArgumentException) {
    throw SegmentManagementFailure(
      "Server vrátil nekompatibilní údaje. Obnovte přesný stav.",
      uncertain = true,
    )
  }

  /**
   * Object keys are joined with dots, arrays keep the parent path and only string values are kept,
   * so {"a":{"b":["x","y"]}} gives "a.b" to [x, y].
   */
  private fun MutableMap<String, List<String>>.collectErrors(value: JsonElement?, path: String) {
    if (value == null || value is JsonNull) return
    when (value) {
      is JsonObject -> value.asJsonObject.asMap().entries.forEach { (name, child) ->
        collectErrors(child, if (path.isEmpty()) name else "$path.$name")
      }
      is JsonArray -> value.asJsonArray.asList().forEach { collectErrors(it, path) }
      is JsonPrimitive -> if (value.asJsonPrimitive.isString) put(path, (this[path] ?: emptyList()) + value.asString)
      else -> Unit
    }
  }

  /**
   * Null when the member is absent or is not a primitive.
   */
  private fun JsonObject.jsonText(name: String) = (get(name) as? JsonPrimitive)?.asString
}
