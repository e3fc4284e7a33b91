package com.ralrero.podcast.proto;

import com.google.protobuf.i_2;
import com.google.protobuf.u0;
import com.google.protobuf.v0;

/**
 * Implemented by EventInfo and its Builder. Each enum field has two readers: the Value form
 * returns the raw wire number, while the typed form maps numbers it doesn't know to UNRECOGNIZED.
 * Unset enum fields read 0.
 */
public interface EventInfoOrBuilder extends
    v0 {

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
  u0 getDefaultInstanceForType();

  /**
   * <code>string event = 3;</code>
   * @return The event.
   */
  String getEvent();
  /**
   * <code>string event = 3;</code>
   * @return The bytes for event.
   */
  i_2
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
