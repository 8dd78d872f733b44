/*
 * Static holder that builds serializer and parser specs for ChaCha20Poly1305 parameters and keys.
 * The parsers are tied to the Tink type URL for that key.
 */
package unnamed;

public abstract class KeyConstants2 {
    public static final ParametersSerializerSpec parametersSerializer;
    public static final ParametersParserSpec parametersParser;
    public static final KeySerializerSpec keySerializer;
    public static final KeyParserSpec keyParser;

    static {
        // One byte sequence of the type URL is shared by both parsers.
        ByteSequence typeUrl = ByteConversions.toBytes("type.googleapis.com/google.crypto.tink.ChaCha20Poly1305Key");
        parametersSerializer = new ParametersSerializerSpec(ChaChaParameters.class);
        parametersParser = new ParametersParserSpec(typeUrl);
        keySerializer = new KeySerializerSpec(ChaChaKey.class);
        // The parse function is handed to the key parser together with the same type URL.
        ParsingFunction parseFunction = new ParsingFunction(9);
        keyParser = new KeyParserSpec(typeUrl, parseFunction);
    }
}
