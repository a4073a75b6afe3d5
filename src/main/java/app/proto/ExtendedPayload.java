/*
 * Hand-written protobuf-lite message with six fields: an optional TextPair at field 1, an optional
 * KeyValueMessage at 2, repeated int32 lists numbers and ids at 3 and 4, an int32 count at 5 and a
 * UTF-8 label at 6. Encoding goes through getSerializedSize, which computes and caches the byte
 * count, and writeTo, which calls it first and then emits each present field in field-number
 * order. Parsing, merging, builder creation and parser lookup all enter through dynamicMethod,
 * which the GeneratedMessageLite base calls with a MethodToInvoke value. Both lists start as the
 * shared immutable empty list and are replaced by mutable copies only when parsing appends to
 * them.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.Internal;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;
import java.util.List;

public final class ExtendedPayload
        extends GeneratedMessageLite<ExtendedPayload, ExtendedPayload.Builder>
        implements ExtendedPayloadOrBuilder {

    /**
     * Seeded with DEFAULT_INSTANCE; the constructor is private, so within this code only the
     * NEW_BUILDER case of dynamicMethod creates one.
     */
    public static final class Builder
            extends GeneratedMessageLite.Builder<ExtendedPayload, Builder>
            implements ExtendedPayloadOrBuilder {

        private Builder() {
            super(DEFAULT_INSTANCE);
        }

    }

    /**
     * Shared empty message: builders and the parser are seeded from it, and IS_INITIALIZED and
     * GET_DEFAULT_INSTANCE return it.
     */
    public static final ExtendedPayload DEFAULT_INSTANCE;

    static {
        DEFAULT_INSTANCE = new ExtendedPayload();
        // Runs the MAKE_IMMUTABLE case below, freezing numbers_ and ids_ so no parse or builder
        // can append to the lists this shared instance hands out.
        DEFAULT_INSTANCE.makeImmutable();
    }

    public int bitField0;
    /**
     * Field A: <code>config = 1;</code>
     */
    public TextPair config_;

    /**
     * Field A: <code>config = 1;</code>
     */
    public TextPair getConfig() {
        // Falls back to the TextPair default when the field is unset, so callers never get null;
        // presence checks in writeTo and getSerializedSize therefore test config_ itself.
        return config_ == null ? TextPair.DEFAULT_INSTANCE : config_;
    }

    /**
     * Field B: <code>settings = 2;</code>
     */
    public KeyValueMessage settings_;

    /**
     * Field C: <code>numbers = 3;</code>
     */
    public Internal.IntList numbers_ =
            emptyIntList();

    /**
     * Field C: <code>numbers = 3;</code>
     */
    public List<Integer> getNumbers() {
        return numbers_;
    }

    /**
     * Field D: <code>ids = 4;</code>
     */
    public Internal.IntList ids_ =
            emptyIntList();

    /**
     * Field D: <code>ids = 4;</code>
     */
    public List<Integer> getIds() {
        return ids_;
    }

    /**
     * Field E: <code>count = 5;</code>
     */
    public int count_;

    /**
     * Field E: <code>count = 5;</code>
     */
    public int getCount() {
        return count_;
    }

    /**
     * Field F: <code>label = 6;</code>
     */
    public String label_ = "";

    /**
     * Field F: <code>label = 6;</code>
     */
    public String getLabel() {
        return label_;
    }

    @Override
    public final void writeTo(CodedOutputStream output) throws IOException {
        // Fills memoizedSerializedSize for this message and, through computeMessageSize, for the
        // nested messages before any length prefix is written; the returned value isn't needed
        // here.
        getSerializedSize();

        // A null message field means absent and writes nothing; a set but empty message still
        // writes its tag and a zero length.
        if (config_ != null) {
            output.writeMessage(1, getConfig());
        }

        if (settings_ != null) {
            output.writeMessage(2, settings_ == null ? KeyValueMessage.DEFAULT_INSTANCE : settings_);
        }

        // Each element gets its own tag (unpacked form), which matches the one tag byte per
        // element counted in getSerializedSize.
        for (int i = 0; i < numbers_.size(); ++i) {
            output.writeInt32(3, numbers_.getInt(i));
        }

        for (int i = 0; i < ids_.size(); ++i) {
            output.writeInt32(4, ids_.getInt(i));
        }

        // Zero and empty values are not written, so after a round trip a zero count or an empty
        // label reads back the same as unset.
        if (count_ != 0) {
            output.writeInt32(5, count_);
        }

        if (!label_.isEmpty()) {
            output.writeString(6, getLabel());
        }
    }

    @Override
    public int getSerializedSize() {
        // -1 means not yet computed; the cache is never reset here, so the fields must be settled
        // before the first call or the size goes stale.
        int size = memoizedSerializedSize;
        if (size != -1) return size;

        size = 0;

        if (config_ != null) {
            size += CodedOutputStream.computeMessageSize(1, getConfig());
        }

        if (settings_ != null) {
            size += CodedOutputStream.computeMessageSize(2,
                    settings_ == null ? KeyValueMessage.DEFAULT_INSTANCE : settings_);
        }

        // Example: numbers [1, 300] costs 1 + 2 value bytes, plus one tag byte each on the next
        // line, 5 bytes in all; any negative value costs 10 value bytes.
        for (int i = 0; i < numbers_.size(); i++) {
            size += CodedOutputStream
                    .computeInt32SizeNoTag(numbers_.getInt(i));
        }
        // The tags for fields 3 and 4 (24 and 32) each fit in one varint byte, hence exactly one
        // extra byte per element.
        size += 1 * getNumbers().size();

        for (int i = 0; i < ids_.size(); i++) {
            size += CodedOutputStream
                    .computeInt32SizeNoTag(ids_.getInt(i));
        }
        size += 1 * getIds().size();

        if (count_ != 0) {
            size += CodedOutputStream.computeInt32Size(5, count_);
        }

        if (!label_.isEmpty()) {
            size += CodedOutputStream.computeStringSize(6, getLabel());
        }

        memoizedSerializedSize = size;
        return size;
    }

    @Override
    public final Object dynamicMethod(
            GeneratedMessageLite.MethodToInvoke method, Object arg1,
            Object arg2) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE: {
                return new ExtendedPayload();
            }
            case IS_INITIALIZED: {
                return DEFAULT_INSTANCE;
            }
            case MAKE_IMMUTABLE: {
                // Freezing the lists is why every list case in MERGE_FROM_STREAM checks
                // isModifiable and copies before appending.
                numbers_.makeImmutable();
                ids_.makeImmutable();
                return null;
            }
            case NEW_BUILDER: {
                return new Builder();
            }
            case VISIT: {
                // The visitor combines this message with other field by field; for count_ and
                // label_ the has-flags are just non-zero and non-empty, so zero and empty count as
                // unset.
                Visitor visitor = (Visitor) arg1;
                ExtendedPayload other = (ExtendedPayload) arg2;
                config_ = (TextPair) visitor.visitMessage(config_, other.config_);
                settings_ = (KeyValueMessage) visitor.visitMessage(settings_, other.settings_);
                numbers_ = visitor.visitIntList(numbers_, other.numbers_);
                ids_ = visitor.visitIntList(ids_, other.ids_);
                count_ = visitor.visitInt(count_ != 0, count_,
                        other.count_ != 0, other.count_);
                label_ = visitor.visitString(!label_.isEmpty(), label_,
                        !other.label_.isEmpty(), other.label_);
                MergeFromVisitor mv = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                // Only the merge visitor ORs the presence bits of other into this message; other
                // visitors leave bitField0 unchanged.
                if (visitor == mv
                ) {
                    bitField0 |= other.bitField0;
                }
                return this;
            }
            case MERGE_FROM_STREAM: {
                CodedInputStream input = (CodedInputStream) arg1;
                ExtensionRegistryLite extensionRegistry =
                        (ExtensionRegistryLite) arg2;
                try {
                    boolean done = false;
                    while (!done) {
                        // A tag is the field number times eight plus the wire type: 10 is field 1
                        // length-delimited, 24 is field 3 as a varint, 26 is field 3 packed, and
                        // so on; 0 means the input has ended.
                        int tag = input.readTag();
                        switch (tag) {
                            case 0:
                                done = true;
                                break;
                            case 10: {
                                TextPair.Builder subBuilder = null;
                                // A repeated occurrence of field 1 merges into the earlier value
                                // rather than replacing it: the old value is turned into a builder
                                // before config_ is overwritten, then the newly read message is
                                // merged on top of it.
                                if (config_ != null) {
                                    subBuilder = config_.toBuilder();
                                }
                                config_ = input.readMessage(TextPair.parser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(config_);
                                    config_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 18: {
                                // Same merge-on-repeat handling as field 1, applied to settings_.
                                KeyValueMessage.KeyValueMessageBuilder subBuilder = null;
                                if (settings_ != null) {
                                    subBuilder = settings_.toBuilder();
                                }
                                settings_ = input.readMessage(KeyValueMessage.getParser(), extensionRegistry);
                                if (subBuilder != null) {
                                    subBuilder.mergeFrom(settings_);
                                    settings_ = subBuilder.buildPartial();
                                }

                                break;
                            }
                            case 24: {
                                // The list may be the frozen shared empty list or a frozen list
                                // from an already built message, so appending needs a mutable copy
                                // first.
                                if (!numbers_.isModifiable()) {
                                    numbers_ =
                                            mutableCopy(numbers_);
                                }
                                numbers_.addInt(input.readInt32());
                                break;
                            }
                            case 26: {
                                // Packed form is a byte length followed by back-to-back varints;
                                // pushLimit confines reads to that length so the loop stops at the
                                // run's end, and popLimit restores the outer limit. Example:
                                // length 3 with bytes 01 AC 02 appends 1 and 300.
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                // The copy is skipped for an empty run, leaving the shared frozen
                                // list in place.
                                if (!numbers_.isModifiable() &&
                                        input.getBytesUntilLimit() > 0) {
                                    numbers_ =
                                            mutableCopy(numbers_);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    numbers_.addInt(input.readInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 32: {
                                // Field 4 accepts both the unpacked and the packed form, exactly
                                // as field 3 does.
                                if (!ids_.isModifiable()) {
                                    ids_ =
                                            mutableCopy(ids_);
                                }
                                ids_.addInt(input.readInt32());
                                break;
                            }
                            case 34: {
                                int length = input.readRawVarint32();
                                int limit = input.pushLimit(length);
                                if (!ids_.isModifiable() &&
                                        input.getBytesUntilLimit() > 0) {
                                    ids_ =
                                            mutableCopy(ids_);
                                }
                                while (input.getBytesUntilLimit() > 0) {
                                    ids_.addInt(input.readInt32());
                                }
                                input.popLimit(limit);
                                break;
                            }
                            case 40: {

                                // If field 5 appears more than once, the last value read wins.
                                count_ = input.readInt32();
                                break;
                            }
                            case 50: {
                                // Invalid UTF-8 throws InvalidProtocolBufferException, which the
                                // catch below wraps.
                                String s = input.readStringRequireUtf8();
                                label_ = s;
                                break;
                            }
                            default: {
                                // Unknown fields are skipped and not kept; skipField returns false
                                // on an end-group tag, which ends the loop.
                                if (!input.skipField(tag)) {
                                    done = true;
                                }
                                break;
                            }
                        }
                    }
                } catch (InvalidProtocolBufferException e) {
                    // The partly filled message rides along on the exception so the caller can see
                    // what was parsed before the failure; a plain IOException is first converted
                    // to InvalidProtocolBufferException.
                    throw new RuntimeException(e.setUnfinishedMessage(this));
                } catch (IOException e) {
                    throw new RuntimeException(
                            new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                } finally {
                }
            }
            case GET_DEFAULT_INSTANCE: {
                return DEFAULT_INSTANCE;
            }
            case GET_PARSER: {
                // Double-checked locking: volatile PARSER lets the unlocked read see a fully built
                // parser, and the second check under the lock keeps two threads from creating
                // separate parsers.
                if (PARSER == null) {
                    synchronized (ExtendedPayload.class) {
                        if (PARSER == null) {
                            PARSER =
                                    new DefaultInstanceBasedParser<ExtendedPayload>(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            }
        }
        // Reached for any MethodToInvoke value that has no case above.
        throw new UnsupportedOperationException();
    }


    /**
     * Built lazily by the GET_PARSER case.
     */
    public static volatile Parser<ExtendedPayload> PARSER;

}
