package com.ralrero.podcast.proto;

/**
 * Read-only view shared by PageInfo and PageInfo.Builder, so code that only reads id and type can
 * accept either one.
 */
public interface PageInfoOrBuilder extends
        // @@protoc_insertion_point(interface_extends:com.ralrero.podcast.proto.PageInfo)
        com.google.protobuf.MessageLiteOrBuilder {

    @java.lang.Override
    com.google.protobuf.MessageLite getDefaultInstanceForType();

    /**
     * <code>string id = 1;</code>
     *
     * @return The id.
     */
    java.lang.String getId();

    /**
     * <code>string id = 1;</code>
     *
     * @return The bytes for id.
     */
    com.google.protobuf.ByteString
    getIdBytes();

    /**
     * <code>.ralrero.podcast.proto.ContentType type = 2;</code>
     *
     * @return The enum numeric value on the wire for type.
     */
    int getTypeValue();

    /**
     * <code>.ralrero.podcast.proto.ContentType type = 2;</code>
     *
     * @return The type.
     */
    ContentType getType();

    @java.lang.Override
    boolean isInitialized();
}
