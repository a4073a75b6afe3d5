/*
 * Holds a protobuf-lite message that pairs a name with one media status. Builder setters copy the
 * instance, then go through setName or setStatus, which reject null and store the status as its
 * number; getStatus turns the number back into a constant. dynamicMethod supplies the lifecycle
 * steps that GeneratedMessageLite dispatches to. getSerializedSize and writeTo must skip the same
 * empty-name and M_Unknown-status cases.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

import liveroom.Control;

/**
 * Field 1 is a name string. Field 2 is a Control.MediaStatus stored as its raw number, so numbers
 * without a constant survive parsing and writing.
 */
public final class MediaInfo extends GeneratedMessageLite<MediaInfo, MediaInfo.MediaInfoBuilder> implements MediaInfoOrBuilder {
   /**
    * Frozen shared instance that answers default-instance requests and seeds builders and the
    * parser.
    */
   public static final MediaInfo defaultInstance;
   /**
    * Created on demand in case 7; volatile for its unlocked null check.
    */
   public static volatile Parser<MediaInfo> parser;
   /**
    * Starts empty and setName rejects null, so an empty string stands for unset.
    */
   public String name_;
   /**
    * Zero is passed to the visitor as absent when merging.
    */
   public int status_;

   static {
      MediaInfo instance = new MediaInfo();
      defaultInstance = instance;
      instance.makeImmutable();
   }

   public MediaInfo() {
      this.name_ = "";
   }

   /**
    * Throws NullPointerException on null, so the isEmpty checks elsewhere never meet a null name.
    */
   public static void setName(MediaInfo message, String name) {
      if (name != null) {
         message.name_ = name;
      } else {
         throw new NullPointerException();
      }
   }

   /**
    * Delegates to setStatus, so null throws there.
    */
   public static void updateStatus(MediaInfo message, Control.MediaStatus status) {
      message.setStatus(status);
   }

   /**
    * Only getNumber() is stored; a later read of the status goes through getStatus.
    */
   public final void setStatus(Control.MediaStatus status) {
      if (status != null) {
         this.status_ = status.getNumber();
      } else {
         throw new NullPointerException();
      }
   }

   // cases follow the ordinals of MethodToInvoke
   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      // A field counts as present only when non-empty or non-zero, and that is what the visitor is
      // told.
      boolean thisHasName = false;
      boolean otherHasName = false;
      boolean otherHasStatus = false;
      boolean done;
      // Dispatch on the operation ordinal: 0 and 6 give the default instance, 1 merges, 2 parses,
      // 3 has nothing to freeze, 4 and 5 create an instance or builder, and 7 gives the parser.
      switch(method.ordinal()) {
      case 0:
         return defaultInstance;
      case 1:
         Visitor visitor = (Visitor)arg0;
         MediaInfo other = (MediaInfo)arg1;
         String thisName = this.name_;
         if (!this.name_.isEmpty()) {
            thisHasName = true;
         }

         String otherName = other.name_;
         if (!other.name_.isEmpty()) {
            otherHasName = true;
         }

         // Example: merging this "" with other "mic" passes the flags false and true, and the
         // visitor decides which string is stored.
         this.name_ = visitor.visitString(thisHasName, thisName, otherHasName, otherName);
         int thisStatus = this.status_;
         boolean thisHasStatus;
         if (this.status_ != 0) {
            thisHasStatus = true;
         } else {
            thisHasStatus = false;
         }

         int otherStatus = other.status_;
         if (other.status_ != 0) {
            otherHasStatus = true;
         }

         this.status_ = visitor.visitInt(thisHasStatus, thisStatus, otherHasStatus, otherStatus);
         if (visitor == MergeFromVisitor.INSTANCE) {
            return this;
         }

         return this;
      case 2:
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite registry = (ExtensionRegistryLite)arg1;
         done = false;

         // The loop ends when readTag returns 0 at the end of input or when skipField meets an
         // end-group tag.
         while(!done) {
            try {
               int tag = input.readTag();
               if (tag != 0) {
                  // Tag 10 is (1 << 3) | 2, the length-delimited name; 16 is (2 << 3) | 0, the
                  // status as a varint.
                  if (tag == 10) {
                     this.name_ = input.readStringRequireUtf8();
                  } else if (tag == 16) {
                     // Any number is kept, even one with no constant, and a later occurrence
                     // overwrites it.
                     this.status_ = input.readEnum();
                  } else if (!input.skipField(tag)) {
                     done = true;
                  }
                  continue;
               }

               done = true;
            } catch (InvalidProtocolBufferException e) {
               // Parse errors carry this partly filled message; I/O failures are converted to
               // InvalidProtocolBufferException first.
               throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
         }
         break;
      case 3:
         // With no list or message fields, there is nothing to freeze.
         return null;
      case 4:
         return new MediaInfo();
      case 5:
         return new MediaInfo.MediaInfoBuilder();
      case 6:
         break;
      case 7:
         // Double-checked locking keeps the parser to one instance.
         if (parser == null) {
            synchronized(MediaInfo.class) {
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

   public String getName() {
      return this.name_;
   }

   @Override
   public int getSerializedSize() {
      // -1 marks the size as not yet computed; after the first computation the total is cached.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         int nameSize = 0;
         // Example: the name "cam" costs 1 tag byte, 1 length byte and 3 data bytes, 5 in all.
         if (!this.name_.isEmpty()) {
            nameSize = 0 + CodedOutputStream.computeStringSize(1, this.getName());
         }

         int total = nameSize;
         // A status equal to M_Unknown's number adds nothing and is also left out by writeTo.
         if (this.status_ != Control.MediaStatus.M_Unknown.getNumber()) {
            total = nameSize + CodedOutputStream.computeEnumSize(2, this.status_);
         }

         this.memoizedSerializedSize = total;
         return total;
      }
   }

   /**
    * forNumber returns null for a number without a constant, which is mapped to UNRECOGNIZED here.
    */
   public Control.MediaStatus getStatus() {
      Control.MediaStatus parsed = Control.MediaStatus.forNumber(this.status_);
      Control.MediaStatus result = parsed;
      if (parsed == null) {
         result = Control.MediaStatus.UNRECOGNIZED;
      }

      return result;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Uses the same order and skip rules as getSerializedSize, so the written length matches the
      // computed size.
      if (!this.name_.isEmpty()) {
         output.writeString(1, this.getName());
      }

      if (this.status_ != Control.MediaStatus.M_Unknown.getNumber()) {
         output.writeEnum(2, this.status_);
      }

   }

   /**
    * Each setter runs copyOnWrite first, so the instance the builder started from is not changed
    * in place.
    */
   public static final class MediaInfoBuilder extends Builder<MediaInfo, MediaInfo.MediaInfoBuilder> implements MediaInfoOrBuilder {
      public MediaInfoBuilder() {
         super(MediaInfo.defaultInstance);
      }


      /**
       * A null value throws NullPointerException from MediaInfo.setName.
       */
      public MediaInfoBuilder setName(String value) {
          copyOnWrite();
          MediaInfo.setName(instance, value);
          return this;
      }

      public MediaInfoBuilder setStatus(Control.MediaStatus value) {
          copyOnWrite();
          instance.setStatus(value);
          return this;
      }
   }
}
