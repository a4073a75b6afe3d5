/*
 * Adds nothing to MessageLiteOrBuilder; it only names a distinct interface type.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface ExtraOrBuilder extends MessageLiteOrBuilder {
}
