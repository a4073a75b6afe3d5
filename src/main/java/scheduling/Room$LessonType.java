package scheduling;

import com.google.protobuf.Internal;

public enum Room$LessonType
    implements Internal.EnumLite {
    /**
     * Zero is the protobuf default, so a lesson whose type was never set reads back as
     * UndefinedLesson.
     */
    UndefinedLesson(0), 
    TrialLesson(1), 
    NormalLesson(2), 
    QALesson(3), 
    /**
     * This constant holds -1, which forNumber does not map. A round trip through getNumber and
     * forNumber ends in null.
     */
    UNRECOGNIZED(-1), 
    ;

    public static final int UndefinedLesson_VALUE = 0;
    public static final int TrialLesson_VALUE = 1;
    public static final int NormalLesson_VALUE = 2;
    public static final int QALesson_VALUE = 3;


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
    public static Room$LessonType valueOf(int value) {
      return forNumber(value);
    }

    /**
     * @param value The numeric wire value of the corresponding enum entry.
     * @return The enum associated with the given numeric wire value.
     */
    public static Room$LessonType forNumber(int value) {
      // Numbers 0 to 3 only. A new lesson type needs a case here as well as a _VALUE constant.
      switch (value) {
        case 0: return UndefinedLesson;
        case 1: return TrialLesson;
        case 2: return NormalLesson;
        case 3: return QALesson;
        default: return null;
      }
    }

    public static Internal.EnumLiteMap<Room$LessonType>
        internalGetValueMap() {
      return internalValueMap;
    }
    public static final Internal.EnumLiteMap<
        Room$LessonType> internalValueMap =
          new Internal.EnumLiteMap<Room$LessonType>() {
            public Room$LessonType findValueByNumber(int number) {
              return Room$LessonType.forNumber(number);
            }
          };

    public final int value;

    private Room$LessonType(int value) {
      this.value = value;
    }
  }
