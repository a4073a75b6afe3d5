/*
 * Orders UserPosition entries by their user's numeric request time, earliest first. Entries whose
 * time fails to parse are placed last.
 */
package app.audio;

import java.util.Comparator;

import app.chat.model.UserPosition;

public class RequestTimeComparator  implements Comparator {
    public RequestTimeComparator() {
        super();
    }

    @Override
    public int compare(Object lhs, Object rhs) {
        UserPosition lx = (UserPosition) lhs;
        UserPosition rx = (UserPosition) rhs;
        int result =1;
        try {
            // Each time is parsed as a double and truncated to long, and the difference is cast to
            // int. For example, "12.9" and "10.1" give 12 - 10 = 2, so the first entry sorts
            // later.
            double lt = Double.parseDouble(lx.user.getRequestTime());
            double rt = Double.parseDouble(rx.user.getRequestTime());
            result = (int) ((long) lt - (long) rt);
        } catch (Exception e) {
            // unparsable request times sort after parsable ones and equal each other
            boolean lok = parses(lx);
            boolean rok = parses(rx);
            // Example: "5" against "abc" returns -1, so the parsable entry comes first.
            result = lok == rok ? 0 : (lok ? -1 : 1);
        }
        return result;
    }

    private static boolean parses(UserPosition p) {
        try {
            Double.parseDouble(p.user.getRequestTime());
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
