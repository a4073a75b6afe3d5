package app.messages;

import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-side interface for DeviceInfo and its Builder; declares nothing extra.
 */
public interface DeviceInfoOrBuilder extends MessageLiteOrBuilder {
}
