/*
 * Wrapper spec for AeadPrimitive. Both class getters return AeadPrimitive, and createPrimitive
 * wraps the whole registry in a PrimitiveWrapperImpl.
 */
package unnamed;

import java.util.logging.Logger;

public final class PrimitiveWrapperManager implements PrimitiveWrapperSpec {
   public static final Logger logger = Logger.getLogger(PrimitiveWrapperManager.class.getName());
   public static final PrimitiveWrapperManager INSTANCE = new PrimitiveWrapperManager();

   @Override
   public final Class getPrimitiveClass() {
      return AeadPrimitive.class;
   }

   @Override
   public final Class getKeyClass() {
      return AeadPrimitive.class;
   }

   @Override
   public final Object createPrimitive(PrimitiveRegistry registry) {
      return new PrimitiveWrapperImpl(registry);
   }
}
