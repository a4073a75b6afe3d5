package scheduling;

import com.google.protobuf.Internal;

public enum Room$CancelAuth$Type
    implements Internal.EnumLite {
    /**
     * Zero is the protobuf default, so an absent field reads back as Unknown, never as Cancel.
     */
    Unknown(0), 
    Cancel(1), 
    /**
     * getNumber gives -1 for this constant, and forNumber cannot turn -1 back into it.
     */
    UNRECOGNIZED(-1), 
    ;

    public static final int Unknown_VALUE = 0;
    public static final int Cancel_VALUE = 1;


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
    public static Room$CancelAuth$Type valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Room$CancelAuth$Type forNumber(int value) {
      // Any number other than 0 and 1 returns null.
      switch (value) {
        case 0: return Unknown;
        case 1: return Cancel;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Room$CancelAuth$Type>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        Room$CancelAuth$Type> internalValueMap =
          new Internal.EnumLiteMap<Room$CancelAuth$Type>() {
            public Room$CancelAuth$Type findValueByNumber(int number) {
              return Room$CancelAuth$Type.forNumber(number);
            }
          };

    public final int value;

    private Room$CancelAuth$Type(int value) {
      this.value = value;
    }
  }
