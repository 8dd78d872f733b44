/*
 * Reads protocol buffer fields that a message does not know and stores them in an UnknownFieldSet.
 * getMutableUnknownFields replaces a message's shared EMPTY set with a fresh one before handing it
 * out, so callers can add to it. mergeFieldFrom decodes the field whose tag the parser state last
 * read, choosing by wire type and recursing into groups. It returns false only at an end-group tag
 * and rethrows any failure unchecked.
 */
package unnamed;

public final class UnknownFieldMerger {
  public static UnknownFieldSet getMutableUnknownFields(Object message) {
    MessageWithUnknownFields messageWithUnknownFields = (MessageWithUnknownFields) message;

    UnknownFieldSet unknownFieldSet = messageWithUnknownFields.unknownFields;
    // EMPTY is shared between messages and must not be written to, so a fresh set is installed on
    // first use.
    if (unknownFieldSet == UnknownFieldSet.EMPTY) {
      unknownFieldSet = UnknownFieldSet.newInstance();
      messageWithUnknownFields.unknownFields = unknownFieldSet;
    }
    return unknownFieldSet;
  }

  public static boolean mergeFieldFrom(Object message, ParserState state) {
    try {
      int tag = state.lastTag;
      CodedInputStream input = state.input;
      // A tag packs the field number above three low bits holding the wire type; tag 26 is field
      // 3, wire type 2. Each stored key rebuilds the tag from the field number and that same wire
      // type.
      int fieldNumber = tag >>> 3;
      int wireType = tag & 7;
      switch (wireType) {
        case 0:
          state.expectTag(0);
          long value = input.readInt64();
          UnknownFieldSet unknownFieldSet = (UnknownFieldSet) message;
          unknownFieldSet.addField(fieldNumber << 3, value);
          return true;
        case 1:
          state.expectTag(1);
          long rawFixed64 = input.readFixed64();
          unknownFieldSet = (UnknownFieldSet) message;
          unknownFieldSet.addField(fieldNumber << 3 | 1, rawFixed64);
          return true;
        case 2:
          ByteString value2 = state.readBytes();
          unknownFieldSet = (UnknownFieldSet) message;
          unknownFieldSet.addField(fieldNumber << 3 | 2, value2);
          return true;
        case 3:
          {
            UnknownFieldSet group = UnknownFieldSet.newInstance();
            // For field 5 the matching end-group tag is 5 << 3 | 4 = 44.
            int endGroupTag = fieldNumber << 3 | 4;
            // Merge nested fields until the input ends or a field ends the group
            while (true) {
              int nextTag = state.nextTag();
              if (nextTag == Integer.MAX_VALUE) {
                break;
              }
              if (!mergeFieldFrom(group, state)) {
                break;
              }
            }
            // After the loop lastTag must be this group's own end tag; input that ran out or
            // closed a different group is rejected.
            if (endGroupTag != state.lastTag) {
              throw new InvalidProtocolBufferException(
                  "Protocol message end-group tag did not match expected tag.");
            }
            // The finished group is frozen before it is added to the parent.
            group.isMutable = false;
            UnknownFieldSet unknownFieldSet2 = (UnknownFieldSet) message;
            unknownFieldSet2.addField(fieldNumber << 3 | 3, group);
            return true;
          }

        case 4:
          // Wire type 4 ends a group; false tells the calling loop to stop without storing
          // anything.
          return false;
        case 5:
          state.expectTag(5);
          int rawFixed32 = input.readFixed32();
          unknownFieldSet = (UnknownFieldSet) message;
          unknownFieldSet.addField(fieldNumber << 3 | 5, rawFixed32);
          return true;
        default:
          // Wire types 6 and 7 are undefined and are rejected.
          throw InvalidProtocolBufferException.invalidWireType();
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // Rethrows any exception, checked or not, without declaring it
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
