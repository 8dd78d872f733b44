/*
 * Value type for a surface: a config type, a size, a stream use case, and an integer imageFormat
 * found from the config type. A static table pairs each of five config types with an integer
 * format. A reverse LinkedHashMap built from that table maps each format back to its type. Only
 * the three fields given to the constructor take part in equals and hashCode, and imageFormat does
 * not.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

public final class SurfaceConfig {
   public static final ff3 lDEFAULT_STREAM_USE_CASE = ff3.DEFAULT;
   public static final sg3[] lSUPPORTED_SIZES = {sg3.S720P_16_9, sg3.S1080P_4_3, sg3.S1080P_16_9, sg3.S1440P_16_9, sg3.UHD, sg3.X_VGA};
   /**
    * Declared as Object and cast to Map wherever it is read.
    */
   public static final Object CONFIG_TYPE_TO_FORMAT;
   public static final LinkedHashMap FORMAT_TO_CONFIG_TYPE;
   public final ug3 configType;
   public final sg3 configSize;
   public final ff3 streamUseCase;
   public final int imageFormat;

   static {
      sn2[] pairs = new sn2[5];
      pairs[0] = new sn2(ug3.YUV, 35);
      pairs[1] = new sn2(ug3.JPEG, 256);
      pairs[2] = new sn2(ug3.JPEG_R, 4101);
      pairs[3] = new sn2(ug3.RAW, 32);
      pairs[4] = new sn2(ug3.PRIV, 34);
      CONFIG_TYPE_TO_FORMAT = pz1.K(pairs);
      Iterable entries = (Iterable)((Map)CONFIG_TYPE_TO_FORMAT).entrySet();
      // The starting capacity comes from the entry count through h50.l0 and pz1.I, and is never
      // set below 16.
      int capacity = pz1.I(h50.l0(entries, 10));
      LinkedHashMap formatToType = new LinkedHashMap(capacity < 16 ? 16 : capacity);

      // reverse lookup from image format to config type
      for (Map.Entry entry : (Iterable<Map.Entry>)entries) {
         // Putting a format that is already present would replace its type. The five formats here
         // are all distinct, so each one maps back to exactly one type.
         formatToType.put(((Number)entry.getValue()).intValue(), (ug3)entry.getKey());
      }

      FORMAT_TO_CONFIG_TYPE = formatToType;
   }

   public SurfaceConfig(ug3 configType, sg3 configSize, ff3 streamUseCase) {
      this.configType = configType;
      this.configSize = configSize;
      this.streamUseCase = streamUseCase;
      Integer format = (Integer)((Map)CONFIG_TYPE_TO_FORMAT).get(configType);
      // A config type missing from the table gets an imageFormat of 0.
      this.imageFormat = format != null ? format.intValue() : 0;
   }

   @Override
   public final int hashCode() {
      // Uses the usual multiply-by-31 combination. With hashes a, b and c the result is
      // (a*31+b)*31+c, and int overflow wraps silently.
      return (this.configType.hashCode() * 31 + this.configSize.hashCode()) * 31 + this.streamUseCase.hashCode();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof SurfaceConfig)) {
         return false;
      } else {
         SurfaceConfig config = (SurfaceConfig)other;
         // Fields are compared by reference with != and ==, not with equals.
         if (this.configType != config.configType) {
            return false;
         } else if (this.configSize != config.configSize) {
            return false;
         } else {
            return this.streamUseCase == config.streamUseCase;
         }
      }
   }

   @Override
   public final String toString() {
      return "SurfaceConfig(configType=" + this.configType + ", configSize=" + this.configSize + ", streamUseCase=" + this.streamUseCase + ")";
   }
}
