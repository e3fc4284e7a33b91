package com.ralrero.podcast.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * A plain getter on a message field can't tell an unset field from an empty one, so check the
 * matching has method first. The strings and the double have no has method, so their defaults look
 * the same as explicitly set values.
 */
public interface EventOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * @return The eventDuration.
   */
  double getEventDuration();

  int getAbtestInfoCount();

  boolean containsAbtestInfo(
      String key);
  /**
   * Use {@link #getAbtestInfoMap()} instead.
   */
  @Deprecated
  java.util.Map<String, String>
  getAbtestInfo();

  java.util.Map<String, String>
  getAbtestInfoMap();

  String getAbtestInfoOrDefault(
      String key,
      String defaultValue);

  /**
   * This gives no fallback for an absent key; use getAbtestInfoOrDefault when the key may be
   * missing.
   */
  String getAbtestInfoOrThrow(
      String key);

  /**
   * @return Whether the appAddInfo field is set.
   */
  boolean hasAppAddInfo();
  /**
   * @return The appAddInfo.
   */
  AppAddInfo getAppAddInfo();

  /**
   * @return Whether the contentAddInfo field is set.
   */
  boolean hasContentAddInfo();
  /**
   * @return The contentAddInfo.
   */
  ContentAddInfo getContentAddInfo();

  /**
   * @return Whether the contentInfo field is set.
   */
  boolean hasContentInfo();
  /**
   * @return The contentInfo.
   */
  ContentInfo getContentInfo();

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * @return Whether the devInfo field is set.
   */
  boolean hasDevInfo();
  /**
   * @return The devInfo.
   */
  DevInfo getDevInfo();

  /**
   * @return Whether the eventInfo field is set.
   */
  boolean hasEventInfo();
  /**
   * @return The eventInfo.
   */
  EventInfo getEventInfo();

  /**
   * @return Whether the pageInfo field is set.
   */
  boolean hasPageInfo();
  /**
   * @return The pageInfo.
   */
  PageInfo getPageInfo();

  /**
   * @return Whether the playInfo field is set.
   */
  boolean hasPlayInfo();
  /**
   * @return The playInfo.
   */
  PlayInfo getPlayInfo();

  /**
   * @return Whether the searchInfo field is set.
   */
  boolean hasSearchInfo();
  /**
   * @return The searchInfo.
   */
  SearchInfo getSearchInfo();

  /**
   * @return The platform.
   */
  String getPlatform();
  /**
   * @return The bytes for platform.
   */
  ByteString
      getPlatformBytes();

  /**
   * @return The buildCode.
   */
  String getBuildCode();
  /**
   * @return The bytes for buildCode.
   */
  ByteString
      getBuildCodeBytes();

  /**
   * @return Whether the webInfo field is set.
   */
  boolean hasWebInfo();
  /**
   * @return The webInfo.
   */
  WebInfo getWebInfo();

  /**
   * @return The extraAbtestInfo.
   */
  String getExtraAbtestInfo();
  /**
   * @return The bytes for extraAbtestInfo.
   */
  ByteString
      getExtraAbtestInfoBytes();

  @Override
  boolean isInitialized();
}
