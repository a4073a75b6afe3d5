/*
 * Turns a grade code into its Chinese label through a singleton lookup held in the annotation's
 * constant. Because the annotation has SOURCE retention, its uses vanish after compiling, but the
 * nested class and field remain ordinary code.
 */
package d.a.a.a.m.f.api.label;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/** 年级 */
@Retention(RetentionPolicy.SOURCE)
@Target({ElementType.TYPE, ElementType.METHOD, ElementType.PARAMETER})
public @interface GradeLevel {
    GradeLevelLookup gradeLookup = GradeLevelLookup.INSTANCE;

    final class GradeLevelLookup {
        public static final GradeLevelLookup INSTANCE=new GradeLevelLookup();

        /**
         * Codes group by leading digit: 1 to 3 name the school stage, 11 to 17 the primary grades,
         * 21 to 23 the junior grades and 31 to 37 the senior grades. Within the senior grades, 32
         * to 35 split grades two and three into arts and science, and 36 and 37 are the unsplit
         * forms. For example, 22 gives 初二, and unlisted codes give an empty string.
         */
        public final String gradeName(int code){
            switch (code){
                case 1:return "小学";
                case 2: return "初中";
                case 3: return "高中";
                case 11: return "一年级";
                case 12: return "二年级";
                case 13: return "三年级";
                case 14: return "四年级";
                case 15:return "五年级";
                case 16: return "六年级";
                case 17: return "小学三年级以下";
                case 21: return "初一";
                case 22: return "初二";
                case 23: return "初三";
                case 31: return "高一";
                case 32: return "高二文";
                case 33: return "高二理";
                case 34: return "高三文";
                case 35: return "高三理";
                case 36: return "高二";
                case 37: return "高三";
                default:return "";
            }
        }
    }
}
