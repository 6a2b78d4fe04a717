package attributes

/** Attribute values by key; values may be any serializable value, byte arrays included. */
class Attributes(val map: Map<AttributeKey, Any?>)
