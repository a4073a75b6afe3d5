package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Declares no members; WeightedItems and its builder both implement it.
 */
public interface WeightedItemsOrBuilder extends MessageLiteOrBuilder {
}
