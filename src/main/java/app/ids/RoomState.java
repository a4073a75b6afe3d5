/*
 * Keeps classroom session data in public static fields, shared by all code in the process and
 * changeable from anywhere. Values hold until something reassigns them, and nothing in the class
 * resets or locks them.
 */
package app.ids;

import com.dravotec.cloundclass.entity.RoomDes;
import com.bokecc.sskt.base.bean.Ballot;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class RoomState {
    public static String roomId;
    public static String userId;
    public static String userName;

    /**
     * These flags start false until other code sets them.
     */
    public static boolean isMuted = false;
    public static ArrayList<Integer> pendingIds = new ArrayList<>();
    public static ArrayList<String> chatMessages = new ArrayList<>();
    public static ArrayList<Integer> studentIds = new ArrayList<>();
    public static boolean isClassStarted = false;
    public static ArrayList<List<Ballot.Statisic>> ballotStatistics = new ArrayList<>();
    public static int pageIndex;
    public static int status;
    /**
     * These key strings are not final, so any caller could replace them for everyone.
     */
    public static String playUrlKey = "appPlayUrl";
    public static String roleKey = "role";
    public static RoomDes roomDes;
    public static String token;

    public static boolean isPreview = false;
    /**
     * Copy-on-write list: each iteration walks a snapshot, so listeners may be added or removed
     * while others are being notified.
     */
    public static CopyOnWriteArrayList chatListeners = new CopyOnWriteArrayList();
    /**
     * Starts at 1, and as an int it can hold only whole-number speeds.
     */
    public static int playbackSpeed = 1;
    public static int rotation;
    public static boolean isHost = false;
    public static String courseId;
    public static String nickname = "";
    public static String avatarUrl = "";
    public static String pushUrl = "";

    static {
        new HashMap<>();
    }
}
