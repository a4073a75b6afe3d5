package app.classroom;

import com.allalix.cp.base.entity.VoteStyle;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * All state is static. Every instance reads and writes the same fields, so all callers share one
 * vote.
 */
public final class VoteState {
    public static String voteTitle;
    public static int optionCount;
    public static boolean submitted;
    public static final VoteState instance = new VoteState();
    public static ArrayList<Integer> selectedOptions = new ArrayList<>();
    public static ArrayList<Integer> answerIndices = new ArrayList<>();
    public static ArrayList<String> options = new ArrayList<>();
    public static VoteStyle voteStyle;
    public static ArrayList<List<String>> optionGroups;

    static {
        voteStyle = VoteStyle.MULTI;
        optionGroups = new ArrayList<>();
        new HashMap<>();
    }

    /**
     * A null argument ends in an exception. The list reference is stored as given, so later
     * changes by the caller show here.
     */
    public final void setOptions(ArrayList<String> options) {
        if (options == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(options, "<set-?>");
            throw null;
        }
        VoteState.options = options;
    }

    /**
     * A null argument ends in an exception. voteStyle starts as MULTI.
     */
    public final void setVoteStyle(VoteStyle voteStyle) {
        if (voteStyle == null) {
            kotlin.jvm.internal.Intrinsics.checkParameterIsNotNull(voteStyle, "<set-?>");
            throw null;
        }
        VoteState.voteStyle = voteStyle;
    }

    /**
     * Returns the shared list itself, so a caller's changes alter the vote state.
     */
    public final ArrayList<Integer> getSelectedOptions() {
        return selectedOptions;
    }

    public final void setOptionCount(int optionCount) {
        VoteState.optionCount = optionCount;
    }

    /**
     * Unlike setOptions, this setter accepts null.
     */
    public final void setVoteTitle(String voteTitle) {
        VoteState.voteTitle = voteTitle;
    }

    public final void setSubmitted(boolean submitted) {
        VoteState.submitted = submitted;
    }

    public final ArrayList<List<String>> getOptionGroups() {
        return optionGroups;
    }

    // Intentionally does nothing.
    public final void setEnabled(boolean enabled) {
    }

    public final ArrayList<String> getOptions() {
        return options;
    }

    public final int getOptionCount() {
        return optionCount;
    }

    public final ArrayList<Integer> getAnswerIndices() {
        return answerIndices;
    }

    public final String getVoteTitle() {
        return voteTitle;
    }

    public final VoteStyle getVoteStyle() {
        return voteStyle;
    }

    public final boolean isSubmitted() {
        return submitted;
    }
}
