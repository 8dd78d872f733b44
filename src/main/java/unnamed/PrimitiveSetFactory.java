/*
 * Wrapper spec for EmptyPrimitive. createPrimitive requires the registry to have a primary entry,
 * then walks every entry list and casts each primitive to EmptyPrimitive. A mismatched entry
 * throws ClassCastException, and otherwise a new EmptyPrimitive is returned.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.ConcurrentMap;

public final class PrimitiveSetFactory implements PrimitiveWrapperSpec {
   public static final PrimitiveSetFactory INSTANCE = new PrimitiveSetFactory();

   @Override
   public final Class getPrimitiveClass() {
      return EmptyPrimitive.class;
   }

   @Override
   public final Class getKeyClass() {
      return EmptyPrimitive.class;
   }

   @Override
   public final Object createPrimitive(PrimitiveRegistry registry) throws GeneralSecurityException {
      // A registry without a primary entry is rejected before any entry is checked.
      if ((KeysetEntry) registry.primary == null) {
         throw new GeneralSecurityException("no primary in primitive set");
      }
      Iterator iterator = ((ConcurrentMap) registry.entries).values().iterator();
      while (iterator.hasNext()) {
         for (KeysetEntry entry : (List<KeysetEntry>) iterator.next()) {
            // Every entry must hold a primitive of this type.
            EmptyPrimitive primitive = (EmptyPrimitive) entry.primitive;
         }
      }
      return new EmptyPrimitive();
   }
}
