package scheduling;

import com.google.protobuf.Internal;

public enum Room$Device
    implements Internal.EnumLite {
    /**
     * Numbers run 0 to 5 with no gaps. A new device needs the next number, a matching _VALUE
     * constant and a case in forNumber, all three kept in step.
     */
    UnknownDev(0), 
    Windows(1), 
    AndroidPhone(2), 
    AndroidPad(3), 
    iOSPhone(4), 
    iOSPad(5), 
    /**
     * The -1 is never produced by forNumber, so a round trip through getNumber and forNumber ends
     * in null.
     */
    UNRECOGNIZED(-1), 
    ;

    public static final int UnknownDev_VALUE = 0;
    public static final int Windows_VALUE = 1;
    public static final int AndroidPhone_VALUE = 2;
    public static final int AndroidPad_VALUE = 3;
    public static final int iOSPhone_VALUE = 4;
    public static final int iOSPad_VALUE = 5;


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
    public static Room$Device valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Room$Device forNumber(int value) {
      // Anything outside 0 to 5 returns null.
      switch (value) {
        case 0: return UnknownDev;
        case 1: return Windows;
        case 2: return AndroidPhone;
        case 3: return AndroidPad;
        case 4: return iOSPhone;
        case 5: return iOSPad;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Room$Device>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        Room$Device> internalValueMap =
          new Internal.EnumLiteMap<Room$Device>() {
            public Room$Device findValueByNumber(int number) {
              return Room$Device.forNumber(number);
            }
          };

    public final int value;

    private Room$Device(int value) {
      this.value = value;
    }
  }
