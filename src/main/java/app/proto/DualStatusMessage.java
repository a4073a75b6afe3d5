/*
 * Holds a protobuf-lite message with a name and two media statuses, and encodes, decodes and
 * merges it for the GeneratedMessageLite base. Callers change it through the builder. Each builder
 * setter copies the instance first, then calls the static helper or instance setter, which rejects
 * null and turns the enum into its number. dynamicMethod serves every lifecycle step the base
 * dispatches to: default instance, field merge, stream parsing, freezing, new instances, builders
 * and the parser. getSerializedSize and writeTo must skip exactly the same fields, because a
 * length taken from the cached size has to match the bytes written.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.MessageLiteOrBuilder;
import com.google.protobuf.Parser;

import java.io.IOException;

import liveroom.Control;

/**
 * Field 1 is a name. Fields 2 and 3 are two independent Control.MediaStatus values, each kept as
 * its raw number.
 */
public final class DualStatusMessage extends GeneratedMessageLite<DualStatusMessage, DualStatusMessage.DualStatusMessageBuilder> implements MessageLiteOrBuilder {
   /**
    * Frozen shared instance built in the static block; it answers default-instance requests and
    * seeds every new builder and the parser.
    */
   public static final DualStatusMessage defaultInstance;
   /**
    * Created lazily by case 7 of dynamicMethod under a class lock; volatile so the unlocked first
    * null check sees a fully built parser.
    */
   public static volatile Parser<DualStatusMessage> parser;
   /**
    * Raw number for field 2; zero is passed to the visitor as absent when merging.
    */
   public int firstStatus_;
   /**
    * Starts as the empty string and setName rejects null, so an empty name is what stands for
    * unset.
    */
   public String name_;
   /**
    * Raw number for field 3, with the same zero-means-absent rule as firstStatus_.
    */
   public int secondStatus_;

   static {
      DualStatusMessage instance = new DualStatusMessage();
      defaultInstance = instance;
      instance.makeImmutable();
   }

   public DualStatusMessage() {
      this.name_ = "";
   }

   /**
    * Throws NullPointerException instead of storing null, so the isEmpty calls in merging, sizing
    * and writing never meet a null name.
    */
   public static void setName(DualStatusMessage message, String name) {
      if (name != null) {
         message.name_ = name;
      } else {
         throw new NullPointerException();
      }
   }

   /**
    * Delegates to setFirstStatus, so a null status throws NullPointerException there.
    */
   public static void updateFirstStatus(DualStatusMessage message, Control.MediaStatus status) {
      message.setFirstStatus(status);
   }

   /**
    * Delegates to setSecondStatus, with the same null rule.
    */
   public static void updateSecondStatus(DualStatusMessage message, Control.MediaStatus status) {
      message.setSecondStatus(status);
   }

   /**
    * Keeps only status.getNumber(); getFirstStatus maps the number back to a constant on read.
    */
   public final void setFirstStatus(Control.MediaStatus status) {
      if (status != null) {
         this.firstStatus_ = status.getNumber();
      } else {
         throw new NullPointerException();
      }
   }

   public final void setSecondStatus(Control.MediaStatus status) {
      if (status != null) {
         this.secondStatus_ = status.getNumber();
      } else {
         throw new NullPointerException();
      }
   }

   // cases follow the ordinals of MethodToInvoke
   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      // Has-flags for the merge case: a field counts as present only when non-empty or non-zero,
      // so an empty name or zero status is handed to the visitor as absent.
      boolean thisHasName = false;
      boolean otherHasName = false;
      boolean otherHasSecond = false;
      boolean done;
      // Dispatch on the operation ordinal: 0 and 6 give the default instance, 1 merges through a
      // visitor, 2 parses a stream, 3 freezes, 4 and 5 create an instance or builder, 7 returns
      // the parser.
      switch(method.ordinal()) {
      case 0:
         return defaultInstance;
      case 1:
         Visitor visitor = (Visitor)arg0;
         DualStatusMessage other = (DualStatusMessage)arg1;
         String thisName = this.name_;
         if (!this.name_.isEmpty()) {
            thisHasName = true;
         }

         String otherName = other.name_;
         if (!other.name_.isEmpty()) {
            otherHasName = true;
         }

         // Fields are visited in field order, name then both statuses. For example, with this name
         // empty and other's name "cam", the flags are false and true, and the visitor picks the
         // stored result from both sides.
         this.name_ = visitor.visitString(thisHasName, thisName, otherHasName, otherName);
         int thisStatus = this.firstStatus_;
         boolean thisHasFirst;
         if (this.firstStatus_ != 0) {
            thisHasFirst = true;
         } else {
            thisHasFirst = false;
         }

         int otherStatus = other.firstStatus_;
         boolean otherHasFirst;
         if (other.firstStatus_ != 0) {
            otherHasFirst = true;
         } else {
            otherHasFirst = false;
         }

         this.firstStatus_ = visitor.visitInt(thisHasFirst, thisStatus, otherHasFirst, otherStatus);
         thisStatus = this.secondStatus_;
         boolean thisHasSecond;
         if (this.secondStatus_ != 0) {
            thisHasSecond = true;
         } else {
            thisHasSecond = false;
         }

         otherStatus = other.secondStatus_;
         if (other.secondStatus_ != 0) {
            otherHasSecond = true;
         }

         this.secondStatus_ = visitor.visitInt(thisHasSecond, thisStatus, otherHasSecond, otherStatus);
         if (visitor == MergeFromVisitor.INSTANCE) {
            return this;
         }

         return this;
      case 2:
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite registry = (ExtensionRegistryLite)arg1;
         done = false;

         // Reads tag after tag until readTag returns 0 at the end of input or skipField reports an
         // end-group tag; a repeated field number overwrites the earlier value.
         while(!done) {
            try {
               int tag = input.readTag();
               if (tag != 0) {
                  // A tag packs (field << 3) | wire type: 10 is field 1 length-delimited, while 16
                  // and 24 are fields 2 and 3 as varints.
                  if (tag == 10) {
                     // readStringRequireUtf8 throws InvalidProtocolBufferException on malformed
                     // UTF-8, which the catch below wraps.
                     this.name_ = input.readStringRequireUtf8();
                  } else if (tag == 16) {
                     // readEnum keeps any number, including one with no MediaStatus constant.
                     this.firstStatus_ = input.readEnum();
                  } else if (tag == 24) {
                     this.secondStatus_ = input.readEnum();
                  } else if (!input.skipField(tag)) {
                     done = true;
                  }
                  continue;
               }

               done = true;
            } catch (InvalidProtocolBufferException e) {
               // Parse errors leave as unchecked exceptions carrying this partly filled message
               // via setUnfinishedMessage; plain I/O failures are first turned into
               // InvalidProtocolBufferException.
               throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
         }
         break;
      case 3:
         // There are no list or message fields, so freezing has nothing to do.
         return null;
      case 4:
         return new DualStatusMessage();
      case 5:
         return new DualStatusMessage.DualStatusMessageBuilder();
      case 6:
         break;
      case 7:
         // Double-checked locking: the recheck inside the lock keeps two threads from each
         // building a parser.
         if (parser == null) {
            synchronized(DualStatusMessage.class) {
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
               }
            }
         }
         return parser;
      default:
         throw new UnsupportedOperationException();
      }

      // Cases 2 and 6 end here, and both return the shared default instance, not this message.
      return defaultInstance;
   }

   public String getName() {
      return this.name_;
   }

   /**
    * forNumber gives null for a number with no constant, which is reported as UNRECOGNIZED while
    * firstStatus_ keeps the raw number.
    */
   public Control.MediaStatus getFirstStatus() {
      Control.MediaStatus parsed = Control.MediaStatus.forNumber(this.firstStatus_);
      Control.MediaStatus result = parsed;
      if (parsed == null) {
         result = Control.MediaStatus.UNRECOGNIZED;
      }

      return result;
   }

   /**
    * Same mapping as getFirstStatus, applied to field 3.
    */
   public Control.MediaStatus getSecondStatus() {
      Control.MediaStatus parsed = Control.MediaStatus.forNumber(this.secondStatus_);
      Control.MediaStatus result = parsed;
      if (parsed == null) {
         result = Control.MediaStatus.UNRECOGNIZED;
      }

      return result;
   }

   @Override
   public int getSerializedSize() {
      // memoizedSerializedSize holds -1 until the first computation, and later calls return the
      // cached total.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         int partial = 0;
         // An empty name adds nothing, matching writeTo. Example: the name "cam" costs 1 tag byte,
         // 1 length byte and 3 data bytes, 5 in all.
         if (!this.name_.isEmpty()) {
            partial = 0 + CodedOutputStream.computeStringSize(1, this.getName());
         }

         int total = partial;
         // A status equal to M_Unknown's number is left out of both size and output. Example: a
         // status numbered 2 costs 1 tag byte plus 1 varint byte.
         if (this.firstStatus_ != Control.MediaStatus.M_Unknown.getNumber()) {
            total = partial + CodedOutputStream.computeEnumSize(2, this.firstStatus_);
         }

         partial = total;
         if (this.secondStatus_ != Control.MediaStatus.M_Unknown.getNumber()) {
            partial = total + CodedOutputStream.computeEnumSize(3, this.secondStatus_);
         }

         // Cached so that later size requests skip the field walk.
         this.memoizedSerializedSize = partial;
         return partial;
      }
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Field order and skip rules mirror getSerializedSize; changing one without the other makes
      // the written length disagree with the computed size.
      if (!this.name_.isEmpty()) {
         output.writeString(1, this.getName());
      }

      if (this.firstStatus_ != Control.MediaStatus.M_Unknown.getNumber()) {
         output.writeEnum(2, this.firstStatus_);
      }

      if (this.secondStatus_ != Control.MediaStatus.M_Unknown.getNumber()) {
         output.writeEnum(3, this.secondStatus_);
      }

   }

   /**
    * Every setter calls copyOnWrite before changing anything, so the instance the builder started
    * from, such as the shared default, is not changed in place.
    */
   public static final class DualStatusMessageBuilder extends Builder<DualStatusMessage, DualStatusMessage.DualStatusMessageBuilder> implements MessageLiteOrBuilder {
      public DualStatusMessageBuilder() {
         super(DualStatusMessage.defaultInstance);
      }


      /**
       * A null value throws NullPointerException from DualStatusMessage.setName after the copy has
       * already been made.
       */
      public DualStatusMessageBuilder setName(String value) {
          copyOnWrite();
          DualStatusMessage.setName(instance, value);
          return this;
      }

      public DualStatusMessageBuilder setFirstStatus(Control.MediaStatus value) {
          copyOnWrite();
          instance.setFirstStatus(value);
          return this;
      }

      public DualStatusMessageBuilder setSecondStatus(Control.MediaStatus value) {
          copyOnWrite();
          instance.setSecondStatus(value);
          return this;
      }
   }
}
