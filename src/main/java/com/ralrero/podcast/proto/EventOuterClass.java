/*
 * Provides an empty registerAllExtensions hook, and its private constructor prevents instances.
 */
package com.ralrero.podcast.proto;

import com.google.protobuf.ExtensionRegistryLite;

public final class EventOuterClass {
  private EventOuterClass() {
  }
  public static void registerAllExtensions(
      ExtensionRegistryLite registry) {
  }
}
