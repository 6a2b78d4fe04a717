/*
 * Reads metadata from an image Uri through the Context's ContentResolver and returns a
 * PhotoMetadata holding a capture time and a JSON string of camera details. The Uri is opened
 * twice. The first stream builds the exif object that tags are read from, and the second decodes
 * only the bitmap bounds for width and height. putTrimmedStringTag and putRationalTag copy single
 * tags into an ordered map, which Gson serialises. Any exception in the body is caught and becomes
 * PhotoMetadata(null, null).
 */
package app.ui2;

import android.content.Context;
import android.graphics.BitmapFactory;
import android.net.Uri;

import com.google.gson.Gson;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.io.CloseableKt;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.io.InputStream;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.LinkedHashMap;

public final class PhotoMetadataReader extends SuspendLambda implements Function2<Object, Object, Object> {
   /**
    * The receiver passed to create, kept so invokeSuspend can read it as a CoroutineScope.
    */
   public Object scope;
   public final Context $context;
   public final Uri $uri;

   public PhotoMetadataReader(Context $context, Uri $uri, Continuation $completion) {
      super(2, $completion);
      this.$context = $context;
      this.$uri = $uri;
   }

   @Override
   public final Continuation create(Object value, Continuation $completion) {
      PhotoMetadataReader reader = new PhotoMetadataReader(this.$context, this.$uri, $completion);
      reader.scope = value;
      return reader;
   }

   @Override
   public final Object invoke(Object p1, Object p2) {
      // Unlike the other tasks, this returns the body's PhotoMetadata to the caller.
      return ((PhotoMetadataReader)this.create((CoroutineScope)p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
   }

   @Override
   public final Object invokeSuspend(Object $result) {
      Object coroutineSuspended = CoroutineSingletons.COROUTINE_SUSPENDED;
      ResultKt.throwOnFailure($result);
      CoroutineScope coroutineScope = (CoroutineScope)this.scope;
      Context context = this.$context;
      Uri uri = this.$uri;
      Object photoMetadata;
      try {
         InputStream exifStream = context.getContentResolver().openInputStream(uri);
         m2.g_2 exif;
         try {
            // openInputStream may return null; that case becomes an IllegalArgumentException,
            // which the outer catch turns into empty metadata.
            if (exifStream == null) {
               throw new IllegalArgumentException("Required value was null.");
            }
            exif = new m2.g_2(exifStream);
         } catch (Throwable e) {
            // On failure the stream is closed with the error attached, then the error goes on to
            // the outer catch.
            CloseableKt.closeFinally(exifStream, e);
            throw e;
         }
         // Closed right after exif is built; the tag reads below go through exif, not this stream.
         exifStream.close();

         // LinkedHashMap keeps insertion order, so the JSON lists keys in the order they are added
         // below.
         LinkedHashMap<String, Object> values = new LinkedHashMap<>();
         putTrimmedStringTag(exif, values, "camera_make", "Make");
         putTrimmedStringTag(exif, values, "camera_model", "Model");
         putTrimmedStringTag(exif, values, "lens_model", "LensModel");
         putTrimmedStringTag(exif, values, "exposure_time", "ExposureTime");
         putRationalTag(exif, values, "f_number", "FNumber");
         putRationalTag(exif, values, "focal_length_mm", "FocalLength");
         // -1 is the fallback for a missing tag, and any negative result is dropped. A reading of
         // 400 is stored as "iso": 400, and 0 is still kept.
         int iso = exif.getAttributeInt("PhotographicSensitivity", -1);
         Integer isoValue = iso < 0 ? null : Integer.valueOf(iso);
         if (isoValue != null) {
            values.put("iso", isoValue);
         }

         // only the image bounds are decoded
         BitmapFactory.Options options = new BitmapFactory.Options();
         options.inJustDecodeBounds = true;
         // A second stream is needed because the first was already closed.
         InputStream boundsStream = context.getContentResolver().openInputStream(uri);
         try {
            if (boundsStream == null) {
               throw new IllegalArgumentException("Required value was null.");
            }
            BitmapFactory.decodeStream(boundsStream, null, options);
         } catch (Throwable e) {
            CloseableKt.closeFinally(boundsStream, e);
            throw e;
         }
         boundsStream.close();

         int outWidth = options.outWidth;
         // Both sides must be positive. BitmapFactory leaves outWidth and outHeight at -1 when it
         // cannot read the bounds, and then no size is written.
         if (outWidth > 0 && options.outHeight > 0) {
            values.put("width", outWidth);
            values.put("height", options.outHeight);
         }

         String dateTimeOriginal = exif.getAttribute("DateTimeOriginal");
         String takenAt;
         if (dateTimeOriginal != null) {
            Object parsed;
            try {
               // DateTimeOriginal has no zone, so the wall-clock time is taken in the device's
               // default zone and rendered as an ISO-8601 instant. In a UTC zone the same clock
               // time comes out with a Z suffix.
               parsed = LocalDateTime.parse(dateTimeOriginal, DateTimeFormatter.ofPattern("yyyy:MM:dd HH:mm:ss")).atZone(ZoneId.systemDefault()).toInstant().toString();
            } catch (Throwable e) {
               parsed = ResultKt.createFailure(e);
            }
            // A text that does not match the pattern yields a null takenAt instead of failing the
            // whole read.
            takenAt = (String)(parsed instanceof kotlin.Result.Failure ? null : parsed);
         } else {
            takenAt = null;
         }

         // An empty map becomes null, so the JSON field is null rather than "{}".
         if (values.isEmpty()) {
            values = null;
         }
         String json = values != null ? new Gson().toJson(values) : null;
         photoMetadata = new PhotoMetadata(takenAt, json);
      } catch (Throwable e) {
         // Any other exception in the block becomes a Result failure value, checked on return.
         photoMetadata = ResultKt.createFailure(e);
      }

      // any failure yields empty metadata
      return y5.l_2.a(photoMetadata) != null ? new PhotoMetadata(null, null) : photoMetadata;
   }

   /**
    * Reads the tag via exif.d and converts it through its e method with exif.g. A missing tag or a
    * NumberFormatException leaves the value at NaN, and only finite, non-negative numbers reach
    * the map.
    */
   public static final void putRationalTag(m2.g_2 exif, LinkedHashMap<String, Object> values, String key, String tag) {
      double value = Double.NaN;
      m2.c_2 exifTag = exif.d(tag);
      if (exifTag != null) {
         try {
            value = exifTag.e(exif.g);
         } catch (NumberFormatException e) {
            // an unparsable value stays NaN and is skipped below
         }
      }

      // abs(value) <= MAX_VALUE rejects NaN and both infinities, because any comparison with NaN
      // is false. The second test drops negatives, so 2.8 is stored and -1.0 is skipped.
      if (Math.abs(value) <= Double.MAX_VALUE && value >= 0.0D) {
         values.put(key, value);
      }
   }

   /**
    * Copies a string tag only when trimming leaves non-empty text. A missing tag or an
    * all-whitespace value adds nothing.
    */
   public static final void putTrimmedStringTag(m2.g_2 exif, LinkedHashMap<String, Object> values, String key, String tag) {
      String raw = exif.getAttribute(tag);
      if (raw != null) {
         String trimmed = kotlin.text.StringsKt.trim(raw).toString();
         if (trimmed != null) {
            if (trimmed.length() <= 0) {
               trimmed = null;
            }

            if (trimmed != null) {
               // take(180) keeps at most the first 180 characters; shorter values pass unchanged.
               values.put(key, kotlin.text.StringsKt.take(trimmed, 180));
            }
         }
      }
   }
}
