package com.ralrero.podcast.proto;

import com.google.protobuf.i_2;
import com.google.protobuf.u0;
import com.google.protobuf.v0;

/**
 * Implemented by both DevInfo and its Builder, so reads behave the same on either. Map lookups
 * throw NullPointerException on a null key, and getAddInfoOrThrow throws IllegalArgumentException
 * for an absent key.
 */
public interface DevInfoOrBuilder extends
    v0 {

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
  u0 getDefaultInstanceForType();

  /**
   * <code>string title = 2;</code>
   */
  String getTitle();
  /**
   * <code>string title = 2;</code>
   */
  i_2
      getTitleBytes();

  @Override
  boolean isInitialized();
}
