/*
 * Maps the integer codes of a content's type to enum constants and back, for use by protobuf-lite.
 * forNumber is the one lookup: the value map, the verifier and the deprecated valueOf all delegate
 * to it. UNRECOGNIZED stands for any number with no constant, and getNumber refuses to return a
 * number for it.
 */
package com.ralrero.podcast.proto;

import com.google.protobuf.Internal;

public enum ContentType implements Internal.EnumLite {
    CONTENT_TYPE_UNSPECIFIED(0),
    BULLET(1),
    EPISODE(2),
    PODCAST(3),
    USER(4),
    COMMENT(5),
    PODCAST_COLLECTION(6),
    BANNER(7),
    EPISODE_COLLECTION(8),
    FLASH_SCREEN(9),
    PODCAST_COLLECTION_WHEN_EMPTY_SUBSCRIPTION(10),
    PODCAST_TOPIC_WHEN_EMPTY_SUBSCRIPTION(11),
    TOP_LIST(12),
    ENTRANCE(13),
    PILOT_EPISODE(14),
    PILOT_PODCAST(15),
    NOTIFICATION(16),
    GUIDE_INTEREST(17),
    PICK(18),
    IMAGE(19),
    BULLETIN(20),
    /**
     * Only produced by callers such as ContentInfo.getType when forNumber returns null; forNumber
     * itself never returns it.
     */
    UNRECOGNIZED(-1);

    /**
     * Plain int copies of each constant's number, usable as switch case labels where the enum is
     * not.
     */
    public static final int BANNER_VALUE = 7;
    public static final int BULLETIN_VALUE = 20;
    public static final int BULLET_VALUE = 1;
    public static final int COMMENT_VALUE = 5;
    public static final int CONTENT_TYPE_UNSPECIFIED_VALUE = 0;
    public static final int ENTRANCE_VALUE = 13;
    public static final int EPISODE_COLLECTION_VALUE = 8;
    public static final int EPISODE_VALUE = 2;
    public static final int FLASH_SCREEN_VALUE = 9;
    public static final int GUIDE_INTEREST_VALUE = 17;
    public static final int IMAGE_VALUE = 19;
    public static final int NOTIFICATION_VALUE = 16;
    public static final int PICK_VALUE = 18;
    public static final int PILOT_EPISODE_VALUE = 14;
    public static final int PILOT_PODCAST_VALUE = 15;
    public static final int PODCAST_COLLECTION_VALUE = 6;
    public static final int PODCAST_COLLECTION_WHEN_EMPTY_SUBSCRIPTION_VALUE = 10;
    public static final int PODCAST_TOPIC_WHEN_EMPTY_SUBSCRIPTION_VALUE = 11;
    public static final int PODCAST_VALUE = 3;
    public static final int TOP_LIST_VALUE = 12;
    public static final int USER_VALUE = 4;
    /**
     * Protobuf-lite resolves numbers through this map, so unknown numbers yield null exactly as
     * forNumber does.
     */
    private static final Internal.EnumLiteMap<ContentType> internalValueMap = new Internal.EnumLiteMap<ContentType>() {
        @Override // com.google.protobuf.Internal.EnumLiteMap
        public ContentType findValueByNumber(int i) {
            return ContentType.forNumber(i);
        }
    };
    private final int value;

    @Override // com.google.protobuf.Internal.EnumLite
    public final int getNumber() {
        // UNRECOGNIZED holds -1 but has no real number, so reading it throws rather than returning
        // -1.
        if (this != UNRECOGNIZED) {
            return this.value;
        }
        throw new IllegalArgumentException("Can't get the number of an unknown enum value.");
    }

    /**
     * Same result as forNumber, including null for unknown numbers.
     */
    @Deprecated
    public static ContentType valueOf(int i) {
        return forNumber(i);
    }

    /**
     * Covers exactly 0 through 20: forNumber(12) returns TOP_LIST, while 21 or -1 reach the
     * default and return null.
     */
    public static ContentType forNumber(int i) {
        switch (i) {
            case 0:
                return CONTENT_TYPE_UNSPECIFIED;
            case 1:
                return BULLET;
            case 2:
                return EPISODE;
            case 3:
                return PODCAST;
            case 4:
                return USER;
            case 5:
                return COMMENT;
            case 6:
                return PODCAST_COLLECTION;
            case 7:
                return BANNER;
            case 8:
                return EPISODE_COLLECTION;
            case 9:
                return FLASH_SCREEN;
            case 10:
                return PODCAST_COLLECTION_WHEN_EMPTY_SUBSCRIPTION;
            case 11:
                return PODCAST_TOPIC_WHEN_EMPTY_SUBSCRIPTION;
            case 12:
                return TOP_LIST;
            case 13:
                return ENTRANCE;
            case 14:
                return PILOT_EPISODE;
            case 15:
                return PILOT_PODCAST;
            case 16:
                return NOTIFICATION;
            case 17:
                return GUIDE_INTEREST;
            case 18:
                return PICK;
            case 19:
                return IMAGE;
            case 20:
                return BULLETIN;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<ContentType> internalGetValueMap() {
        return internalValueMap;
    }

    /**
     * Lets protobuf-lite check a parsed number against this enum without building a constant.
     */
    public static Internal.EnumVerifier internalGetVerifier() {
        return ContentTypeVerifier.INSTANCE;
    }

    private static final class ContentTypeVerifier implements Internal.EnumVerifier {
        static final Internal.EnumVerifier INSTANCE = new ContentTypeVerifier();

        private ContentTypeVerifier() {
        }

        @Override // com.google.protobuf.Internal.EnumVerifier
        public boolean isInRange(int i) {
            // True for 0 to 20 only; -1 is out of range because forNumber has no case for it.
            return ContentType.forNumber(i) != null;
        }
    }

    /**
     * Each constant stores the number it was declared with, later read by getNumber.
     */
    private ContentType(int i) {
        this.value = i;
    }
}
