/*
 * Schema for a message whose data is kept in an unknown-field set. Equality and hashing compare
 * only those unknown fields, and getSerializedSize computes the message-set wire size and caches
 * it on the set. newInstance produces an empty message from the stored default instance.
 */
package unnamed;

public final class ProtoMessageSchema implements u53 {

    public final UnknownFieldMerger unknownFieldSchema;
    public final lx0 extensionSchema;
    public final MessageTemplate defaultInstance;

    public ProtoMessageSchema(UnknownFieldMerger unknownFieldMerger, lx0 extensionSchema, MessageTemplate messageTemplate) {
        this.unknownFieldSchema = unknownFieldMerger;
        // getClass fails fast with a NullPointerException when extensionSchema is null.
        extensionSchema.getClass();
        this.extensionSchema = extensionSchema;
        this.defaultInstance = messageTemplate;
    }

    @Override
    public final void mergeFields(Object obj, Object other) {
        UnknownFieldMerger unknownFieldMerger = this.unknownFieldSchema;
        FieldMerger.mergeUnknownFields(unknownFieldMerger, obj, other);
    }

    @Override
    public final void makeImmutable(Object obj) {
        this.unknownFieldSchema.getClass();
        MessageWithUnknownFields gnss = (MessageWithUnknownFields) obj;
        gnss.unknownFields.e = false;
        this.extensionSchema.getClass();
        CollectionUtils2.throwCastError(obj);
        throw null;
    }

    @Override
    public final boolean isInitialized(Object obj) {
        this.extensionSchema.getClass();
        CollectionUtils2.throwCastError(obj);
        throw null;
    }

    @Override
    public final boolean equalsMessages(MessageWithUnknownFields messageWithUnknownFields, MessageWithUnknownFields messageWithUnknownFields2) {
        this.unknownFieldSchema.getClass();
        // Only the unknown-field sets are compared; no other state of the two messages is
        // examined.
        if (!messageWithUnknownFields.unknownFields.equals(messageWithUnknownFields2.unknownFields)) {
            return false;
        }
        return true;
    }

    @Override
    public final void mergeFromStream(Object obj, ParserState parserState, NativeLoader nativeLoader) {
        this.unknownFieldSchema.getClass();
        UnknownFieldMerger.getMutableUnknownFields(obj);
        this.extensionSchema.getClass();
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final void writeTo(Object obj, ObjectHolder objectHolder) {
        lx0 extensionSchema = this.extensionSchema;
        extensionSchema.getClass();
        CollectionUtils2.throwCastError(obj);
        throw null;
    }

    @Override
    public final int computeHashCode(MessageWithUnknownFields messageWithUnknownFields) {
        this.unknownFieldSchema.getClass();
        // Hashes the same unknown-field set that equalsMessages compares, so equal messages get
        // equal hashes.
        return messageWithUnknownFields.unknownFields.hashCode();
    }

    @Override
    public final int getSerializedSize(MessageWithUnknownFields messageWithUnknownFields) {
        this.unknownFieldSchema.getClass();
        lu3 unknownFieldSet = messageWithUnknownFields.unknownFields;
        int cachedSize = unknownFieldSet.d;
        // -1 marks a size that has not yet been computed; any other value is returned as the
        // cached result.
        if (cachedSize != -1) {
            return cachedSize;
        }
        int size = 0;
        // Walks the first a entries. Each entry's tag in b is shifted right by 3 to drop the
        // wire-type bits, which leaves the field number used as the type id.
        for (int index = 0; index < unknownFieldSet.a; index++) {
            // each entry is written as a message-set item: type id under tag 2, payload under tag 3
            int typeIdSize = CodedSizes.computeUInt32SizeNoTag(unknownFieldSet.b[index] >>> 3);
            // Each entry costs one tag for field 2, a start and an end tag for field 1, and the
            // varint type id. For field number 100 with a 10-byte payload this is 1 + 2 + 1 = 4,
            // and the field-3 bytes add 1 + 1 + 10 = 12, so 16 in total.
            int entryHeaderSize = CodedSizes.computeTagSize(2) + (CodedSizes.computeTagSize(1) * 2) + typeIdSize;
            oq byteString = (oq) unknownFieldSet.c[index];
            size += CodedSizes.computeBytesSize(3, byteString) + entryHeaderSize;
        }
        // Stores the total so that later calls return it without walking the entries again.
        unknownFieldSet.d = size;
        return size;
    }

    @Override
    public final void mergeFromBytes(Object obj, byte[] data, int position, int limit, LoadFailure loadFailure) {
        MessageWithUnknownFields gnss = (MessageWithUnknownFields) obj;
        lu3 unknownFieldUnion = gnss.unknownFields;
        lu3 unknownFieldSet = lu3.f;
        if (unknownFieldUnion == unknownFieldSet) {
            gnss.unknownFields = lu3.c();
        }
        obj.getClass();
        throw new ClassCastException();
    }

    @Override
    public final Object newInstance() {
        MessageTemplate messageTemplate = this.defaultInstance;
        // Messages of the generated base type create a mutable instance directly. Other templates
        // go through a builder, where buildPartial skips the required-field check.
        if (messageTemplate instanceof MessageWithUnknownFields) {
            return ((MessageWithUnknownFields) messageTemplate).newMutableInstance();
        }
        return messageTemplate.newBuilderForType().buildPartial();
    }
}
