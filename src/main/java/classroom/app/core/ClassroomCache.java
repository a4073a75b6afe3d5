package classroom.app.core;

import java.util.ArrayList;

/** What the CC classroom screens keep between popups: the chosen options and the publish state. */
public final class ClassroomCache {
    public static int publishStatus;
    public static final ArrayList<Integer> voteSelections = new ArrayList<>();
    public static final ArrayList<Integer> ballotSelections = new ArrayList<>();
}
