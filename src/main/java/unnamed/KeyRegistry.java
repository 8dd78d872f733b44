/*
 * Keeps key parsers, derivers, formats and managers in a RegistrySnapshot held by an
 * AtomicReference. Each add method copies the current snapshot into a RegistryBuilder, adds one
 * item and sets the new snapshot. parseKey reads whichever snapshot is current, without locking.
 * It chooses a parser by serialization class and identifier, and returns a LegacyKey when none is
 * registered.
 */
package unnamed;

import java.security.GeneralSecurityException;
import java.util.HashMap;
import java.util.concurrent.atomic.AtomicReference;

public final class KeyRegistry {
    /**
     * Readers call get without a lock; writers only ever set a newly built snapshot.
     */
    public final AtomicReference registry;
    public static final KeyRegistry INSTANCE = new KeyRegistry();

    public KeyRegistry() {
        // The first snapshot is built from four new, empty maps.
        RegistryBuilder builder = new RegistryBuilder();
        builder.managerMap = new HashMap<>();
        builder.newKeyManagerMap = new HashMap<>();
        builder.keyParserMap = new HashMap<>();
        builder.keyDeserializerMap = new HashMap<>();
        RegistrySnapshot reg = new RegistrySnapshot(builder);
        registry = new AtomicReference(reg);
    }

    public final ParsedKey parseKey(KeySerialization serialization) throws GeneralSecurityException {
        AtomicReference registry = this.registry;
        RegistrySnapshot snapshot = (RegistrySnapshot) registry.get();
        ByteSequence identifier = (ByteSequence) serialization.identifier;
        ParserIndex index = new ParserIndex(KeySerialization.class, identifier);
        // The lookup key pairs KeySerialization.class with the serialization's identifier.
        if (!snapshot.keyParsers.containsKey(index)) {
            // No parser is registered for this key type, so a legacy key is returned.
            try {
                if (false) {
                    throw (GeneralSecurityException) null;
                }
                LegacyKey legacyKey = new LegacyKey();
                ((PrefixType) serialization.prefixType).ordinal();
                return legacyKey;
            } catch (GeneralSecurityException e) {
                throw new RegistryException("Creating a LegacyProtoKey failed", e);
            }
        }
        // Reads the reference again, so a parser added between the two reads is seen. The
        // exception below is thrown only if this second snapshot has no such parser.
        RegistrySnapshot current = (RegistrySnapshot) registry.get();
        ParserIndex lookupIndex = new ParserIndex(KeySerialization.class, identifier);
        HashMap keyParsers = current.keyParsers;
        if (!keyParsers.containsKey(lookupIndex)) {
            throw new GeneralSecurityException("No Key Parser for requested key type " + lookupIndex + " available");
        }
        return ((ClassHolder) keyParsers.get(lookupIndex)).parser.parse(serialization);
    }

    /**
     * synchronized stops the read, build and set steps of concurrent adds from overwriting each
     * other, so no addition is lost. The three add methods below work the same way.
     */
    public final synchronized void addKeyParser(ClassHolder keyParser) {
        RegistryBuilder builder = new RegistryBuilder((RegistrySnapshot) registry.get());
        builder.addKeyParser(keyParser);
        RegistrySnapshot reg = new RegistrySnapshot(builder);
        registry.set(reg);
    }

    public final synchronized void addKeyDeriver(ViewConfigurationCallback keyDeriver) {
        RegistryBuilder builder = new RegistryBuilder((RegistrySnapshot) registry.get());
        builder.addKeyDeriver(keyDeriver);
        RegistrySnapshot reg = new RegistrySnapshot(builder);
        registry.set(reg);
    }

    public final synchronized void addKeyFormat(PointHolder keyFormat) {
        RegistryBuilder builder = new RegistryBuilder((RegistrySnapshot) registry.get());
        builder.addKeyFormat(keyFormat);
        RegistrySnapshot reg = new RegistrySnapshot(builder);
        registry.set(reg);
    }

    public final synchronized void addKeyManager(KeyManagerEntry keyManager) {
        RegistryBuilder builder = new RegistryBuilder((RegistrySnapshot) registry.get());
        builder.addKeyManager(keyManager);
        RegistrySnapshot reg = new RegistrySnapshot(builder);
        registry.set(reg);
    }
}
