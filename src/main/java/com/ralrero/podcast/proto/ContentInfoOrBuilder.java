/*
 * Read-only accessors shared by the ContentInfo message and its Builder. Five text fields each
 * come as a String and as UTF-8 ByteString bytes, the type comes as an enum or raw int, and a
 * string-to-string map is queried by key.
 */
package com.ralrero.podcast.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

import java.util.Map;

public interface ContentInfoOrBuilder extends MessageLiteOrBuilder {
    boolean containsReadTrackInfo(String str);

    String getContent();

    ByteString getContentBytes();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    MessageLite getDefaultInstanceForType();

    String getId();

    ByteString getIdBytes();

    @Deprecated
    Map<String, String> getReadTrackInfo();

    int getReadTrackInfoCount();

    Map<String, String> getReadTrackInfoMap();

    /**
     * Returns the second argument when the key is absent; a null key throws.
     */
    String getReadTrackInfoOrDefault(String str, String str2);

    /**
     * An absent key throws IllegalArgumentException instead of returning null.
     */
    String getReadTrackInfoOrThrow(String str);

    String getSource();

    ByteString getSourceBytes();

    String getTitle();

    ByteString getTitleBytes();

    ContentType getType();

    /**
     * Raw stored number, which may match no ContentType constant.
     */
    int getTypeValue();

    String getUrl();

    ByteString getUrlBytes();

    @Override // com.google.protobuf.MessageLiteOrBuilder
    boolean isInitialized();
}
