/*
 * Holds a protobuf-lite message with a float score in field 4 and a repeated FloatPairMessage list
 * in field 5. The list starts as the shared empty list. Both addItem and parsing copy it into a
 * mutable list before the first add, and case 3 of dynamicMethod freezes it. getSerializedSize and
 * writeTo walk the score and then every item in order.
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

public final class WeightedItems extends GeneratedMessageLite<WeightedItems, WeightedItems.WeightedItemsBuilder> implements WeightedItemsOrBuilder {
   /**
    * Frozen shared instance that seeds the builder and parser.
    */
   public static final WeightedItems defaultInstance;
   /**
    * Created lazily in case 7 with double-checked locking.
    */
   public static volatile Parser<WeightedItems> parser;
   /**
    * When merging with MergeFromVisitor, other's bits are ORed in.
    */
   public int bitField0_;
   /**
    * Starts as the immutable emptyProtobufList and must be made modifiable before adding.
    */
   public Internal.ProtobufList<FloatPairMessage> items_;
   /**
    * Field 4; 0.0F means unset, and -0.0F compares equal to it, so negative zero is also treated
    * as unset and not written.
    */
   public float score_;

   static {
      WeightedItems instance = new WeightedItems();
      defaultInstance = instance;
      instance.makeImmutable();
   }

   public WeightedItems() {
      this.items_ = emptyProtobufList();
   }

   /**
    * Copies a frozen list, such as the shared empty one, before adding, so any holder of the old
    * list is not affected.
    */
   public void addItem(FloatPairMessage item) {
      if (!this.items_.isModifiable()) {
         this.items_ = GeneratedMessageLite.mutableCopy(this.items_);
      }
      this.items_.add(item);
   }

   // cases follow the ordinals of MethodToInvoke
   @Override
   public final Object dynamicMethod(MethodToInvoke method, Object arg0, Object arg1) {
      boolean otherHasScore = false;
      boolean done;
      // Dispatch on the operation ordinal: 0 and 6 give the default instance, 1 merges, 2 parses,
      // 3 freezes the list, 4 and 5 create an instance or builder, and 7 gives the parser.
      switch(method.ordinal()) {
      case 0:
         return defaultInstance;
      case 1:
         Visitor visitor = (Visitor)arg0;
         WeightedItems other = (WeightedItems)arg1;
         float thisScore = this.score_;
         boolean thisHasScore;
         // A zero score is passed to the visitor as absent.
         if (this.score_ != 0.0F) {
            thisHasScore = true;
         } else {
            thisHasScore = false;
         }

         float otherScore = other.score_;
         if (other.score_ != 0.0F) {
            otherHasScore = true;
         }

         this.score_ = visitor.visitFloat(thisHasScore, thisScore, otherHasScore, otherScore);
         // The list has no has-flag; visitList receives both lists whole.
         this.items_ = visitor.visitList(this.items_, other.items_);
         if (visitor == MergeFromVisitor.INSTANCE) {
            this.bitField0_ |= other.bitField0_;
         }

         return this;
      case 2:
         CodedInputStream input = (CodedInputStream)arg0;
         ExtensionRegistryLite registry = (ExtensionRegistryLite)arg1;
         done = false;

         // readTag returns 0 at the end of input, and skipField returns false on an end-group tag;
         // either case ends the loop.
         while(!done) {
            try {
               int tag = input.readTag();
               if (tag == 0) {
                  done = true;
               } else if (tag == 37) {
                  this.score_ = input.readFloat();
               } else if (tag == 42) {
                  if (!this.items_.isModifiable()) {
                     this.items_ = GeneratedMessageLite.mutableCopy(this.items_);
                  }

                  // Each field 5 appends one parsed item, so entries accumulate, whereas a later
                  // field 4 overwrites the score.
                  this.items_.add(input.readMessage(FloatPairMessage.parser(), registry));
               } else if (!input.skipField(tag)) {
                  done = true;
               }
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
         // After freezing, addItem has to copy the list before it can add.
         this.items_.makeImmutable();
         return null;
      case 4:
         return new WeightedItems();
      case 5:
         return new WeightedItems.WeightedItemsBuilder();
      case 6:
         break;
      case 7:
         if (parser == null) {
            synchronized(WeightedItems.class) {
               if (parser == null) {
                  parser = new DefaultInstanceBasedParser<>(defaultInstance);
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
      int size = this.memoizedSerializedSize;
      if (size != -1) {
         return size;
      } else {
         // Example: a score of 1.5 costs 5 bytes; each item adds a tag byte, a length varint and
         // its own size, so two 10-byte items make 5 + 12 + 12 = 29.
         float score = this.score_;
         int index = 0;
         int total = 0;
         if (score != 0.0F) {
            total = 0 + CodedOutputStream.computeFloatSize(4, score);
         }

         while(true) {
            // size takes total at the top of each pass, so when the index runs out it holds the
            // full sum, including the last item.
            size = total;
            if (index >= this.items_.size()) {
               break;
            }

            total += CodedOutputStream.computeMessageSize(5, this.items_.get(index));
            ++index;
         }

         // Cached so that later calls return it directly.
         this.memoizedSerializedSize = size;
         return size;
      }
   }

   @Override
   public void writeTo(CodedOutputStream output) throws IOException {
      float score = this.score_;
      // Score first, then items in list order, the same sequence getSerializedSize counts.
      if (score != 0.0F) {
         output.writeFloat(4, score);
      }

      if (!this.items_.isEmpty()) {
         for(int i = 0; i < this.items_.size(); ++i) {
            output.writeMessage(5, this.items_.get(i));
         }
      }

   }

   /**
    * Declares no setters; items are added through addItem on the message itself.
    */
   public static final class WeightedItemsBuilder extends Builder<WeightedItems, WeightedItems.WeightedItemsBuilder> implements WeightedItemsOrBuilder {
      public WeightedItemsBuilder() {
         super(WeightedItems.defaultInstance);
      }

   }
}
