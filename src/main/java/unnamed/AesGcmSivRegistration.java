/*
 * Builds four shared static registration objects once, at class load. All of them are keyed by the
 * same AES-GCM-SIV key type URL, which is converted to bytes.
 */
package unnamed;

public abstract class AesGcmSivRegistration {
    public static final ClassHolder keyClassHolder;
    public static final PointHolder typeUrlHolder;
    public static final ViewConfigurationCallback parameterKeyManager;
    public static final KeyManagerRegistration keyRegistration;

    static {
        // The holder and the registration both receive the ByteSequence instance made on this
        // line.
        ByteSequence typeUrl = TypeUrls.toBytes("type.googleapis.com/google.crypto.tink.AesGcmSivKey");
        keyClassHolder = new ClassHolder(AesGcmSivSpec.class);
        typeUrlHolder = new PointHolder(typeUrl);
        parameterKeyManager = new ViewConfigurationCallback(AesGcmSivMaterial.class);
        KeyFormatFactory keyFormatFactory = new KeyFormatFactory(5);
        keyRegistration = new KeyManagerRegistration(typeUrl, keyFormatFactory);
    }
}
