/*
 * Holds a protobuf-lite message with a single int32 value in field 1. The static block builds the
 * frozen default instance, which seeds the builder and the lazily created parser. dynamicMethod
 * answers each lifecycle step the GeneratedMessageLite base dispatches to. getSerializedSize and
 * writeTo encode the value and omit it when it is zero.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class IntMessage extends GeneratedMessageLite<IntMessage, IntMessage.IntMessageBuilder> implements IntMessageOrBuilder {
   /**
    * Frozen shared instance; it answers default-instance requests and seeds the builder and
    * parser.
    */
   public static final IntMessage defaultInstance;
   /**
    * Built on first request in case 7; volatile for the double-checked locking there.
    */
   public static volatile Parser<IntMessage> parser;
   /**
    * Field 1; zero is both the default and the unset marker, so a zero is never written and reads
    * back as 0.
    */
   public int value_;

   static {
      IntMessage instance = new IntMessage();
      defaultInstance = instance;
      instance.makeImmutable();
   }

   // cases follow the ordinals of MethodToInvoke
   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      boolean otherHasValue = false;
      boolean done;
      // Dispatch on the operation ordinal: 0 and 6 give the default instance, 1 merges, 2 parses,
      // 3 has nothing to freeze, 4 and 5 create an instance or builder, and 7 gives the parser.
      switch(method.ordinal()) {
      case 0:
         return defaultInstance;
      case 1:
         Visitor visitor = (Visitor)arg0;
         IntMessage other = (IntMessage)arg1;
         int thisValue = this.value_;
         boolean thisHasValue;
         // A zero value is handed to the visitor as absent, the same as an unset one.
         if (this.value_ != 0) {
            thisHasValue = true;
         } else {
            thisHasValue = false;
         }

         int otherValue = other.value_;
         if (other.value_ != 0) {
            otherHasValue = true;
         }

         this.value_ = visitor.visitInt(thisHasValue, thisValue, otherHasValue, otherValue);
         if (visitor == MergeFromVisitor.INSTANCE) {
            return this;
         }

         return this;
      case 2:
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite registry = (ExtensionRegistryLite)arg1;
         done = false;

         while(!done) {
            try {
               int tag = input.readTag();
               if (tag != 0) {
                  // Tag 8 is (1 << 3) | 0, field 1 as a varint; a later field 1 overwrites an
                  // earlier one, and any other tag is skipped.
                  if (tag == 8) {
                     this.value_ = input.readInt32();
                  } else if (!input.skipField(tag)) {
                     done = true;
                  }
                  continue;
               }

               done = true;
            } catch (InvalidProtocolBufferException e) {
               // The error carries this partly parsed message, and I/O failures are converted to
               // InvalidProtocolBufferException first.
               throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
         }
         break;
      case 3:
         return null;
      case 4:
         return new IntMessage();
      case 5:
         return new IntMessage.IntMessageBuilder();
      case 6:
         break;
      case 7:
         // The recheck inside the class lock keeps two threads from each building a parser.
         if (parser == null) {
            synchronized(IntMessage.class) {
               if (parser == null) {
                  parser = new GeneratedMessageLite.DefaultInstanceBasedParser<>(defaultInstance);
               }
            }
         }
         return parser;
      default:
         throw new UnsupportedOperationException();
      }

      // Cases 2 and 6 end here with the shared default instance.
      return defaultInstance;
   }

   @Override
   public int getSerializedSize() {
      // -1 means the size has not been computed yet; otherwise the cached total is returned.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         // Example: a value of 300 costs 1 tag byte plus 2 varint bytes, 3 in all; a negative
         // int32 is sign-extended to a 10-byte varint, so it costs 11.
         int total = 0;
         int value = this.value_;
         if (value != 0) {
            total = 0 + CodedOutputStream.computeInt32Size(1, value);
         }

         this.memoizedSerializedSize = total;
         return total;
      }
   }

   public int getValue() {
      return this.value_;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      int value = this.value_;
      // Zero is skipped, matching getSerializedSize.
      if (value != 0) {
         output.writeInt32(1, value);
      }
   }

   /**
    * Declares no setters, only the constructor seeded with the default instance.
    */
   public static final class IntMessageBuilder extends Builder<IntMessage, IntMessage.IntMessageBuilder> implements IntMessageOrBuilder {
      public IntMessageBuilder() {
         super(IntMessage.defaultInstance);
      }
   }
}
