package liveroom;

import com.google.protobuf.Internal;

/**
 * Numbers are the wire values. UNRECOGNIZED(-1) is never returned by forNumber and has no case of
 * its own.
 */
public enum Base$Group implements Internal.EnumLite {
    GroupUndefined(0),
    Control(1),
    Whiteboard(2),
    RichMedia(3),
    Barley(4),
    UNRECOGNIZED(-1);

    public static final int Barley_VALUE = 4;
    public static final int Control_VALUE = 1;
    public static final int GroupUndefined_VALUE = 0;
    public static final int RichMedia_VALUE = 3;
    public static final int Whiteboard_VALUE = 2;
    /**
     * Protobuf lookup that delegates to forNumber, so an unknown number also yields null here.
     */
    public static final Internal.EnumLiteMap<Base$Group> internalValueMap = new GroupValueMap();
    public final int value;

    static class GroupValueMap implements Internal.EnumLiteMap<Base$Group> {
        GroupValueMap() {
        }

        @Override
        public Base$Group findValueByNumber(int number) {
            return Base$Group.forNumber(number);
        }
    }

    @Override
    public final int getNumber() {
        return this.value;
    }

    @Deprecated
    public static Base$Group valueOf(int value) {
        return forNumber(value);
    }

    /**
     * Returns null, not UNRECOGNIZED, for any number outside 0..4, including -1.
     */
    public static Base$Group forNumber(int value) {
        if (value == 0) {
            return GroupUndefined;
        }
        if (value == 1) {
            return Control;
        }
        switch (value) {
            case 2:
                return Whiteboard;
            case 3:
                return RichMedia;
            case 4:
                return Barley;
            default:
                return null;
        }
    }

    public static Internal.EnumLiteMap<Base$Group> internalGetValueMap() {
        return internalValueMap;
    }

    private Base$Group(int value) {
        this.value = value;
    }
}
