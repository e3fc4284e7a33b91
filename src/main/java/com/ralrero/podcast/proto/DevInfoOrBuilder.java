package com.ralrero.podcast.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by both DevInfo and its Builder, so reads behave the same on either. Map lookups
 * throw NullPointerException on a null key, and getAddInfoOrThrow throws IllegalArgumentException
 * for an absent key.
 */
public interface DevInfoOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>map&lt;string, string&gt; add_info = 1;</code>
   */
  int getAddInfoCount();
  /**
   * <code>map&lt;string, string&gt; add_info = 1;</code>
   */
  boolean containsAddInfo(
      String key);
  /**
   * Use {@link #getAddInfoMap()} instead.
   */
  @Deprecated
  java.util.Map<String, String>
  getAddInfo();
  /**
   * <code>map&lt;string, string&gt; add_info = 1;</code>
   */
  java.util.Map<String, String>
  getAddInfoMap();
  /**
   * <code>map&lt;string, string&gt; add_info = 1;</code>
   */

  String getAddInfoOrDefault(
      String key,
      String defaultValue);
  /**
   * <code>map&lt;string, string&gt; add_info = 1;</code>
   */

  String getAddInfoOrThrow(
      String key);

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <code>string title = 2;</code>
   */
  String getTitle();
  /**
   * <code>string title = 2;</code>
   */
  ByteString
      getTitleBytes();

  @Override
  boolean isInitialized();
}
