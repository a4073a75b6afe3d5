/*
 * Carries an OS enum number and seven string fields as a protobuf lite message. It is built
 * through Builder, whose setters call copyOnWrite and then the static null-checking setters.
 * dynamicMethod is the single dispatch point the protobuf runtime uses to create instances and
 * builders, to merge another message in, to read fields from a CodedInputStream and to hand out
 * the shared parser. getSerializedSize and writeTo apply the same skip-if-default test field by
 * field, and the computed size is cached. The shared DEFAULT_INSTANCE is frozen at class load and
 * serves as the template for builders and the parser.
 */
package app.messages;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import im.Control;

import java.io.IOException;

public final class DeviceInfo extends GeneratedMessageLite<DeviceInfo, DeviceInfo.Builder> implements DeviceInfoOrBuilder {
    /**
     * Shared empty message that Builder, newBuilder and the parser all start from; dynamicMethod
     * also returns it for every case that breaks out of the switch.
     */
    public static final DeviceInfo DEFAULT_INSTANCE = new DeviceInfo();
    /**
     * Created lazily under the class lock in GET_PARSER; being volatile, a thread that sees it
     * non-null also sees a fully built parser.
     */
    public static volatile Parser<DeviceInfo> PARSER = null;
    /**
     * Holds the wire number of a Control.OS constant rather than the enum itself, so a number read
     * from input that matches no constant is still kept; zero counts as unset when merging.
     */
    public int os_ = 0;
    /**
     * No string field is ever null, because every setter rejects null; an empty string means
     * unset, so it is not written and does not override a value in a merge.
     */
    public String name_ = "";
    public String version_ = "";
    public String model_ = "";
    public String locale_ = "";
    public String platform_ = "";
    public String region_ = "";
    public String token_ = "";

    static {
        // Marks the shared template immutable at class load, before any builder or parser uses it.
        DEFAULT_INSTANCE.makeImmutable();
    }

    /**
     * The static setters write straight into the given message without copying it; Builder calls
     * them only after copyOnWrite, so a shared instance is not changed. Each one throws
     * NullPointerException on null, which keeps the string fields non-null.
     */
    public static void setModel(DeviceInfo message, String model) {
        if (model == null) {
            throw new NullPointerException();
        }
        message.model_ = model;
    }

    public static void setLocale(DeviceInfo message, String locale) {
        if (locale == null) {
            throw new NullPointerException();
        }
        message.locale_ = locale;
    }

    public static void setPlatform(DeviceInfo message, String platform) {
        if (platform == null) {
            throw new NullPointerException();
        }
        message.platform_ = platform;
    }

    public static void setRegion(DeviceInfo message, String region) {
        if (region == null) {
            throw new NullPointerException();
        }
        message.region_ = region;
    }

    public static void setToken(DeviceInfo message, String token) {
        if (token == null) {
            throw new NullPointerException();
        }
        message.token_ = token;
    }

    public static void setName(DeviceInfo message, String name) {
        if (name == null) {
            throw new NullPointerException();
        }
        message.name_ = name;
    }

    public static void setVersion(DeviceInfo message, String version) {
        if (version == null) {
            throw new NullPointerException();
        }
        message.version_ = version;
    }


    /**
     * Starts a Builder from the empty default; the cast holds because the NEW_BUILDER case of
     * dynamicMethod creates this Builder type.
     */
    public static Builder newBuilder() {
        return (Builder) DEFAULT_INSTANCE.toBuilder();
    }
    /**
     * Every setter calls copyOnWrite first, so the change lands on a private copy rather than on
     * DEFAULT_INSTANCE or on a message already built, and then returns this for chaining.
     */
    public static final class Builder extends GeneratedMessageLite.Builder<DeviceInfo, Builder> implements DeviceInfoOrBuilder {
        public Builder() {
            super(DeviceInfo.DEFAULT_INSTANCE);
        }

        public Builder setName(String value) {
            copyOnWrite();
            DeviceInfo.setName(instance, value);
            return this;
        }

        public Builder setVersion(String value) {
            copyOnWrite();
            DeviceInfo.setVersion(instance, value);
            return this;
        }

        public Builder setModel(String value) {
            copyOnWrite();
            DeviceInfo.setModel(instance, value);
            return this;
        }

        public Builder setLocale(String value) {
            copyOnWrite();
            DeviceInfo.setLocale(instance, value);
            return this;
        }

        public Builder setPlatform(String value) {
            copyOnWrite();
            DeviceInfo.setPlatform(instance, value);
            return this;
        }

        public Builder setToken(String value) {
            copyOnWrite();
            DeviceInfo.setToken(instance, value);
            return this;
        }

        public Builder setRegion(String value) {
            copyOnWrite();
            DeviceInfo.setRegion(instance, value);
            return this;
        }

        /**
         * Stores the constant's number, not the constant; a null value throws NullPointerException
         * from setOsValue.
         */
        public Builder setOs(Control.OS value) {
            copyOnWrite();
            DeviceInfo.setOs(instance, value);
            return this;
        }
    }

    /**
     * Per-type operations chosen by method; arg0 and arg1 carry the operation's inputs, and cases
     * that break leave the switch to return DEFAULT_INSTANCE.
     */
    @Override
    public final Object dynamicMethod(GeneratedMessageLite.MethodToInvoke method, Object arg0, Object arg1) {
        switch (method) {
            case NEW_MUTABLE_INSTANCE:
                return new DeviceInfo();
            case NEW_BUILDER:
                return new Builder();
            // Answers without checking any field: the result is the non-null default instance
            // whatever this message holds.
            case IS_INITIALIZED:
                return DEFAULT_INSTANCE;
            // No field here holds a collection or a sub-message, so there is nothing more to
            // freeze.
            case MAKE_IMMUTABLE:
                return null;
            // arg0 is the visitor and arg1 the other message. Each field is passed with a presence
            // flag (non-zero int, non-empty string) for both sides, and the visitor's answer
            // replaces this message's value, so in a merge a set field on other wins and an unset
            // one keeps ours.
            case VISIT:
                GeneratedMessageLite.Visitor visitor = (GeneratedMessageLite.Visitor) arg0;
                DeviceInfo other = (DeviceInfo) arg1;
                int mine = this.os_;
                boolean hasMine = mine != 0;
                int theirs = other.os_;
                this.os_ = visitor.visitInt(hasMine, mine, theirs != 0, theirs);
                this.name_ = visitor.visitString(!this.name_.isEmpty(), this.name_, !other.name_.isEmpty(), other.name_);
                this.version_ = visitor.visitString(!this.version_.isEmpty(), this.version_, !other.version_.isEmpty(), other.version_);
                this.model_ = visitor.visitString(!this.model_.isEmpty(), this.model_, !other.model_.isEmpty(), other.model_);
                this.locale_ = visitor.visitString(!this.locale_.isEmpty(), this.locale_, !other.locale_.isEmpty(), other.locale_);
                this.platform_ = visitor.visitString(!this.platform_.isEmpty(), this.platform_, !other.platform_.isEmpty(), other.platform_);
                this.region_ = visitor.visitString(!this.region_.isEmpty(), this.region_, !other.region_.isEmpty(), other.region_);
                this.token_ = visitor.visitString(!this.token_.isEmpty(), this.token_, !other.token_.isEmpty(), other.token_);
                GeneratedMessageLite.MergeFromVisitor mergeFromVisitor = GeneratedMessageLite.MergeFromVisitor.INSTANCE;
                return this;
            // Reads tags until the input ends or skipField stops at an end-group tag; a field that
            // appears twice keeps its last value.
            case MERGE_FROM_STREAM:
                CodedInputStream input = (CodedInputStream) arg0;
                ExtensionRegistryLite extensionRegistryLite = (ExtensionRegistryLite) arg1;
                boolean done = false;
                while (!done) {
                    try {
                        // A tag is the field number times eight plus the wire type: 8 is field 1
                        // as a varint, 18 to 58 are fields 2 to 7 as length-delimited strings, and
                        // 802 is field 100 (100 × 8 + 2).
                        int tag = input.readTag();
                        if (tag != 0) {
                            if (tag == 8) {
                                // Kept as a raw number, so an enum value this code has no constant
                                // for is stored as read.
                                this.os_ = input.readEnum();
                            } else if (tag == 18) {
                                // readStringRequireUtf8 throws InvalidProtocolBufferException on
                                // bytes that are not valid UTF-8.
                                this.name_ = input.readStringRequireUtf8();
                            } else if (tag == 26) {
                                this.version_ = input.readStringRequireUtf8();
                            } else if (tag == 34) {
                                this.model_ = input.readStringRequireUtf8();
                            } else if (tag == 42) {
                                this.locale_ = input.readStringRequireUtf8();
                            } else if (tag == 50) {
                                this.platform_ = input.readStringRequireUtf8();
                            } else if (tag == 58) {
                                this.region_ = input.readStringRequireUtf8();
                            } else if (tag == 802) {
                                this.token_ = input.readStringRequireUtf8();
                            } else if (!input.skipField(tag)) {
                                done = true;
                            }
                        } else {
                            // readTag returns 0 at the end of the input, which is the normal exit.
                            done = true;
                        }
                    } catch (InvalidProtocolBufferException e) {
                        throw new RuntimeException(e.setUnfinishedMessage(this));
                    } catch (IOException e) {
                        throw new RuntimeException(new InvalidProtocolBufferException(e.getMessage()).setUnfinishedMessage(this));
                    }
                }
                break;
            // Breaks to the final return, which yields DEFAULT_INSTANCE.
            case GET_DEFAULT_INSTANCE:
                break;
            // Double-checked locking builds one parser on first request; the inner null check
            // stops two threads that both saw null from each creating one.
            case GET_PARSER:
                if (PARSER == null) {
                    synchronized (DeviceInfo.class) {
                        if (PARSER == null) {
                            PARSER = new GeneratedMessageLite.DefaultInstanceBasedParser(DEFAULT_INSTANCE);
                        }
                    }
                }
                return PARSER;
            default:
                throw new UnsupportedOperationException();
        }
        return DEFAULT_INSTANCE;
    }

    /**
     * Sums the encoded size of each non-default field and caches it in memoizedSerializedSize,
     * where -1 means not yet computed. Nothing here clears the cache, so fields must not change
     * after the first call. Example: name "abc" alone costs 1 tag byte, 1 length byte and 3 data
     * bytes, 5 in all.
     */
    @Override
    public int getSerializedSize() {
        int size = this.memoizedSerializedSize;
        if (size != -1) {
            return size;
        }
        int size2 = 0;
        // os is left out when it equals the number of Control.OS.UNKNOWN, the same test writeTo
        // uses.
        if (this.os_ != Control.OS.UNKNOWN.getNumber()) {
            // size2 is still 0 here, so this first term starts the sum.
            size2 = 0 + CodedOutputStream.computeEnumSize(1, this.os_);
        }
        if (!this.name_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(2, this.name_);
        }
        if (!this.version_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(3, this.version_);
        }
        if (!this.model_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(4, this.model_);
        }
        if (!this.locale_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(5, this.locale_);
        }
        if (!this.platform_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(6, this.platform_);
        }
        if (!this.region_.isEmpty()) {
            size2 += CodedOutputStream.computeStringSize(7, this.region_);
        }
        if (!this.token_.isEmpty()) {
            // Tag 802 needs a two-byte varint, so token "x" costs 2 + 1 + 1 = 4 bytes.
            size2 += CodedOutputStream.computeStringSize(100, this.token_);
        }
        this.memoizedSerializedSize = size2;
        return size2;
    }

    /**
     * Writes fields in ascending field number, using exactly the skip tests of getSerializedSize;
     * the two must stay in step, or the computed size would not match the bytes written.
     */
    @Override
    public void writeTo(CodedOutputStream output) throws IOException {
        if (this.os_ != Control.OS.UNKNOWN.getNumber()) {
            output.writeEnum(1, this.os_);
        }
        if (!this.name_.isEmpty()) {
            output.writeString(2, this.name_);
        }
        if (!this.version_.isEmpty()) {
            output.writeString(3, this.version_);
        }
        if (!this.model_.isEmpty()) {
            output.writeString(4, this.model_);
        }
        if (!this.locale_.isEmpty()) {
            output.writeString(5, this.locale_);
        }
        if (!this.platform_.isEmpty()) {
            output.writeString(6, this.platform_);
        }
        if (!this.region_.isEmpty()) {
            output.writeString(7, this.region_);
        }
        if (!this.token_.isEmpty()) {
            output.writeString(100, this.token_);
        }
    }

    /**
     * Delegates to setOsValue, which rejects null and stores os.getNumber().
     */
    public static void setOs(DeviceInfo message, Control.OS os) {
        message.setOsValue(os);
    }

    public final void setOsValue(Control.OS os) {
        if (os == null) {
            throw new NullPointerException();
        }
        this.os_ = os.getNumber();
    }
}
