package cz.valrator.kontrola.data

import java.io.DataInputStream
import java.io.DataOutputStream
import java.nio.ByteBuffer
import java.util.UUID
import org.json.JSONArray
import org.json.JSONObject

private const val CURRENT_ENVELOPE_VERSION = 2

private const val MAX_QUOTE_ITEMS = 500

private const val RETURN_SEAT_ENVELOPE_VERSION = 3

/**
 * Extra keys make this false on purpose. A compact layout has no room for unknown fields, so an
 * object carrying any must fall through to the JSON layout or the fields would be lost.
 */
private fun JSONObject.hasExactlyKeys(vararg requiredKeys: String): Boolean =
  keys().asSequence().toSet() == requiredKeys.toSet()

internal fun JSONArray.ints(): List<Int> = (0 until length()).map(::getInt)

internal fun JSONArray.objects(): List<JSONObject> = (0 until length()).map(::getJSONObject)

// Tag byte: 0 = empty, 1 = UUID, 2 = non-negative long, 3 = UTF-8 text.
internal fun DataInputStream.readCompactIdentifier(maxLength: Int, allowEmpty: Boolean = false): String =
  when (readUnsignedByte()) {
    0 -> {
      require(allowEmpty)
      ""
    }
    1 -> readUuid()
    2 -> {
      val value = readLong()
      require(value >= 0)
      value.toString()
    }

    // Empty text is refused so that an empty identifier has exactly one encoding, tag 0.
    3 -> readUtf8(maxLength).also { require(it.isNotEmpty()) }
    else -> error("Neplatný identifikátor O1.")
  }

internal fun DataInputStream.readCompactQuoteRequest(): JSONObject {
  val layout = readUnsignedByte()
  return when (layout) {
    0 -> {
      val count = readUnsignedShort()
      require(count in 1..MAX_QUOTE_ITEMS)
      val quantities = JSONObject()
      repeat(count) {
        val category = readCompactIdentifier(128)
        // A repeated category is rejected instead of overwriting, so each id carries one quantity.
        require(!quantities.has(category))
        val quantity = readUnsignedShort()
        require(quantity > 0)
        quantities.put(category, quantity)
      }
      JSONObject().put("quantities", quantities)
    }

    1 -> {
      val category = readCompactIdentifier(128)
      val quantity = readUnsignedShort()
      require(quantity > 0)
      val routeCount = readUnsignedShort()
      // Layout 1 allows zero routes and zero services, unlike layouts 3 to 6.
      require(routeCount <= MAX_QUOTE_ITEMS)
      val routes = JSONArray()
      repeat(routeCount) {
        routes.put(
          JSONObject()
            .put("occurrence_route_id", readCompactIdentifier(128))
            .put("from_position", readUnsignedShort())
            .put("to_position", readUnsignedShort()),
        )
      }
      val serviceCount = readUnsignedShort()
      require(serviceCount <= MAX_QUOTE_ITEMS)
      val services = JSONArray()
      repeat(serviceCount) { services.put(readCompactIdentifier(128)) }
      JSONObject().put(
        "fare_lines",
        JSONArray().put(
          JSONObject()
            .put("category_id", category)
            .put("quantity", quantity)
            .put("routes", routes)
            .put("service_ids", services),
        ),
      )
    }

    // This is the fallback for any shape the compact layouts cannot hold. It is limited to 16 KiB
    // of UTF-8.
    2 -> JSONObject(readUtf8(16 * 1024))
    // Layouts 3 and 6 always decode to a single-product line with quantity 1, because the writer
    // only picks them for that shape.
    3, 6 -> {
      val rideId = readLong()
      require(rideId > 0)
      val version = readCompactIdentifier(80)
      val channelTag = readUnsignedByte()
      require(channelTag in 0..1)
      val category = readCompactIdentifier(128)
      val routeCount = readUnsignedShort()
      require(routeCount in 1..MAX_QUOTE_ITEMS)
      val routes = JSONArray()
      repeat(routeCount) {
        routes.put(
          JSONObject().apply {
            for (key in listOf("occurrence_route_id", "from_id", "to_id", "seat_category_id")) {
              put(key, readCompactIdentifier(128, allowEmpty = key == "seat_category_id"))
            }
          },
        )
      }
      val services = JSONArray()
      if (layout == 6) {
        val serviceCount = readUnsignedShort()
        require(serviceCount in 1..MAX_QUOTE_ITEMS)
        repeat(serviceCount) { services.put(readCompactIdentifier(128)) }
      }
      JSONObject()
        .put("schema", "M131FareRequestV2")
        .put("ride_id", rideId)
        .put("configuration_version", version)
        .put("channel", if (channelTag == 0) "onboard" else "presale")
        .put(
          "fare_lines",
          JSONArray().put(
            JSONObject()
              .put("category_id", category)
              .put("quantity", 1)
              .put("product", "single")
              .put("routes", routes)
              .put("service_ids", services),
          ),
        )
    }
    // Field order here must match the writer exactly: ride, version, channel, category, route,
    // return date, mode, candidates, seat category, services, and then the return ride when the
    // mode is fixed.
    4, 5 -> {
      val rideId = readLong()
      require(rideId > 0)
      val configVersion = readCompactIdentifier(80)
      val channelTag = readUnsignedByte()
      require(channelTag in 0..1)
      val channel = if (channelTag == 0) "onboard" else "presale"
      val category = readCompactIdentifier(128)
      val route = JSONObject().apply {
        for (key in listOf("occurrence_route_id", "from_id", "to_id", "seat_category_id")) {
          put(key, readCompactIdentifier(128, allowEmpty = key == "seat_category_id"))
        }
      }
      val returnDate = readCompactIdentifier(128)
      val returnMode = when (readUnsignedByte()) {
        0 -> "fixed"
        1 -> "free"
        else -> error("Neplatný režim návratu O1.")
      }
      val candidateCount = readUnsignedShort()
      require(candidateCount in 1..MAX_QUOTE_ITEMS)
      val candidates = JSONArray()
      repeat(candidateCount) {
        val candidate = readLong()
        require(candidate > 0)
        candidates.put(candidate)
      }
      val seatCategory = readCompactIdentifier(128, allowEmpty = true)
      val services = JSONArray()
      if (layout == 5) {
        val serviceCount = readUnsignedShort()
        require(serviceCount in 1..MAX_QUOTE_ITEMS)
        repeat(serviceCount) { services.put(readCompactIdentifier(128)) }
      }
      // This must stay element for element identical to the key the writer validates. For example,
      // it looks like [date, from, to, category, seatCategory, channel, "single"], whose JSON text
      // becomes element 1 of the offer key.
      val routeKey = JSONArray()
        .put(returnDate)
        .put(route.getString("from_id"))
        .put(route.getString("to_id"))
        .put(category)
        .put(route.getString("seat_category_id"))
        .put(channel)
        .put("single")
      val offerKey = JSONArray()
        .put("return")
        .put(routeKey.toString())
        .put(returnMode)
        .put(rideId)
        .put(candidates)
        .put(seatCategory)
      val line = JSONObject()
        .put("category_id", category)
        .put("quantity", 1)
        .put("product", "return")
        .put("routes", JSONArray().put(route))
        .put("service_ids", services)
        .put("return_offer_key", offerKey.toString())
      if (returnMode == "fixed") {
        val returnRideId = readLong()
        require(returnRideId > 0 && (0 until candidates.length()).any { candidates.getLong(it) == returnRideId })
        line.put("return_ride_id", returnRideId)
      }
      JSONObject()
        .put("schema", "M131FareRequestV2")
        .put("ride_id", rideId)
        .put("configuration_version", configVersion)
        .put("channel", channel)
        .put("fare_lines", JSONArray().put(line))
    }
    else -> error("Neplatný tarifní výběr O1.")
  }
}

internal fun DataInputStream.readUuid(): String {
  val bytes = ByteArray(16)
  readFully(bytes)
  val buffer = ByteBuffer.wrap(bytes)
  // This reads the most significant long first, then the least, both big-endian, which mirrors
  // writeUuid.
  return UUID(buffer.long, buffer.long).toString()
}

internal fun JSONArray.strings(): List<String> = (0 until length()).map(::getString)

internal fun DataOutputStream.writeCompactIdentifier(
  value: String,
  maxLength: Int,
  allowEmpty: Boolean = false,
) {
  if (value.isEmpty() && allowEmpty) {
    writeByte(0)
    return
  }

  require(value.isNotEmpty())

  // Only a UUID whose toString gives back the exact input is packed. An uppercase UUID would
  // decode as lowercase, so it stays text to round-trip unchanged.
  val uuid = runCatching { UUID.fromString(value) }.getOrNull()
  if (uuid?.toString() == value) {
    writeByte(1)
    writeUuid(value)
    return
  }

  // The same round-trip rule applies here: "007" or "-1" would not come back identical from a
  // long, so they are written as text. The UUID check must stay first, because both tests reject
  // the other's form.
  val numeric = value.toLongOrNull()
  if (numeric != null && numeric >= 0 && numeric.toString() == value) {
    writeByte(2)
    writeLong(numeric)
    return
  }

  // Reaching text means the value is non-empty, which matches the reader rejecting an empty tag-3
  // string.
  writeByte(3)
  writeUtf8(value, maxLength)
}

// Picks the most compact layout that the request matches; anything else falls back to canonical JSON.
internal fun DataOutputStream.writeCompactQuoteRequest(ticket: JSONObject) {
  run {
    @Suppress("LocalVariableName")
    val fare_lines = ticket.optJSONArray("fare_lines")
    val line = fare_lines?.takeIf { it.length() == 1 }?.optJSONObject(0)
    val routes = line?.optJSONArray("routes")
    val services = line?.optJSONArray("service_ids")

    val quantities = ticket.optJSONObject("quantities")
    if (ticket.hasExactlyKeys("quantities") && quantities != null) {
      val count = quantities.length()
      // Keys are sorted so the same quantities always produce the same bytes. Quantities must fit
      // an unsigned short, and a missing or non-integer value reads as -1 and fails the check.
      val entries = quantities.keys().asSequence().toList().sorted().map { it to quantities.optInt(it, -1) }
      if (
        count in 1..MAX_QUOTE_ITEMS &&
          entries.all { (id, quantity) -> id.isNotBlank() && quantity in 1..0xFFFF }
      ) {
        writeByte(0)
        writeShort(entries.size)
        entries.forEach { (id, quantity) ->
          writeCompactIdentifier(id, 128)
          writeShort(quantity)
        }
        return
      }
    }

    if (
      ticket.hasExactlyKeys("schema", "ride_id", "configuration_version", "channel", "fare_lines") &&
      ticket.optString("schema") == "M131FareRequestV2" &&
      ticket.opt("ride_id").let { it is Int || it is Long } &&
      ticket.optLong("ride_id", -1L) > 0L &&
      ticket.optString("configuration_version").isNotBlank() &&
      ticket.optString("channel") in setOf("onboard", "presale") &&
      line != null &&
      line.optString("product") == "return" &&
      line.keys().asSequence().toSet() in setOf(
        setOf("category_id", "quantity", "product", "routes", "service_ids", "return_offer_key"),
        setOf("category_id", "quantity", "product", "routes", "service_ids", "return_offer_key", "return_ride_id"),
      ) &&
      line.optString("category_id").isNotBlank() &&
      line.opt("quantity") == 1 &&
      services != null &&
      services.length() <= MAX_QUOTE_ITEMS &&
      (0 until services.length()).all { services.optString(it).isNotBlank() } &&
      routes != null &&
      routes.length() == 1
    ) {
      val route = routes.getJSONObject(0)
      require(route.hasExactlyKeys("occurrence_route_id", "from_id", "to_id", "seat_category_id"))
      // Layouts 4 and 5 do not store the offer key. The reader rebuilds it from the route,
      // category, channel and ride fields, so each part must equal those fields. Only the return
      // date (index 0 of the route key), the mode, the candidates and the seat category at index 5
      // are written separately.
      val key = JSONArray(line.getString("return_offer_key"))
      require(key.length() == 6 && key.getString(0) == "return")
      val routeKey = JSONArray(key.getString(1))
      require(routeKey.length() == 7 && routeKey.getString(6) == "single")
      require(routeKey.getString(1) == route.getString("from_id"))
      require(routeKey.getString(2) == route.getString("to_id"))
      require(routeKey.getString(3) == line.getString("category_id"))
      require(routeKey.getString(4) == route.getString("seat_category_id"))
      require(routeKey.getString(5) == ticket.getString("channel"))
      require(key.getLong(3) == ticket.getLong("ride_id"))
      val mode = key.getString(2)
      val candidates = key.getJSONArray(4)
      require(mode in setOf("fixed", "free") && candidates.length() in 1..MAX_QUOTE_ITEMS)
      val selected = line.optLong("return_ride_id", 0L)
      // A fixed mode needs a positive return_ride_id, and free mode needs none. The selected ride
      // must be one of the candidates, and the reader enforces the same rule.
      require((mode == "fixed") == (selected > 0L))
      if (selected != 0L) {
        require((0 until candidates.length()).any { candidates.getLong(it) == selected })
      }
      // Layout 4 means no services and layout 5 means at least one. The reader requires 1..500 for
      // layout 5, so an empty list must never be written as 5.
      return writeByte(if (services.length() == 0) 4 else 5).also {
        writeLong(ticket.getLong("ride_id"))
        writeCompactIdentifier(ticket.getString("configuration_version"), 80)
        writeByte(if (ticket.getString("channel") == "onboard") 0 else 1)
        writeCompactIdentifier(line.getString("category_id"), 128)
        listOf("occurrence_route_id", "from_id", "to_id", "seat_category_id").forEach { field ->
          writeCompactIdentifier(route.getString(field), 128, allowEmpty = field == "seat_category_id")
        }
        writeCompactIdentifier(routeKey.getString(0), 128)
        writeByte(if (mode == "fixed") 0 else 1)
        writeShort(candidates.length())
        repeat(candidates.length()) { index -> writeLong(candidates.getLong(index)) }
        writeCompactIdentifier(key.getString(5), 128, allowEmpty = true)
        if (services.length() > 0) {
          writeShort(services.length())
          repeat(services.length()) { writeCompactIdentifier(services.getString(it), 128) }
        }
        // The return ride id comes after the services. The reader reads it after services and the
        // line are built, so this order must stay in step.
        if (mode == "fixed") writeLong(selected)
      }
    }

    if (
      ticket.hasExactlyKeys("schema", "ride_id", "configuration_version", "channel", "fare_lines") &&
      ticket.optString("schema") == "M131FareRequestV2" &&
      ticket.opt("ride_id").let { it is Int || it is Long } &&
      ticket.optLong("ride_id", -1L) > 0 &&
      ticket.optString("configuration_version").isNotBlank() &&
      ticket.optString("channel") in setOf("onboard", "presale") &&
      line?.hasExactlyKeys(
        "category_id",
        "quantity",
        "product",
        "routes",
        "service_ids",
      ) == true &&
      line.optString("category_id").isNotBlank() &&
      line.opt("quantity") == 1 &&
      line.optString("product") == "single" &&
      services != null &&
      services.length() <= MAX_QUOTE_ITEMS &&
      (0 until services.length()).all { services.optString(it).isNotBlank() } &&
      routes != null &&
      routes.length() in 1..MAX_QUOTE_ITEMS &&
      (0 until routes.length()).all { index ->
        val route = routes.optJSONObject(index)
        // seat_category_id must be a string but may be empty, and it is then written as tag 0. The
        // other three route ids must be non-empty strings.
        route?.hasExactlyKeys(
          "occurrence_route_id",
          "from_id",
          "to_id",
          "seat_category_id",
        ) == true &&
          listOf("occurrence_route_id", "from_id", "to_id").all { key ->
            route.opt(key) is String && route.getString(key).isNotEmpty()
          } &&
          route.opt("seat_category_id") is String
      }
    ) {
      // Layout 3 means no services and layout 6 means one to 500. This mirrors the 4/5 split.
      return writeByte(if (services.length() == 0) 3 else 6).also {
        writeLong(ticket.getLong("ride_id"))
        writeCompactIdentifier(ticket.getString("configuration_version"), 80)
        writeByte(if (ticket.getString("channel") == "onboard") 0 else 1)
        writeCompactIdentifier(line.getString("category_id"), 128)
        writeShort(routes.length())
        repeat(routes.length()) { index ->
          val route = routes.getJSONObject(index)
          listOf("occurrence_route_id", "from_id", "to_id", "seat_category_id").forEach { key ->
            writeCompactIdentifier(route.getString(key), 128, allowEmpty = key == "seat_category_id")
          }
        }
        if (services.length() > 0) {
          writeShort(services.length())
          repeat(services.length()) { writeCompactIdentifier(services.getString(it), 128) }
        }
      }
    }

    if (
      ticket.hasExactlyKeys("fare_lines") &&
      line?.hasExactlyKeys(
        "category_id",
        "quantity",
        "routes",
        "service_ids",
      ) == true &&
      line.optString("category_id").isNotBlank() &&
      line.optInt("quantity", -1) in 1..0xFFFF &&
      routes != null &&
      routes.length() <= MAX_QUOTE_ITEMS &&
      services != null &&
      services.length() <= MAX_QUOTE_ITEMS &&
      (0 until routes.length()).all { index ->
        val route = routes.optJSONObject(index)
        route?.hasExactlyKeys(
          "occurrence_route_id",
          "from_position",
          "to_position",
        ) == true &&
          route.optString("occurrence_route_id").isNotBlank() &&
          route.optInt("from_position", -1) in 0..0xFFFF &&
          route.optInt("to_position", -1) in 0..0xFFFF
      } &&
      (0 until services.length()).all { services.optString(it).isNotBlank() }
    ) {
      writeByte(1)
      writeCompactIdentifier(line.getString("category_id"), 128)
      writeShort(line.getInt("quantity"))
      writeShort(routes.length())
      routes.objects().forEach { route ->
        writeCompactIdentifier(route.getString("occurrence_route_id"), 128)
        writeShort(route.getInt("from_position"))
        writeShort(route.getInt("to_position"))
      }
      writeShort(services.length())
      services.strings().forEach { writeCompactIdentifier(it, 128) }
      return
    }
  }

  writeByte(2)
  writeUtf8(OfflineTerminalTicketVerifier.canonicalJson(ticket), 16 * 1024)
}

internal fun DataOutputStream.writeUuid(value: String) {
  val uuid = UUID.fromString(value)
  write(ByteBuffer.allocate(16).putLong(uuid.mostSignificantBits).putLong(uuid.leastSignificantBits).array())
}

internal fun DataOutputStream.writeUtf8(value: String, maxLength: Int) {
  val bytes = value.toByteArray(Charsets.UTF_8)
  // The byte length, not the character count, is limited. The prefix is a 16-bit length, so
  // nothing over 0xFFFF bytes can be framed.
  require(bytes.size <= maxLength && bytes.size <= 0xFFFF)
  writeShort(bytes.size)
  write(bytes)
}

internal fun DataInputStream.readUtf8(maxLength: Int): String {
  val length = readUnsignedShort()
  require(length <= maxLength)
  return ByteArray(length).also { readFully(it) }.toString(Charsets.UTF_8)
}
