/*
 * Record pairing a geo feature and its geometry type with lists of point parts, an attribute
 * collection, a multipoint flag and a string map named dbfValues. The map starts empty on every
 * construction. The two shorter constructors both funnel into the mask constructor. equals and
 * hashCode cover all six fields, and toString labels the record ShpRecord.
 */
package unnamed;

import com.caldatia.ls_map_android.data.model.GeoDataType;
import com.caldatia.ls_map_android.data.model.GeoFeature;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;
import org.arakhne.afc.attrs.collection.HeapAttributeCollection;
import org.arakhne.afc.io.shape.ESRIPoint;

public final class FeatureShape {
   public final GeoFeature feature;
   public final GeoDataType type;
   public final List<List<ESRIPoint>> parts;
   public final HeapAttributeCollection attributes;
   public final boolean isMultiPoint;
   public final Map<String, String> dbfValues;

   /**
    * Passes mask 0x10, so a shape built this way always has isMultiPoint false.
    */
   public FeatureShape(GeoFeature feature, GeoDataType type, List parts, HeapAttributeCollection attributes) {
      this(feature, type, parts, attributes, 0x10);
   }

   public FeatureShape(GeoFeature feature, GeoDataType type, List parts, HeapAttributeCollection attributes, boolean isMultiPoint) {
      // true becomes mask 0, which gives isMultiPoint true, and false becomes 0x10, which gives
      // false; no other bit of the mask is read.
      this(feature, type, parts, attributes, isMultiPoint ? 0 : 0x10);
   }

   public FeatureShape(GeoFeature feature, GeoDataType type, List parts, HeapAttributeCollection attributes, int mask) {
      // The final field holds a mutable LinkedHashMap, so entries added later keep insertion order
      // and take part in equals, hashCode and toString.
      LinkedHashMap map = new LinkedHashMap<>();
      // bit 0x10 of the mask marks isMultiPoint as left at its default
      boolean multiPoint = (mask & 0x10) == 0;
      this.feature = feature;
      this.type = type;
      this.parts = parts;
      this.attributes = attributes;
      this.isMultiPoint = multiPoint;
      this.dbfValues = map;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof FeatureShape) {
            FeatureShape shape = (FeatureShape) other;
            // type is compared by reference, which is enough because GeoDataType is an enum, as
            // the DAO's switch on it shows.
            if (Intrinsics.areEqual(feature, shape.feature) && type == shape.type
                  && Intrinsics.areEqual(parts, shape.parts) && Intrinsics.areEqual(attributes, shape.attributes)
                  && isMultiPoint == shape.isMultiPoint && Intrinsics.areEqual(dbfValues, shape.dbfValues)) {
               return true;
            }
         }
         return false;
      }
      return true;
   }

   @Override
   public final int hashCode() {
      // Chains the fields in the same order equals checks them, multiplying the running result by
      // 31 between fields.
      int result = feature.hashCode() * 31;
      result = (type.hashCode() + result) * 31;
      result = HashMixer.mix(parts, result, 31);
      result = BooleanHashMixer.mix((attributes.hashCode() + result) * 31, 31, isMultiPoint);
      return dbfValues.hashCode() + result;
   }

   @Override
   public final String toString() {
      return "ShpRecord(feature=" + feature + ", type=" + type + ", parts=" + parts + ", attributes=" + attributes
            + ", isMultiPoint=" + isMultiPoint + ", dbfValues=" + dbfValues + ")";
   }
}
