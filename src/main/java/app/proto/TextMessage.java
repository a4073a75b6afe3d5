/*
 * Holds a protobuf-lite message with one UTF-8 string in field 1. The frozen default instance from
 * the static block seeds the builder and the lazily built parser. dynamicMethod handles merging,
 * stream parsing and the other lifecycle steps GeneratedMessageLite dispatches to.
 * getSerializedSize and writeTo both leave out an empty string, so it is never written.
 */
package app.proto;

import com.google.protobuf.CodedInputStream;
import com.google.protobuf.CodedOutputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;
import com.google.protobuf.Parser;

import java.io.IOException;

public final class TextMessage extends GeneratedMessageLite<TextMessage, TextMessage.TextMessageBuilder> implements TextMessageOrBuilder {
   /**
    * Frozen shared instance that answers default-instance requests and seeds the builder and
    * parser.
    */
   public static final TextMessage defaultInstance;
   /**
    * Created lazily in case 7; volatile for the double-checked lock.
    */
   public static volatile Parser<TextMessage> parser;
   /**
    * Field 1; an empty string means unset, and it is changed only by parsing and merging.
    */
   public String text_ = "";

   static {
      TextMessage instance = new TextMessage();
      defaultInstance = instance;
      instance.makeImmutable();
   }

   @Override
   public int getSerializedSize() {
      // -1 marks the size as not yet computed; otherwise the cached value is returned.
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         int total = 0;
         // Example: the text "hi" costs 1 tag byte, 1 length byte and 2 data bytes, 4 in all.
         if (!this.text_.isEmpty()) {
            total = 0 + CodedOutputStream.computeStringSize(1, this.getText());
         }

         this.memoizedSerializedSize = total;
         return total;
      }
   }

   // cases follow the ordinals of MethodToInvoke
   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      boolean thisHasText = false;
      boolean otherHasText = false;
      boolean done;
      // Dispatch on the operation ordinal: 0 and 6 give the default instance, 1 merges, 2 parses,
      // 3 has nothing to freeze, 4 and 5 create an instance or builder, and 7 gives the parser.
      switch(method.ordinal()) {
      case 0:
         return defaultInstance;
      case 1:
         Visitor visitor = (Visitor)arg0;
         TextMessage other = (TextMessage)arg1;
         String thisText = this.text_;
         // Empty text is passed to the visitor as absent.
         if (!this.text_.isEmpty()) {
            thisHasText = true;
         }

         String otherText = other.text_;
         if (!other.text_.isEmpty()) {
            otherHasText = true;
         }

         this.text_ = visitor.visitString(thisHasText, thisText, otherHasText, otherText);
         if (visitor == MergeFromVisitor.INSTANCE) {
            return this;
         }

         return this;
      case 2:
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite registry = (ExtensionRegistryLite)arg1;
         done = false;

         // Stops when readTag returns 0 at the end of input or when skipField meets an end-group
         // tag.
         while(!done) {
            try {
               int tag = input.readTag();
               if (tag != 0) {
                  // Tag 10 is (1 << 3) | 2, field 1 length-delimited; a later field 1 overwrites
                  // an earlier one.
                  if (tag == 10) {
                     // Malformed UTF-8 throws InvalidProtocolBufferException, which the catch
                     // below wraps.
                     this.text_ = input.readStringRequireUtf8();
                  } else if (!input.skipField(tag)) {
                     done = true;
                  }
                  continue;
               }

               done = true;
            } catch (InvalidProtocolBufferException e) {
               // The error carries this partly parsed message; I/O failures become
               // InvalidProtocolBufferException first.
               throw new RuntimeException(e.setUnfinishedMessage(this));
            } catch (IOException e) {
               throw new RuntimeException((new InvalidProtocolBufferException(e.getMessage())).setUnfinishedMessage(this));
            }
         }
         break;
      case 3:
         // There is nothing mutable to freeze.
         return null;
      case 4:
         return new TextMessage();
      case 5:
         return new TextMessage.TextMessageBuilder();
      case 6:
         break;
      case 7:
         // The recheck inside the class lock keeps two threads from each building a parser.
         if (parser == null) {
            synchronized(TextMessage.class) {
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

   public String getText() {
      return this.text_;
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      // Same skip rule as getSerializedSize.
      if (!this.text_.isEmpty()) {
         output.writeString(1, this.getText());
      }
   }

   /**
    * Declares no setters, only the constructor seeded with the default instance.
    */
   public static final class TextMessageBuilder extends Builder<TextMessage, TextMessage.TextMessageBuilder> implements TextMessageOrBuilder {
      public TextMessageBuilder() {
         super(TextMessage.defaultInstance);
      }
   }
}
