/*
 * Class loading registers key types, formats, parsers, derivers, managers and primitive factories
 * with the shared registries, turning any GeneralSecurityException into
 * ExceptionInInitializerError. registerKeyTypes first adds the default template set and its
 * primitive factory. In FIPS-only mode it stops there. Otherwise it also adds a key type built
 * from LegacyKeyProto with its own template set and a fallback primitive factory.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.Collections;
import java.util.HashMap;

public abstract class LegacyKeyTypeRegistry {
  static {
    // The map rejects two entries for the same primitive class; with the single entry here it
    // starts empty, so the put always succeeds.
    PrimitiveFactoryEntry[] factories = {new PrimitiveFactoryEntry(KeyPrimitive.class, 8)};
    HashMap factoriesByPrimitive = new HashMap<>();
    PrimitiveFactoryEntry factory = factories[0];
    Class primitiveClass = factory.primitiveClass;
    if (factoriesByPrimitive.containsKey(primitiveClass)) {
      throw new IllegalArgumentException(StringBuilderUtils.appendClassName(primitiveClass,
          new StringBuilder("KeyTypeManager constructed with duplicate factories for primitive ")));
    }
    factoriesByPrimitive.put(primitiveClass, factory);
    Class firstPrimitiveClass = factories[0].primitiveClass;
    Collections.unmodifiableMap(factoriesByPrimitive);
    int configNameFieldNumber = RegistryConfigProto.CONFIG_NAME_FIELD_NUMBER;
    try {
      // The registration calls may throw GeneralSecurityException without declaring it
      if (false) {
        throw (GeneralSecurityException) null;
      }
      registerKeyTypes();
    } catch (GeneralSecurityException e) {
      // A failure here leaves the class unusable; the JVM reports later uses of it as
      // NoClassDefFoundError.
      throw new ExceptionInInitializerError(e);
    }
  }

  public static void registerKeyTypes() {
    // The default set is registered first and stays in place even in FIPS-only mode.
    RegistryConfig.register(KeyTypeRegistrar.REGISTRAR);
    RegistryConfig.register(PrimitiveSetFactory.INSTANCE);
    RegistryConfig.registerFactory(new KeyTypeFactory(), true);
    KeyDeriver deriver = DefaultKeyTemplateSet.DERIVER;
    KeyRegistry keyRegistry = KeyRegistry.INSTANCE;
    keyRegistry.addKeyDeriver(DefaultKeyTemplateSet.DERIVER);
    keyRegistry.addKeyFormat(DefaultKeyTemplateSet.FORMAT);
    keyRegistry.addKeyParser(DefaultKeyTemplateSet.PARSER);
    keyRegistry.addKeyManager(DefaultKeyTemplateSet.MANAGER);
    PrimitiveRegistry primitiveRegistry = PrimitiveRegistry.INSTANCE;
    primitiveRegistry.registerPrimitiveFactory(KeyTypeFactory.PRIMITIVE_FACTORY);

    // The remaining key types are skipped in FIPS-only mode
    if (FipsCheck.isFipsOnly()) {
      // Returning here leaves only the default template set and its primitive factory registered.
      return;
    }
    PrimitiveFactoryEntry[] factories = {new PrimitiveFactoryEntry(KeyPrimitive.class, 0)};
    // The legacy key type is built from LegacyKeyProto with its own one-entry factory list.
    RegistryConfig.registerFactory(new KeyTypeFactory(LegacyKeyProto.class, factories, 0), true);
    keyRegistry.addKeyDeriver(KeyTemplateSet.DERIVER);
    keyRegistry.addKeyFormat(KeyTemplateSet.FORMAT);
    keyRegistry.addKeyParser(KeyTemplateSet.PARSER);
    keyRegistry.addKeyManager(KeyTemplateSet.MANAGER);
    primitiveRegistry.registerPrimitiveFactory(KeyTypeFactory.FALLBACK_PRIMITIVE_FACTORY);
  }
}
