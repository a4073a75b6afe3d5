package scheduling;

import com.google.protobuf.Internal;

public enum Room$APP
    implements Internal.EnumLite {
    /**
     * Each number is what goes on the wire. Changing or reusing one makes a peer built on the old
     * list read a different app.
     */
    UnknownApp(0), 
    Fudao(1), 
    Haofenshu(2), 
    FudaoHD(3), 
    /**
     * Stands for any number not in this list. forNumber never returns it, and its -1 is not a wire
     * value.
     */
    UNRECOGNIZED(-1), 
    ;

    public static final int UnknownApp_VALUE = 0;
    public static final int Fudao_VALUE = 1;
    public static final int Haofenshu_VALUE = 2;
    public static final int FudaoHD_VALUE = 3;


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
    public static Room$APP valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Room$APP forNumber(int value) {
      // Any number other than 0 to 3, -1 included, gives null, so callers must handle a missing
      // match.
      switch (value) {
        case 0: return UnknownApp;
        case 1: return Fudao;
        case 2: return Haofenshu;
        case 3: return FudaoHD;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Room$APP>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        Room$APP> internalValueMap =
          new Internal.EnumLiteMap<Room$APP>() {
            public Room$APP findValueByNumber(int number) {
              return Room$APP.forNumber(number);
            }
          };

    public final int value;

    private Room$APP(int value) {
      this.value = value;
    }
  }
