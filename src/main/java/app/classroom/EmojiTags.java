package app.classroom;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Pattern;

import app.ids.DrawableRes2;

public class EmojiTags {

    /**
     * emojiTags and emojiResIds are parallel: tag i maps to drawable i, 20 entries each.
     */
    public static String[] emojiTags = new String[]{"[em_01]","[em_02]","[em_03]","[em_04]","[em_05]","[em_06]","[em_07]","[em_08]","[em_09]","[em_10]","[em_11]","[em_12]","[em_13]","[em_14]","[em_15]","[em_16]","[em_17]","[em_18]","[em_19]","[em_20]"};
    public static final Integer[] emojiResIds = new Integer[]{DrawableRes2.em2_01, DrawableRes2.em2_02, DrawableRes2.em2_03, DrawableRes2.em2_04, DrawableRes2.em2_05, DrawableRes2.em2_06, DrawableRes2.em2_07, DrawableRes2.em2_08, DrawableRes2.em2_09, DrawableRes2.em2_10, DrawableRes2.em2_11, DrawableRes2.em2_12, DrawableRes2.em2_13, DrawableRes2.em2_14, DrawableRes2.em2_15, DrawableRes2.em2_16, DrawableRes2.em2_17, DrawableRes2.em2_18, DrawableRes2.em2_19, DrawableRes2.em2_20};
    /**
     * This list is backed by emojiTags. Writes to elements show in both, and adding or removing
     * elements throws.
     */
    public static List<String> emojiTagList = Arrays.asList(emojiTags);
    /**
     * Matches [em_00] through [em_39], which is wider than the 20 defined tags.
     */
    public static Pattern emojiTagPattern = Pattern.compile("\\[em_[0-3][0-9]\\]");

}
