package scheduling;

public final class Base {
    private Base() {
    }

    /**
     * Protobuf enum {@code Group}
     */
    public static enum Group implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>GroupUndefined = 0;</code>
         */
        GroupUndefined(0),
        /**
         * <code>Room = 1;</code>
         */
        Room(1),
        /**
         * <code>Dial = 2;</code>
         */
        Dial(2),
        /**
         * Stands for any wire number not listed above. forNumber never returns it, and passing its -1
         * back to forNumber gives null.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>GroupUndefined = 0;</code>
         */
        public static final int GroupUndefined_VALUE = 0;
        /**
         * <code>Room = 1;</code>
         */
        public static final int Room_VALUE = 1;
        /**
         * <code>Dial = 2;</code>
         */
        public static final int Dial_VALUE = 2;


        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static Group valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Matches exact numbers only. Anything but 0, 1 or 2, including -1, returns null, so callers
         * must check before use.
         */
        public static Group forNumber(int value) {
            switch (value) {
                // 0 is also what an unset group field reads as, so GroupUndefined can mean the field
                // was not sent.
                case 0:
                    return GroupUndefined;
                case 1:
                    return Room;
                case 2:
                    return Dial;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Group>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static final com.google.protobuf.Internal.EnumLiteMap<
                Group> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Group>() {
                    public Group findValueByNumber(int number) {
                        return Group.forNumber(number);
                    }
                };

        public final int value;

        private Group(int value) {
            this.value = value;
        }
    }

    /**
     * Protobuf enum {@code Type}
     */
    public static enum Type implements com.google.protobuf.Internal.EnumLite {
        /**
         * <code>TypeUndefined = 0;</code>
         */
        TypeUndefined(0),
        /**
         * <code>R_JoinRoom = 1;</code>
         */
        R_JoinRoom(1),
        /**
         * <code>R_JoinRoomAck = 2;</code>
         */
        R_JoinRoomAck(2),
        /**
         * <code>R_LeaveRoom = 3;</code>
         */
        R_LeaveRoom(3),
        /**
         * <code>R_LeaveRoomAck = 4;</code>
         */
        R_LeaveRoomAck(4),
        /**
         * <code>R_Kickout = 5;</code>
         */
        R_Kickout(5),
        /**
         * <code>R_Auth = 6;</code>
         */
        R_Auth(6),
        /**
         * <code>R_AuthAck = 7;</code>
         */
        R_AuthAck(7),
        /**
         * <code>R_CancelAuth = 8;</code>
         */
        R_CancelAuth(8),
        /**
         * <code>R_CancelAuthAck = 9;</code>
         */
        R_CancelAuthAck(9),
        /**
         * <code>D_SetTeacher = 100;</code>
         */
        D_SetTeacher(100),
        /**
         * <code>D_SetTeacherAck = 101;</code>
         */
        D_SetTeacherAck(101),
        /**
         * <code>D_SetStudent = 102;</code>
         */
        D_SetStudent(102),
        /**
         * <code>D_SetStudentAck = 103;</code>
         */
        D_SetStudentAck(103),
        /**
         * <code>D_SetTeacherCancel = 104;</code>
         */
        D_SetTeacherCancel(104),
        /**
         * <code>D_SetStudentCancel = 105;</code>
         */
        D_SetStudentCancel(105),
        /**
         * <code>D_CommandAck = 106;</code>
         */
        D_CommandAck(106),
        /**
         * Holds any number outside the listed set. getNumber gives -1 for it, yet forNumber(-1) is
         * null, so the two calls do not round-trip.
         */
        UNRECOGNIZED(-1),
        ;

        /**
         * <code>TypeUndefined = 0;</code>
         */
        public static final int TypeUndefined_VALUE = 0;
        /**
         * <code>R_JoinRoom = 1;</code>
         */
        public static final int R_JoinRoom_VALUE = 1;
        /**
         * <code>R_JoinRoomAck = 2;</code>
         */
        public static final int R_JoinRoomAck_VALUE = 2;
        /**
         * <code>R_LeaveRoom = 3;</code>
         */
        public static final int R_LeaveRoom_VALUE = 3;
        /**
         * <code>R_LeaveRoomAck = 4;</code>
         */
        public static final int R_LeaveRoomAck_VALUE = 4;
        /**
         * <code>R_Kickout = 5;</code>
         */
        public static final int R_Kickout_VALUE = 5;
        /**
         * <code>R_Auth = 6;</code>
         */
        public static final int R_Auth_VALUE = 6;
        /**
         * <code>R_AuthAck = 7;</code>
         */
        public static final int R_AuthAck_VALUE = 7;
        /**
         * <code>R_CancelAuth = 8;</code>
         */
        public static final int R_CancelAuth_VALUE = 8;
        /**
         * <code>R_CancelAuthAck = 9;</code>
         */
        public static final int R_CancelAuthAck_VALUE = 9;
        /**
         * <code>D_SetTeacher = 100;</code>
         */
        public static final int D_SetTeacher_VALUE = 100;
        /**
         * <code>D_SetTeacherAck = 101;</code>
         */
        public static final int D_SetTeacherAck_VALUE = 101;
        /**
         * <code>D_SetStudent = 102;</code>
         */
        public static final int D_SetStudent_VALUE = 102;
        /**
         * <code>D_SetStudentAck = 103;</code>
         */
        public static final int D_SetStudentAck_VALUE = 103;
        /**
         * <code>D_SetTeacherCancel = 104;</code>
         */
        public static final int D_SetTeacherCancel_VALUE = 104;
        /**
         * <code>D_SetStudentCancel = 105;</code>
         */
        public static final int D_SetStudentCancel_VALUE = 105;
        /**
         * <code>D_CommandAck = 106;</code>
         */
        public static final int D_CommandAck_VALUE = 106;


        public final int getNumber() {
            return value;
        }

        /**
         * @deprecated Use {@link #forNumber(int)} instead.
         */
        @java.lang.Deprecated
        public static Type valueOf(int value) {
            return forNumber(value);
        }

        /**
         * Matches exact numbers, not ranges. R_ entries use 1 to 9 and D_ entries 100 to 106. The gap
         * from 10 to 99, anything above 106, and negatives all return null. A new entry needs its
         * constant, its _VALUE field and a case here kept in step, or it parses as unknown.
         */
        public static Type forNumber(int value) {
            switch (value) {
                // 0 is what an unset type field reads as, so TypeUndefined cannot be told apart from a
                // message that carried no type.
                case 0:
                    return TypeUndefined;
                case 1:
                    return R_JoinRoom;
                case 2:
                    return R_JoinRoomAck;
                case 3:
                    return R_LeaveRoom;
                case 4:
                    return R_LeaveRoomAck;
                case 5:
                    return R_Kickout;
                case 6:
                    return R_Auth;
                case 7:
                    return R_AuthAck;
                case 8:
                    return R_CancelAuth;
                case 9:
                    return R_CancelAuthAck;
                case 100:
                    return D_SetTeacher;
                case 101:
                    return D_SetTeacherAck;
                case 102:
                    return D_SetStudent;
                case 103:
                    return D_SetStudentAck;
                case 104:
                    return D_SetTeacherCancel;
                case 105:
                    return D_SetStudentCancel;
                case 106:
                    return D_CommandAck;
                default:
                    return null;
            }
        }

        public static com.google.protobuf.Internal.EnumLiteMap<Type>
        internalGetValueMap() {
            return internalValueMap;
        }

        public static final com.google.protobuf.Internal.EnumLiteMap<
                Type> internalValueMap =
                new com.google.protobuf.Internal.EnumLiteMap<Type>() {
                    // Parsing resolves type numbers through this map. It delegates to forNumber, so a
                    // null here is how an unlisted number is reported, and the field then surfaces as
                    // UNRECOGNIZED.
                    public Type findValueByNumber(int number) {
                        return Type.forNumber(number);
                    }
                };

        /**
         * Public and final, and set once per constant. It equals the number shown in each entry's
         * comment.
         */
        public final int value;

        private Type(int value) {
            this.value = value;
        }
    }
}
