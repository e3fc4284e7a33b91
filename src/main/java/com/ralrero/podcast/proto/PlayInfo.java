package com.ralrero.podcast.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.CodedInputStream;
import com.google.protobuf.ExtensionRegistryLite;
import com.google.protobuf.GeneratedMessageLite;
import com.google.protobuf.InvalidProtocolBufferException;

import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;

public final class PlayInfo extends
    GeneratedMessageLite<PlayInfo, PlayInfo.Builder> implements
    PlayInfoOrBuilder {
  private PlayInfo() {
    startType_ = "";
    actionType_ = "";
    eventId_ = "";
    playingId_ = "";
  }
  public static final int END_PLAYING_TIMESTAMP_FIELD_NUMBER = 1;
  private long endPlayingTimestamp_;
  /**
   * <code>int64 end_playing_timestamp = 1;</code>
   * @return The endPlayingTimestamp.
   */
  @Override
  public long getEndPlayingTimestamp() {
    return endPlayingTimestamp_;
  }
  /**
   * <code>int64 end_playing_timestamp = 1;</code>
   * @param value The endPlayingTimestamp to set.
   */
  private void setEndPlayingTimestamp(long value) {
    
    endPlayingTimestamp_ = value;
  }
  /**
   * <code>int64 end_playing_timestamp = 1;</code>
   */
  private void clearEndPlayingTimestamp() {
    
    endPlayingTimestamp_ = 0L;
  }

  public static final int START_PLAYING_TIMESTAMP_FIELD_NUMBER = 2;
  private long startPlayingTimestamp_;
  /**
   * <code>int64 start_playing_timestamp = 2;</code>
   * @return The startPlayingTimestamp.
   */
  @Override
  public long getStartPlayingTimestamp() {
    return startPlayingTimestamp_;
  }
  /**
   * <code>int64 start_playing_timestamp = 2;</code>
   * @param value The startPlayingTimestamp to set.
   */
  private void setStartPlayingTimestamp(long value) {
    
    startPlayingTimestamp_ = value;
  }
  /**
   * <code>int64 start_playing_timestamp = 2;</code>
   */
  private void clearStartPlayingTimestamp() {
    
    startPlayingTimestamp_ = 0L;
  }

  public static final int IS_CACHE_FIELD_NUMBER = 3;
  private boolean isCache_;
  /**
   * <code>bool is_cache = 3;</code>
   * @return The isCache.
   */
  @Override
  public boolean getIsCache() {
    return isCache_;
  }
  /**
   * <code>bool is_cache = 3;</code>
   * @param value The isCache to set.
   */
  private void setIsCache(boolean value) {
    
    isCache_ = value;
  }
  /**
   * <code>bool is_cache = 3;</code>
   */
  private void clearIsCache() {
    
    isCache_ = false;
  }

  public static final int IS_PLAY_BAR_FIELD_NUMBER = 4;
  private boolean isPlayBar_;
  /**
   * <code>bool is_play_bar = 4;</code>
   * @return The isPlayBar.
   */
  @Override
  public boolean getIsPlayBar() {
    return isPlayBar_;
  }
  /**
   * <code>bool is_play_bar = 4;</code>
   * @param value The isPlayBar to set.
   */
  private void setIsPlayBar(boolean value) {
    
    isPlayBar_ = value;
  }
  /**
   * <code>bool is_play_bar = 4;</code>
   */
  private void clearIsPlayBar() {
    
    isPlayBar_ = false;
  }

  public static final int START_TYPE_FIELD_NUMBER = 5;
  private String startType_;
  /**
   * <code>string start_type = 5;</code>
   * @return The startType.
   */
  @Override
  public String getStartType() {
    return startType_;
  }
  /**
   * <code>string start_type = 5;</code>
   * @return The bytes for startType.
   */
  @Override
  public ByteString
      getStartTypeBytes() {
    return ByteString.copyFromUtf8(startType_);
  }
  /**
   * <code>string start_type = 5;</code>
   * @param value The startType to set.
   */
  private void setStartType(
      String value) {
    value.getClass();
  
    startType_ = value;
  }
  /**
   * <code>string start_type = 5;</code>
   */
  private void clearStartType() {
    startType_ = getDefaultInstance().getStartType();
  }
  /**
   * <code>string start_type = 5;</code>
   * @param value The bytes for startType to set.
   */
  private void setStartTypeBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    startType_ = value.toStringUtf8();
    
  }

  public static final int ACTION_TYPE_FIELD_NUMBER = 6;
  private String actionType_;
  /**
   * <code>string action_type = 6;</code>
   * @return The actionType.
   */
  @Override
  public String getActionType() {
    return actionType_;
  }
  /**
   * <code>string action_type = 6;</code>
   * @return The bytes for actionType.
   */
  @Override
  public ByteString
      getActionTypeBytes() {
    return ByteString.copyFromUtf8(actionType_);
  }
  /**
   * <code>string action_type = 6;</code>
   * @param value The actionType to set.
   */
  private void setActionType(
      String value) {
    value.getClass();
  
    actionType_ = value;
  }
  /**
   * <code>string action_type = 6;</code>
   */
  private void clearActionType() {
    actionType_ = getDefaultInstance().getActionType();
  }
  /**
   * <code>string action_type = 6;</code>
   * @param value The bytes for actionType to set.
   */
  private void setActionTypeBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    actionType_ = value.toStringUtf8();
    
  }

  public static final int EVENT_ID_FIELD_NUMBER = 7;
  private String eventId_;
  /**
   * <code>string event_id = 7;</code>
   * @return The eventId.
   */
  @Override
  public String getEventId() {
    return eventId_;
  }
  /**
   * <code>string event_id = 7;</code>
   * @return The bytes for eventId.
   */
  @Override
  public ByteString
      getEventIdBytes() {
    return ByteString.copyFromUtf8(eventId_);
  }
  /**
   * <code>string event_id = 7;</code>
   * @param value The eventId to set.
   */
  private void setEventId(
      String value) {
    value.getClass();
  
    eventId_ = value;
  }
  /**
   * <code>string event_id = 7;</code>
   */
  private void clearEventId() {
    eventId_ = getDefaultInstance().getEventId();
  }
  /**
   * <code>string event_id = 7;</code>
   * @param value The bytes for eventId to set.
   */
  private void setEventIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    eventId_ = value.toStringUtf8();
    
  }

  public static final int PLAYING_ID_FIELD_NUMBER = 8;
  private String playingId_;
  /**
   * <code>string playing_id = 8;</code>
   * @return The playingId.
   */
  @Override
  public String getPlayingId() {
    return playingId_;
  }
  /**
   * <code>string playing_id = 8;</code>
   * @return The bytes for playingId.
   */
  @Override
  public ByteString
      getPlayingIdBytes() {
    return ByteString.copyFromUtf8(playingId_);
  }
  /**
   * <code>string playing_id = 8;</code>
   * @param value The playingId to set.
   */
  private void setPlayingId(
      String value) {
    value.getClass();
  
    playingId_ = value;
  }
  /**
   * <code>string playing_id = 8;</code>
   */
  private void clearPlayingId() {
    playingId_ = getDefaultInstance().getPlayingId();
  }
  /**
   * <code>string playing_id = 8;</code>
   * @param value The bytes for playingId to set.
   */
  private void setPlayingIdBytes(
      ByteString value) {
    checkByteStringIsUtf8(value);
    playingId_ = value.toStringUtf8();
    
  }

  public static final int PLAYING_TIMESTAMP_FIELD_NUMBER = 9;
  private int playingTimestamp_;
  /**
   * <code>int32 playing_timestamp = 9;</code>
   * @return The playingTimestamp.
   */
  @Override
  public int getPlayingTimestamp() {
    return playingTimestamp_;
  }
  /**
   * <code>int32 playing_timestamp = 9;</code>
   * @param value The playingTimestamp to set.
   */
  private void setPlayingTimestamp(int value) {
    
    playingTimestamp_ = value;
  }
  /**
   * <code>int32 playing_timestamp = 9;</code>
   */
  private void clearPlayingTimestamp() {
    
    playingTimestamp_ = 0;
  }

  public static final int EPISODE_DURATION_FIELD_NUMBER = 10;
  private int episodeDuration_;
  /**
   * <code>int32 episode_duration = 10;</code>
   * @return The episodeDuration.
   */
  @Override
  public int getEpisodeDuration() {
    return episodeDuration_;
  }
  /**
   * <code>int32 episode_duration = 10;</code>
   * @param value The episodeDuration to set.
   */
  private void setEpisodeDuration(int value) {
    
    episodeDuration_ = value;
  }
  /**
   * <code>int32 episode_duration = 10;</code>
   */
  private void clearEpisodeDuration() {
    
    episodeDuration_ = 0;
  }

  public static final int IS_TRIAL_FIELD_NUMBER = 11;
  private boolean isTrial_;
  /**
   * <code>bool is_trial = 11;</code>
   * @return The isTrial.
   */
  @Override
  public boolean getIsTrial() {
    return isTrial_;
  }
  /**
   * <code>bool is_trial = 11;</code>
   * @param value The isTrial to set.
   */
  private void setIsTrial(boolean value) {
    
    isTrial_ = value;
  }
  /**
   * <code>bool is_trial = 11;</code>
   */
  private void clearIsTrial() {
    
    isTrial_ = false;
  }

  public static final int IF_CONTINUE_FIELD_NUMBER = 12;
  private boolean ifContinue_;
  /**
   * <code>bool if_continue = 12;</code>
   * @return The ifContinue.
   */
  @Override
  public boolean getIfContinue() {
    return ifContinue_;
  }
  /**
   * <code>bool if_continue = 12;</code>
   * @param value The ifContinue to set.
   */
  private void setIfContinue(boolean value) {
    
    ifContinue_ = value;
  }
  /**
   * <code>bool if_continue = 12;</code>
   */
  private void clearIfContinue() {
    
    ifContinue_ = false;
  }


  public static PlayInfo parseFrom(
      ByteBuffer data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PlayInfo parseFrom(
      ByteBuffer data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PlayInfo parseFrom(
      ByteString data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PlayInfo parseFrom(
      ByteString data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PlayInfo parseFrom(byte[] data)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data);
  }
  public static PlayInfo parseFrom(
      byte[] data,
      ExtensionRegistryLite extensionRegistry)
      throws InvalidProtocolBufferException {
    return parseFrom(DEFAULT_INSTANCE, data, extensionRegistry);
  }
  public static PlayInfo parseFrom(InputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PlayInfo parseFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PlayInfo parseDelimitedFrom(InputStream input)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input);
  }
  public static PlayInfo parseDelimitedFrom(
      InputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseDelimitedFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }
  public static PlayInfo parseFrom(
      CodedInputStream input)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input);
  }
  public static PlayInfo parseFrom(
      CodedInputStream input,
      ExtensionRegistryLite extensionRegistry)
      throws IOException {
    return parseFrom(DEFAULT_INSTANCE, input, extensionRegistry);
  }

  public static Builder newBuilder() {
    return (Builder) DEFAULT_INSTANCE.createBuilder();
  }
  public static Builder newBuilder(PlayInfo prototype) {
    return (Builder) DEFAULT_INSTANCE.createBuilder(prototype);
  }

  public static final class Builder extends
      GeneratedMessageLite.Builder<
        PlayInfo, Builder> implements
      PlayInfoOrBuilder {
    // Construct using com.ralrero.podcast.proto.PlayInfo.newBuilder()
    private Builder() {
      super(DEFAULT_INSTANCE);
    }


    /**
     * <code>int64 end_playing_timestamp = 1;</code>
     * @return The endPlayingTimestamp.
     */
    @Override
    public long getEndPlayingTimestamp() {
      return instance.getEndPlayingTimestamp();
    }
    /**
     * <code>int64 end_playing_timestamp = 1;</code>
     * @param value The endPlayingTimestamp to set.
     * @return This builder for chaining.
     */
    public Builder setEndPlayingTimestamp(long value) {
      copyOnWrite();
      instance.setEndPlayingTimestamp(value);
      return this;
    }
    /**
     * <code>int64 end_playing_timestamp = 1;</code>
     * @return This builder for chaining.
     */
    public Builder clearEndPlayingTimestamp() {
      copyOnWrite();
      instance.clearEndPlayingTimestamp();
      return this;
    }

    /**
     * <code>int64 start_playing_timestamp = 2;</code>
     * @return The startPlayingTimestamp.
     */
    @Override
    public long getStartPlayingTimestamp() {
      return instance.getStartPlayingTimestamp();
    }
    /**
     * <code>int64 start_playing_timestamp = 2;</code>
     * @param value The startPlayingTimestamp to set.
     * @return This builder for chaining.
     */
    public Builder setStartPlayingTimestamp(long value) {
      copyOnWrite();
      instance.setStartPlayingTimestamp(value);
      return this;
    }
    /**
     * <code>int64 start_playing_timestamp = 2;</code>
     * @return This builder for chaining.
     */
    public Builder clearStartPlayingTimestamp() {
      copyOnWrite();
      instance.clearStartPlayingTimestamp();
      return this;
    }

    /**
     * <code>bool is_cache = 3;</code>
     * @return The isCache.
     */
    @Override
    public boolean getIsCache() {
      return instance.getIsCache();
    }
    /**
     * <code>bool is_cache = 3;</code>
     * @param value The isCache to set.
     * @return This builder for chaining.
     */
    public Builder setIsCache(boolean value) {
      copyOnWrite();
      instance.setIsCache(value);
      return this;
    }
    /**
     * <code>bool is_cache = 3;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsCache() {
      copyOnWrite();
      instance.clearIsCache();
      return this;
    }

    /**
     * <code>bool is_play_bar = 4;</code>
     * @return The isPlayBar.
     */
    @Override
    public boolean getIsPlayBar() {
      return instance.getIsPlayBar();
    }
    /**
     * <code>bool is_play_bar = 4;</code>
     * @param value The isPlayBar to set.
     * @return This builder for chaining.
     */
    public Builder setIsPlayBar(boolean value) {
      copyOnWrite();
      instance.setIsPlayBar(value);
      return this;
    }
    /**
     * <code>bool is_play_bar = 4;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsPlayBar() {
      copyOnWrite();
      instance.clearIsPlayBar();
      return this;
    }

    /**
     * <code>string start_type = 5;</code>
     * @return The startType.
     */
    @Override
    public String getStartType() {
      return instance.getStartType();
    }
    /**
     * <code>string start_type = 5;</code>
     * @return The bytes for startType.
     */
    @Override
    public ByteString
        getStartTypeBytes() {
      return instance.getStartTypeBytes();
    }
    /**
     * <code>string start_type = 5;</code>
     * @param value The startType to set.
     * @return This builder for chaining.
     */
    public Builder setStartType(
        String value) {
      copyOnWrite();
      instance.setStartType(value);
      return this;
    }
    /**
     * <code>string start_type = 5;</code>
     * @return This builder for chaining.
     */
    public Builder clearStartType() {
      copyOnWrite();
      instance.clearStartType();
      return this;
    }
    /**
     * <code>string start_type = 5;</code>
     * @param value The bytes for startType to set.
     * @return This builder for chaining.
     */
    public Builder setStartTypeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setStartTypeBytes(value);
      return this;
    }

    /**
     * <code>string action_type = 6;</code>
     * @return The actionType.
     */
    @Override
    public String getActionType() {
      return instance.getActionType();
    }
    /**
     * <code>string action_type = 6;</code>
     * @return The bytes for actionType.
     */
    @Override
    public ByteString
        getActionTypeBytes() {
      return instance.getActionTypeBytes();
    }
    /**
     * <code>string action_type = 6;</code>
     * @param value The actionType to set.
     * @return This builder for chaining.
     */
    public Builder setActionType(
        String value) {
      copyOnWrite();
      instance.setActionType(value);
      return this;
    }
    /**
     * <code>string action_type = 6;</code>
     * @return This builder for chaining.
     */
    public Builder clearActionType() {
      copyOnWrite();
      instance.clearActionType();
      return this;
    }
    /**
     * <code>string action_type = 6;</code>
     * @param value The bytes for actionType to set.
     * @return This builder for chaining.
     */
    public Builder setActionTypeBytes(
        ByteString value) {
      copyOnWrite();
      instance.setActionTypeBytes(value);
      return this;
    }

    /**
     * <code>string event_id = 7;</code>
     * @return The eventId.
     */
    @Override
    public String getEventId() {
      return instance.getEventId();
    }
    /**
     * <code>string event_id = 7;</code>
     * @return The bytes for eventId.
     */
    @Override
    public ByteString
        getEventIdBytes() {
      return instance.getEventIdBytes();
    }
    /**
     * <code>string event_id = 7;</code>
     * @param value The eventId to set.
     * @return This builder for chaining.
     */
    public Builder setEventId(
        String value) {
      copyOnWrite();
      instance.setEventId(value);
      return this;
    }
    /**
     * <code>string event_id = 7;</code>
     * @return This builder for chaining.
     */
    public Builder clearEventId() {
      copyOnWrite();
      instance.clearEventId();
      return this;
    }
    /**
     * <code>string event_id = 7;</code>
     * @param value The bytes for eventId to set.
     * @return This builder for chaining.
     */
    public Builder setEventIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setEventIdBytes(value);
      return this;
    }

    /**
     * <code>string playing_id = 8;</code>
     * @return The playingId.
     */
    @Override
    public String getPlayingId() {
      return instance.getPlayingId();
    }
    /**
     * <code>string playing_id = 8;</code>
     * @return The bytes for playingId.
     */
    @Override
    public ByteString
        getPlayingIdBytes() {
      return instance.getPlayingIdBytes();
    }
    /**
     * <code>string playing_id = 8;</code>
     * @param value The playingId to set.
     * @return This builder for chaining.
     */
    public Builder setPlayingId(
        String value) {
      copyOnWrite();
      instance.setPlayingId(value);
      return this;
    }
    /**
     * <code>string playing_id = 8;</code>
     * @return This builder for chaining.
     */
    public Builder clearPlayingId() {
      copyOnWrite();
      instance.clearPlayingId();
      return this;
    }
    /**
     * <code>string playing_id = 8;</code>
     * @param value The bytes for playingId to set.
     * @return This builder for chaining.
     */
    public Builder setPlayingIdBytes(
        ByteString value) {
      copyOnWrite();
      instance.setPlayingIdBytes(value);
      return this;
    }

    /**
     * <code>int32 playing_timestamp = 9;</code>
     * @return The playingTimestamp.
     */
    @Override
    public int getPlayingTimestamp() {
      return instance.getPlayingTimestamp();
    }
    /**
     * <code>int32 playing_timestamp = 9;</code>
     * @param value The playingTimestamp to set.
     * @return This builder for chaining.
     */
    public Builder setPlayingTimestamp(int value) {
      copyOnWrite();
      instance.setPlayingTimestamp(value);
      return this;
    }
    /**
     * <code>int32 playing_timestamp = 9;</code>
     * @return This builder for chaining.
     */
    public Builder clearPlayingTimestamp() {
      copyOnWrite();
      instance.clearPlayingTimestamp();
      return this;
    }

    /**
     * <code>int32 episode_duration = 10;</code>
     * @return The episodeDuration.
     */
    @Override
    public int getEpisodeDuration() {
      return instance.getEpisodeDuration();
    }
    /**
     * <code>int32 episode_duration = 10;</code>
     * @param value The episodeDuration to set.
     * @return This builder for chaining.
     */
    public Builder setEpisodeDuration(int value) {
      copyOnWrite();
      instance.setEpisodeDuration(value);
      return this;
    }
    /**
     * <code>int32 episode_duration = 10;</code>
     * @return This builder for chaining.
     */
    public Builder clearEpisodeDuration() {
      copyOnWrite();
      instance.clearEpisodeDuration();
      return this;
    }

    /**
     * <code>bool is_trial = 11;</code>
     * @return The isTrial.
     */
    @Override
    public boolean getIsTrial() {
      return instance.getIsTrial();
    }
    /**
     * <code>bool is_trial = 11;</code>
     * @param value The isTrial to set.
     * @return This builder for chaining.
     */
    public Builder setIsTrial(boolean value) {
      copyOnWrite();
      instance.setIsTrial(value);
      return this;
    }
    /**
     * <code>bool is_trial = 11;</code>
     * @return This builder for chaining.
     */
    public Builder clearIsTrial() {
      copyOnWrite();
      instance.clearIsTrial();
      return this;
    }

    /**
     * <code>bool if_continue = 12;</code>
     * @return The ifContinue.
     */
    @Override
    public boolean getIfContinue() {
      return instance.getIfContinue();
    }
    /**
     * <code>bool if_continue = 12;</code>
     * @param value The ifContinue to set.
     * @return This builder for chaining.
     */
    public Builder setIfContinue(boolean value) {
      copyOnWrite();
      instance.setIfContinue(value);
      return this;
    }
    /**
     * <code>bool if_continue = 12;</code>
     * @return This builder for chaining.
     */
    public Builder clearIfContinue() {
      copyOnWrite();
      instance.clearIfContinue();
      return this;
    }

  }
  @Override
  @SuppressWarnings({"unchecked", "fallthrough"})
  protected final Object dynamicMethod(
      MethodToInvoke method,
      Object arg0, Object arg1) {
    switch (method) {
      case NEW_MUTABLE_INSTANCE: {
        return new PlayInfo();
      }
      case NEW_BUILDER: {
        return new Builder();
      }
      case BUILD_MESSAGE_INFO: {
          Object[] objects = new Object[] {
            "endPlayingTimestamp_",
            "startPlayingTimestamp_",
            "isCache_",
            "isPlayBar_",
            "startType_",
            "actionType_",
            "eventId_",
            "playingId_",
            "playingTimestamp_",
            "episodeDuration_",
            "isTrial_",
            "ifContinue_",
          };
          String info =
              "\u0000\f\u0000\u0000\u0001\f\f\u0000\u0000\u0000\u0001\u0002\u0002\u0002\u0003" +
              "\u0007\u0004\u0007\u0005\u0208\u0006\u0208\u0007\u0208\b\u0208\t\u0004\n\u0004\u000b" +
              "\u0007\f\u0007";
          return newMessageInfo(DEFAULT_INSTANCE, info, objects);
      }
      case GET_DEFAULT_INSTANCE: {
        return DEFAULT_INSTANCE;
      }
      case GET_PARSER: {
        com.google.protobuf.Parser<PlayInfo> parser = PARSER;
        if (parser == null) {
          synchronized (PlayInfo.class) {
            parser = PARSER;
            if (parser == null) {
              parser =
                  new DefaultInstanceBasedParser<PlayInfo>(
                      DEFAULT_INSTANCE);
              PARSER = parser;
            }
          }
        }
        return parser;
    }
    case GET_MEMOIZED_IS_INITIALIZED: {
      return (byte) 1;
    }
    case SET_MEMOIZED_IS_INITIALIZED: {
      return null;
    }
    }
    throw new UnsupportedOperationException();
  }


  private static final PlayInfo DEFAULT_INSTANCE;
  static {
    PlayInfo defaultInstance = new PlayInfo();
    // New instances are implicitly immutable so no need to make
    // immutable.
    DEFAULT_INSTANCE = defaultInstance;
    GeneratedMessageLite.registerDefaultInstance(
      PlayInfo.class, defaultInstance);
  }

  public static PlayInfo getDefaultInstance() {
    return DEFAULT_INSTANCE;
  }

  private static volatile com.google.protobuf.Parser<PlayInfo> PARSER;

  public static com.google.protobuf.Parser<PlayInfo> parser() {
    return DEFAULT_INSTANCE.getParserForType();
  }
}
