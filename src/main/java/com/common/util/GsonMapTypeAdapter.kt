/*
 * read walks the JSON token by token and calls itself for each array element and each object
 * value. Nesting of any depth therefore comes back as HashMap, ArrayList, String, Long, Double,
 * Boolean or null values. write goes the other way, handing each value to a plain Gson together
 * with its runtime class.
 */
package com.common.util

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

/**
 * Reads JSON into HashMap<String, Any> keeping whole numbers as Long (Gson's default turns every
 * number into a Double); objects become HashMaps and arrays ArrayLists.
 */
class GsonMapTypeAdapter : TypeAdapter<Any>() {

    private val gson = Gson()

    override fun read(reader: JsonReader): Any? {
        return when (reader.peek()) {
            JsonToken.BEGIN_ARRAY -> {
                val list = ArrayList<Any?>()
                reader.beginArray()
                while (reader.hasNext()) list.add(read(reader))
                reader.endArray()
                list
            }
            JsonToken.BEGIN_OBJECT -> {
                val map = HashMap<String, Any?>()
                reader.beginObject()
                while (reader.hasNext()) map[reader.nextName()] = read(reader)
                reader.endObject()
                map
            }
            JsonToken.STRING -> reader.nextString()
            JsonToken.NUMBER -> {
                // The number is read as text so that this code picks the type. "3" gives Long 3,
                // while "3.0" and "1e2" give Double. "99999999999999999999" overflows Long and
                // falls back to Double.
                val number = reader.nextString()
                if (number.contains('.') || number.contains('e') || number.contains('E')) number.toDouble()
                else number.toLongOrNull() ?: number.toDouble()
            }
            JsonToken.BOOLEAN -> reader.nextBoolean()
            JsonToken.NULL -> {
                reader.nextNull()
                null
            }
            else -> throw IllegalStateException("unexpected " + reader.peek())
        }
    }

    override fun write(out: JsonWriter, value: Any?) {
        if (value == null) out.nullValue()
        else gson.toJson(value, value.javaClass, out)
    }
}
