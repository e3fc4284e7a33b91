package com.ralrero.podcast.proto;

import com.google.protobuf.ByteString;
import com.google.protobuf.MessageLite;
import com.google.protobuf.MessageLiteOrBuilder;

/**
 * Implemented by EventInfo and its Builder. Each enum field has two readers: the Value form
 * returns the raw wire number, while the typed form maps numbers it doesn't know to UNRECOGNIZED.
 * Unset enum fields read 0.
 */
public interface EventInfoOrBuilder extends
    MessageLiteOrBuilder {

  /**
   * <code>.com.ralrero.podcast.proto.ActionType action = 1;</code>
   * @return The enum numeric value on the wire for action.
   */
  int getActionValue();
  /**
   * <code>.com.ralrero.podcast.proto.ActionType action = 1;</code>
   * @return The action.
   */
  ActionType getAction();

  /**
   * <code>.com.ralrero.podcast.proto.PageName current_page_name = 2;</code>
   * @return The enum numeric value on the wire for currentPageName.
   */
  int getCurrentPageNameValue();
  /**
   * <code>.com.ralrero.podcast.proto.PageName current_page_name = 2;</code>
   * @return The currentPageName.
   */
  PageName getCurrentPageName();

  @Override
  MessageLite getDefaultInstanceForType();

  /**
   * <code>string event = 3;</code>
   * @return The event.
   */
  String getEvent();
  /**
   * <code>string event = 3;</code>
   * @return The bytes for event.
   */
  ByteString
      getEventBytes();

  /**
   * <code>.com.ralrero.podcast.proto.PageName source_page_name = 4;</code>
   * @return The enum numeric value on the wire for sourcePageName.
   */
  int getSourcePageNameValue();
  /**
   * <code>.com.ralrero.podcast.proto.PageName source_page_name = 4;</code>
   * @return The sourcePageName.
   */
  PageName getSourcePageName();

  @Override
  boolean isInitialized();
}
