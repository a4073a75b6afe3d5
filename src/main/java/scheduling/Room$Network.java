package scheduling;

import com.google.protobuf.Internal;

public enum Room$Network
    implements Internal.EnumLite {
    /**
     * Zero is the protobuf default, so an absent network field reads back as UnknownNet.
     */
    UnknownNet(0), 
    Mobile(1), 
    Wifi(2), 
    Wired(3), 
    /**
     * Stands for numbers outside 0 to 3. forNumber never returns it.
     */
    UNRECOGNIZED(-1), 
    ;

    public static final int UnknownNet_VALUE = 0;
    public static final int Mobile_VALUE = 1;
    public static final int Wifi_VALUE = 2;
    public static final int Wired_VALUE = 3;


    @Override
    public final int getNumber() {
      return value;
    }

    /**
     * @param value The number of the enum to look for.
     * @return The enum associated with the given number.
     * @deprecated Use {@link #forNumber(int)} instead.
     */
    @Deprecated
    public static Room$Network valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Room$Network forNumber(int value) {
      // Any number outside 0 to 3 returns null, not UnknownNet, so null and UnknownNet must be
      // handled separately.
      switch (value) {
        case 0: return UnknownNet;
        case 1: return Mobile;
        case 2: return Wifi;
        case 3: return Wired;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Room$Network>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        Room$Network> internalValueMap =
          new Internal.EnumLiteMap<Room$Network>() {
            public Room$Network findValueByNumber(int number) {
              return Room$Network.forNumber(number);
            }
          };

    public final int value;

    private Room$Network(int value) {
      this.value = value;
    }
  }
