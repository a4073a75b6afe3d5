package im;



public final class Base {
    private Base() {
    }

    /**
     * Protobuf enum {@code im.Group}
     */
    public static enum Group
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>GroupUndefined = 0;</code>
       */
      GroupUndefined(0),
      /**
       * <pre>
       * Group Control
       * </pre>
       *
       * <code>Control = 1;</code>
       */
      Control(1),
      /**
       * <pre>
       * Group Message
       * </pre>
       *
       * <code>Message = 2;</code>
       */
      Message(2),
      /**
       * Holds -1, which has no case in forNumber, so looking up this constant by its own number
       * returns null.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>GroupUndefined = 0;</code>
       */
      public static final int GroupUndefined_VALUE = 0;
      /**
       * <pre>
       * Group Control
       * </pre>
       *
       * <code>Control = 1;</code>
       */
      public static final int Control_VALUE = 1;
      /**
       * <pre>
       * Group Message
       * </pre>
       *
       * <code>Message = 2;</code>
       */
      public static final int Message_VALUE = 2;


      @java.lang.Override
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static Base.Group valueOf(int value) {
        return forNumber(value);
      }

      public static Base.Group forNumber(int value) {
        switch (value) {
          case 0: return GroupUndefined;
          case 1: return Control;
          case 2: return Message;
          // Any number other than 0, 1 or 2 gives null, including -1, so UNRECOGNIZED never comes back
          // from this lookup.
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Base.Group>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * Runtime lookups go through forNumber, so they also get null for unknown numbers.
       */
      public static final com.google.protobuf.Internal.EnumLiteMap<
          Base.Group> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Base.Group>() {
              @java.lang.Override
              public Base.Group findValueByNumber(int number) {
                return Base.Group.forNumber(number);
              }
            };


      public final int value;

      private Group(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:im.Group)
    }

    /**
     * Protobuf enum {@code im.Type}
     */
    public static enum Type
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>TypeUndefined = 0;</code>
       */
      TypeUndefined(0),
      /**
       * <pre>
       * Control Sub-Protocol
       * </pre>
       *
       * <code>CTR_Auth = 100;</code>
       */
      CTR_Auth(100),
      /**
       * <code>CTR_AuthAck = 101;</code>
       */
      CTR_AuthAck(101),
      /**
       * <code>CTR_CancelAuth = 102;</code>
       */
      CTR_CancelAuth(102),
      /**
       * <code>CTR_CancelAuthAck = 103;</code>
       */
      CTR_CancelAuthAck(103),
      /**
       * <code>CTR_Kickout = 104;</code>
       */
      CTR_Kickout(104),
      /**
       * <pre>
       * Message Sub-Protocol
       * </pre>
       *
       * <code>Msg_Item = 1;</code>
       */
      Msg_Item(1),
      /**
       * <code>Msg_Resp = 2;</code>
       */
      Msg_Resp(2),
      /**
       * <code>Msg_Delivered = 3;</code>
       */
      Msg_Delivered(3),
      /**
       * <code>Msg_DeliveredResp = 4;</code>
       */
      Msg_DeliveredResp(4),
      /**
       * <code>Msg_Read = 5;</code>
       */
      Msg_Read(5),
      /**
       * <code>Msg_ReadResp = 6;</code>
       */
      Msg_ReadResp(6),
      /**
       * <pre>
       * Msg List
       * </pre>
       *
       * <code>Msg_List = 7;</code>
       */
      Msg_List(7),
      /**
       * <pre>
       * 群消息
       * </pre>
       *
       * <code>Msg_GroupItem = 1001;</code>
       */
      Msg_GroupItem(1001),
      /**
       * <code>Msg_GroupItemResp = 1002;</code>
       */
      Msg_GroupItemResp(1002),
      /**
       * <code>Msg_GroupDelivered = 1003;</code>
       */
      Msg_GroupDelivered(1003),
      /**
       * <code>Msg_GroupDeliveredResp = 1004;</code>
       */
      Msg_GroupDeliveredResp(1004),
      /**
       * Because -1 is not in the switch, forNumber(-1) is null, and this constant does not round-trip
       * through its own number.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>TypeUndefined = 0;</code>
       */
      public static final int TypeUndefined_VALUE = 0;
      /**
       * <pre>
       * Control Sub-Protocol
       * </pre>
       *
       * <code>CTR_Auth = 100;</code>
       */
      public static final int CTR_Auth_VALUE = 100;
      /**
       * <code>CTR_AuthAck = 101;</code>
       */
      public static final int CTR_AuthAck_VALUE = 101;
      /**
       * <code>CTR_CancelAuth = 102;</code>
       */
      public static final int CTR_CancelAuth_VALUE = 102;
      /**
       * <code>CTR_CancelAuthAck = 103;</code>
       */
      public static final int CTR_CancelAuthAck_VALUE = 103;
      /**
       * <code>CTR_Kickout = 104;</code>
       */
      public static final int CTR_Kickout_VALUE = 104;
      /**
       * <pre>
       * Message Sub-Protocol
       * </pre>
       *
       * <code>Msg_Item = 1;</code>
       */
      public static final int Msg_Item_VALUE = 1;
      /**
       * <code>Msg_Resp = 2;</code>
       */
      public static final int Msg_Resp_VALUE = 2;
      /**
       * <code>Msg_Delivered = 3;</code>
       */
      public static final int Msg_Delivered_VALUE = 3;
      /**
       * <code>Msg_DeliveredResp = 4;</code>
       */
      public static final int Msg_DeliveredResp_VALUE = 4;
      /**
       * <code>Msg_Read = 5;</code>
       */
      public static final int Msg_Read_VALUE = 5;
      /**
       * <code>Msg_ReadResp = 6;</code>
       */
      public static final int Msg_ReadResp_VALUE = 6;
      /**
       * <pre>
       * Msg List
       * </pre>
       *
       * <code>Msg_List = 7;</code>
       */
      public static final int Msg_List_VALUE = 7;
      /**
       * <pre>
       * 群消息
       * </pre>
       *
       * <code>Msg_GroupItem = 1001;</code>
       */
      public static final int Msg_GroupItem_VALUE = 1001;
      /**
       * <code>Msg_GroupItemResp = 1002;</code>
       */
      public static final int Msg_GroupItemResp_VALUE = 1002;
      /**
       * <code>Msg_GroupDelivered = 1003;</code>
       */
      public static final int Msg_GroupDelivered_VALUE = 1003;
      /**
       * <code>Msg_GroupDeliveredResp = 1004;</code>
       */
      public static final int Msg_GroupDeliveredResp_VALUE = 1004;


      @java.lang.Override
      public final int getNumber() {
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static Base.Type valueOf(int value) {
        return forNumber(value);
      }

      /**
       * Constants are declared in a different order from their numbers, with the CTR entries before
       * Msg_Item. Because of this, ordinal() cannot stand in for the number, so convert only with
       * getNumber() and forNumber(). The switch lists the numbers in ascending order.
       */
      public static Base.Type forNumber(int value) {
        switch (value) {
          case 0: return TypeUndefined;
          case 1: return Msg_Item;
          case 2: return Msg_Resp;
          case 3: return Msg_Delivered;
          case 4: return Msg_DeliveredResp;
          case 5: return Msg_Read;
          case 6: return Msg_ReadResp;
          case 7: return Msg_List;
          case 100: return CTR_Auth;
          case 101: return CTR_AuthAck;
          case 102: return CTR_CancelAuth;
          case 103: return CTR_CancelAuthAck;
          case 104: return CTR_Kickout;
          case 1001: return Msg_GroupItem;
          case 1002: return Msg_GroupItemResp;
          case 1003: return Msg_GroupDelivered;
          case 1004: return Msg_GroupDeliveredResp;
          // Known numbers fall in three ranges: 1 to 7, 100 to 104 and 1001 to 1004. Anything else
          // gives null, whether it lies in a gap such as 8, 105 or 1000, or is the -1 of UNRECOGNIZED.
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<Base.Type>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * The protobuf runtime looks up numbers through this map. A null result means the number is
       * unknown to this enum.
       */
      public static final com.google.protobuf.Internal.EnumLiteMap<
          Base.Type> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<Base.Type>() {
              @java.lang.Override
              public Base.Type findValueByNumber(int number) {
                return Base.Type.forNumber(number);
              }
            };


      /**
       * Public and final, so reading the field directly always gives the same result as getNumber().
       */
      public final int value;

      private Type(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:im.Type)
    }
}
