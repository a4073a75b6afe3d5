package gen;



public final class ServiceOuterClass {
    private ServiceOuterClass() {
    }

    /**
     * Protobuf enum {@code Service}
     */
    public static enum Service
        implements com.google.protobuf.Internal.EnumLite {
      /**
       * <code>Unknown = 0;</code>
       */
      Unknown(0),
      /**
       * <code>Scheduling = 1;</code>
       */
      Scheduling(1),
      /**
       * <code>Liveroom = 2;</code>
       */
      Liveroom(2),
      /**
       * <code>IM = 3;</code>
       */
      IM(3),
      /**
       * <code>Gate = 4;</code>
       */
      Gate(4),
      /**
       * <code>Audit = 5;</code>
       */
      Audit(5),
      /**
       * <pre>
       * 网络检测
       * </pre>
       *
       * <code>NetTest = 10;</code>
       */
      NetTest(10),
      /**
       * <code>Common = 100;</code>
       */
      Common(100),
      /**
       * <code>Channel = 200;</code>
       */
      Channel(200),
      /**
       * UNRECOGNIZED holds -1, but -1 is not in the switch below, so forNumber(-1) returns null rather
       * than this constant.
       */
      UNRECOGNIZED(-1),
      ;

      /**
       * <code>Unknown = 0;</code>
       */
      public static final int Unknown_VALUE = 0;
      /**
       * <code>Scheduling = 1;</code>
       */
      public static final int Scheduling_VALUE = 1;
      /**
       * <code>Liveroom = 2;</code>
       */
      public static final int Liveroom_VALUE = 2;
      /**
       * <code>IM = 3;</code>
       */
      public static final int IM_VALUE = 3;
      /**
       * <code>Gate = 4;</code>
       */
      public static final int Gate_VALUE = 4;
      /**
       * <code>Audit = 5;</code>
       */
      public static final int Audit_VALUE = 5;
      /**
       * <pre>
       * 网络检测
       * </pre>
       *
       * <code>NetTest = 10;</code>
       */
      public static final int NetTest_VALUE = 10;
      /**
       * <code>Common = 100;</code>
       */
      public static final int Common_VALUE = 100;
      /**
       * <code>Channel = 200;</code>
       */
      public static final int Channel_VALUE = 200;


      @java.lang.Override
      public final int getNumber() {
        // Returns the stored number as it is, which is -1 for UNRECOGNIZED.
        return value;
      }

      /**
       * @deprecated Use {@link #forNumber(int)} instead.
       */
      @java.lang.Deprecated
      public static ServiceOuterClass.Service valueOf(int value) {
        // Behaves exactly like forNumber and returns null for the same numbers.
        return forNumber(value);
      }

      public static ServiceOuterClass.Service forNumber(int value) {
        switch (value) {
          case 0: return Unknown;
          case 1: return Scheduling;
          case 2: return Liveroom;
          case 3: return IM;
          case 4: return Gate;
          case 5: return Audit;
          case 10: return NetTest;
          case 100: return Common;
          case 200: return Channel;
          // Any number outside the nine listed, such as 6 or 150, yields null, so callers must check
          // for null before using the result.
          default: return null;
        }
      }

      public static com.google.protobuf.Internal.EnumLiteMap<ServiceOuterClass.Service>
          internalGetValueMap() {
        return internalValueMap;
      }
      /**
       * The protobuf runtime looks up numbers through this map. A null result means the number is
       * unknown to this enum.
       */
      public static final com.google.protobuf.Internal.EnumLiteMap<
          ServiceOuterClass.Service> internalValueMap =
            new com.google.protobuf.Internal.EnumLiteMap<ServiceOuterClass.Service>() {
              @java.lang.Override
              public ServiceOuterClass.Service findValueByNumber(int number) {
                return ServiceOuterClass.Service.forNumber(number);
              }
            };


      public final int value;

      private Service(int value) {
        this.value = value;
      }

      // @@protoc_insertion_point(enum_scope:Service)
    }
}
