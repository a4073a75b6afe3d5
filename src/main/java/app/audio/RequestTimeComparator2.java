package app.audio;

import com.bokecc.sskt.base.bean.CCUser;

import java.util.Comparator;

/**
 * 升序
 */
public class RequestTimeComparator2 implements Comparator {

    @Override
    public int compare(Object o1, Object o2) {
        CCUser user1 = (CCUser) o1;
        CCUser user2 = (CCUser) o2;
        // Sorts ascending by request time. Each value is parsed as a double and truncated before
        // subtracting, so 12.9 and 12.1 compare equal.
        return (int) ((long) Double.parseDouble(user1.getRequestTime()) - (long) Double.parseDouble(user2.getRequestTime()));
    }

}
