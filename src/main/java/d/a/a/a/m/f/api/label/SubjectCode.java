/*
 * Turns a subject code string into its Chinese subject name through a singleton lookup.
 */
package d.a.a.a.m.f.api.label;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface SubjectCode {
    SubjectCodeLookup subjectLookup = SubjectCodeLookup.INSTANCE;

    final class SubjectCodeLookup{
        public static final SubjectCodeLookup INSTANCE=new SubjectCodeLookup();

        /**
         * Matching uses the exact text, so "01" or " 1" gives an empty string, as does any code
         * outside "1" to "10". A null argument makes the string switch throw NullPointerException.
         * For example, "3" gives 英语.
         */
        public final String subjectName(String sub){
            switch (sub){
                case "1":
                    return "语文";
                case "2":
                    return "数学";
                case "3":
                    return "英语";
                case "4":
                    return "物理";
                case "5":
                    return "化学";
                case "6":
                    return "生物";
                case "7":
                    return "政治";
                case "8":
                    return "历史";
                case "9":
                    return "地理";
                case "10":
                    return "其他";
                default:
                    return "";
            }
        }
    }
}
