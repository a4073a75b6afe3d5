/*
 * Declares a read-only view type for EmptyMessage3 and its builder.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface EmptyMessageOrBuilder3 extends MessageLiteOrBuilder {
}
