package app.json;

import json.Gson;
import json.TypeAdapter;

import app.moderation.internal.MediaTypeKt;

import app.streams.BufferOutputStream;

import app.writer.JsonOutput;

import app.net.body.MediaType;
import app.net.body.RequestBody;

import java.io.OutputStreamWriter;
import java.nio.charset.StandardCharsets;
import java.util.regex.Pattern;

import app.buffer.ContentBuffer;
import app.buffer.ContentBytes;

import app.http.CallFactory;

public final class GsonRequestBodyConverter implements CallFactory {
   public static final MediaType MEDIA_TYPE;
   public final Gson gson;
   public final TypeAdapter adapter;

   static {
      Pattern pattern = MediaType.PATTERN;
      // The declared charset has to match the UTF-8 writer used in convert.
      MEDIA_TYPE = MediaTypeKt.toMediaType("application/json; charset=UTF-8");
   }

   public GsonRequestBodyConverter(Gson gson, TypeAdapter adapter) {
      this.gson = gson;
      this.adapter = adapter;
   }

   @Override
   public final Object convert(Object value) {
      ContentBuffer buffer = new ContentBuffer();
      OutputStreamWriter writer = new OutputStreamWriter(new BufferOutputStream(buffer), StandardCharsets.UTF_8);
      JsonOutput jsonWriter = this.gson.newJsonWriter(writer);
      this.adapter.write(jsonWriter, value);
      // Close before reading size, so characters still held by the writer reach the buffer and the
      // body is not cut short.
      jsonWriter.close();
      long size = buffer.size;
      ContentBytes bytes = buffer.readAllBytes(size);
      return RequestBody.create(MEDIA_TYPE, bytes);
   }
}
