/*
 * Common read-only type for StringTriple and its Builder; declares no methods.
 */
package app.proto;

import com.google.protobuf.MessageLiteOrBuilder;

public interface StringTripleOrBuilder extends
        MessageLiteOrBuilder {
}
