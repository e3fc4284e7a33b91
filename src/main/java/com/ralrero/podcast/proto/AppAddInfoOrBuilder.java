/*
 * Declares the read accessors that the AppAddInfo message and its Builder both implement: the
 * utm_source string, that string as UTF-8 bytes, and the is_purchased flag.
 */
package com.ralrero.podcast.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

public interface AppAddInfoOrBuilder extends
    MessageLiteOrBuilder {

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <code>string utm_source = 1;</code>
   */
  String getUtmSource();
  /**
   * <code>string utm_source = 1;</code>
   */
  ByteString
      getUtmSourceBytes();

  /**
   * <code>bool is_purchased = 2;</code>
   */
  boolean getIsPurchased();

  @Override
  boolean isInitialized();
}
