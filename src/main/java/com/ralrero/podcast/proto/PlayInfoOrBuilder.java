package com.ralrero.podcast.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Read-only view shared by PlayInfo and its Builder, so fields can be read from either. String
 * getters never return null: the constructor starts them at "", and the setters reject null.
 */
public interface PlayInfoOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * Redeclared from MessageLiteOrBuilder. The message and Builder inherit this from
   * GeneratedMessageLite.
   */
  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * For PlayInfo this is always true, because dynamicMethod reports the memoized value as fixed at
   * 1.
   */
  @Override
  boolean isInitialized();

  /**
   * <code>int64 end_playing_timestamp = 1;</code>
   * @return The endPlayingTimestamp.
   */
  long getEndPlayingTimestamp();

  /**
   * <code>int64 start_playing_timestamp = 2;</code>
   * @return The startPlayingTimestamp.
   */
  long getStartPlayingTimestamp();

  /**
   * <code>bool is_cache = 3;</code>
   * @return The isCache.
   */
  boolean getIsCache();

  /**
   * <code>bool is_play_bar = 4;</code>
   * @return The isPlayBar.
   */
  boolean getIsPlayBar();

  /**
   * <code>string start_type = 5;</code>
   * @return The startType.
   */
  String getStartType();
  /**
   * <code>string start_type = 5;</code>
   * @return The bytes for startType.
   */
  ByteString
      getStartTypeBytes();

  /**
   * <code>string action_type = 6;</code>
   * @return The actionType.
   */
  String getActionType();
  /**
   * <code>string action_type = 6;</code>
   * @return The bytes for actionType.
   */
  ByteString
      getActionTypeBytes();

  /**
   * <code>string event_id = 7;</code>
   * @return The eventId.
   */
  String getEventId();
  /**
   * <code>string event_id = 7;</code>
   * @return The bytes for eventId.
   */
  ByteString
      getEventIdBytes();

  /**
   * <code>string playing_id = 8;</code>
   * @return The playingId.
   */
  String getPlayingId();
  /**
   * <code>string playing_id = 8;</code>
   * @return The bytes for playingId.
   */
  ByteString
      getPlayingIdBytes();

  /**
   * <code>int32 playing_timestamp = 9;</code>
   * @return The playingTimestamp.
   */
  int getPlayingTimestamp();

  /**
   * <code>int32 episode_duration = 10;</code>
   * @return The episodeDuration.
   */
  int getEpisodeDuration();

  /**
   * <code>bool is_trial = 11;</code>
   * @return The isTrial.
   */
  boolean getIsTrial();

  /**
   * <code>bool if_continue = 12;</code>
   * @return The ifContinue.
   */
  boolean getIfContinue();
}
