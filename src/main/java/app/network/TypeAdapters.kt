package app.network

import com.google.gson.JsonDeserializationContext
import com.google.gson.JsonDeserializer
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.google.gson.JsonSerializationContext
import com.google.gson.JsonSerializer
import java.lang.reflect.Type

/**
 * Number and boolean adapters for GsonHolder: an empty or "null" string reads as zero or false,
 * values are written as plain primitives.
 */
abstract class PrimitiveAdapter<T : Any>(private val zero: T, private val read: (JsonPrimitive) -> T) :
        JsonSerializer<T>, JsonDeserializer<T> {

    override fun deserialize(json: JsonElement, typeOfT: Type, context: JsonDeserializationContext): T {
        val value = json.asJsonPrimitive
        if (value.isString && (value.asString.isBlank() || value.asString.equals("null", true))) return zero
        return read(value)
    }

    override fun serialize(src: T, typeOfSrc: Type, context: JsonSerializationContext): JsonElement = when (src) {
        is Boolean -> JsonPrimitive(src)
        else -> JsonPrimitive(src as Number)
    }
}

object IntegerTypeAdapter : PrimitiveAdapter<Int>(0, { it.asInt })

object LongTypeAdapter : PrimitiveAdapter<Long>(0L, { it.asLong })

object FloatTypeAdapter : PrimitiveAdapter<Float>(0f, { it.asFloat })

object DoubleTypeAdapter : PrimitiveAdapter<Double>(0.0, { it.asDouble })

object BooleanAdapter : PrimitiveAdapter<Boolean>(false, { if (it.isNumber) it.asInt != 0 else it.asBoolean })
