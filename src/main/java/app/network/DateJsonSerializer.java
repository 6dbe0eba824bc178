/*
 * Gson serializer that turns a Date into a JSON element holding the text AppUtils.formatIsoUtc
 * produces. The text is first written as JSON through a fresh Gson into a string buffer, then read
 * back with a lenient JsonReader into a tree, so the result is a JsonPrimitive string, or JsonNull
 * when formatting yields null.
 */
package app.network;

import com.google.gson.JsonIOException;
import com.google.gson.JsonParseException;
import com.google.gson.JsonSyntaxException;
import com.google.gson.stream.MalformedJsonException;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonSerializationContext;
import com.google.gson.JsonSerializer;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonToken;

import app.util.time.AppUtils;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;
import java.lang.reflect.Type;
import java.util.Date;
import com.google.gson.internal.Streams;

public class DateJsonSerializer implements JsonSerializer<Date> {

  @Override
  public JsonElement serialize(Date src, Type typeOfSrc, JsonSerializationContext context) {
    // A new Gson is used on each call rather than the context, so no registered adapters take
    // part.
    Gson gson = new Gson();
    String data = AppUtils.formatIsoUtc(src);
    // Write the formatted value as JSON text, then parse that text back into a tree
    StringWriter writer = new StringWriter();
    try {
      if (data == null) {
        // Writes the literal null, which parses back to JsonNull below.
        gson.toJson(JsonNull.INSTANCE, gson.newJsonWriter(writer));
      } else {
        gson.toJson(data, data.getClass(), gson.newJsonWriter(writer));
      }
    } catch (IOException e) {
      throw new JsonIOException(e);
    }
    StringReader source = new StringReader(writer.toString());
    try {
      JsonReader reader = new JsonReader(source);
      boolean lenient = reader.isLenient();
      // Lenient mode is switched on for the parse and the previous setting restored in finally,
      // even when parsing fails.
      reader.setLenient(true);
      JsonElement element;
      try {
        element = Streams.parse(reader);
      } catch (StackOverflowError | OutOfMemoryError e) {
        throw new JsonParseException("Failed parsing JSON source: " + reader + " to Json", e);
      } finally {
        reader.setLenient(lenient);
      }
      // Rejects trailing content after the first value; the check is skipped for JsonNull.
      if (!(element instanceof JsonNull) && reader.peek() != JsonToken.END_DOCUMENT) {
        throw new JsonSyntaxException("Did not consume the entire document.");
      }
      return element;
    } catch (MalformedJsonException e) {
      throw new JsonSyntaxException(e);
    } catch (IOException e) {
      throw new JsonIOException(e);
    } catch (NumberFormatException e) {
      throw new JsonSyntaxException(e);
    }
  }
}
