/*
 * Serializes request objects to JSON using the given Gson and type adapter, producing a request
 * body typed as UTF-8 JSON.
 */
package app.json;

import com.google.gson.Gson;
import com.google.gson.TypeAdapter;

import com.google.gson.stream.JsonWriter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;

import okio.Buffer;
import okio.ByteString;

import retrofit2.Converter;

public final class GsonRequestBodyConverter implements Converter {
   public static final MediaType MEDIA_TYPE;
   public final Gson gson;
   public final TypeAdapter adapter;

   static {
      MEDIA_TYPE = MediaType.get("application/json; charset=UTF-8");
   }

   public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
      this.gson = gson;
      this.adapter = adapter;
   }

   @Override
   public final Object convert(Object value) throws IOException {
      // Writes through a UTF-8 writer into an in-memory okio buffer. Closing the JSON writer
      // flushes the writer into the buffer, so size() sees every byte. The whole buffer is then
      // read out as the body content.
      Buffer buffer = new Buffer();
      OutputStreamWriter writer = new OutputStreamWriter(buffer.outputStream(), StandardCharsets.UTF_8);
      JsonWriter jsonWriter = this.gson.newJsonWriter(writer);
      this.adapter.write(jsonWriter, value);
      jsonWriter.close();
      long size = buffer.size();
      ByteString bytes = buffer.readByteString(size);
      return RequestBody.create(MEDIA_TYPE, bytes);
   }
}
