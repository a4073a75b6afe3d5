/*
 * Pairs a CCUser with a list position, which starts at -1 until it is assigned.
 */
package app.chat.model;

import com.bokecc.sskt.base.bean.CCUser;

public class UserPosition {
    public int position = -1;
    public CCUser user;

    public int getPosition() {
        return position;
    }

    /**
     * Equality and hash use only user and ignore position, so entries for the same user at
     * different positions compare equal; two null users are also equal.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || UserPosition.class != o.getClass()) return false;

        UserPosition that = (UserPosition) o;

        return user != null ? user.equals(that.user) : that.user == null;
    }

    @Override
    public int hashCode() {
        return user != null ? user.hashCode() : 0;
    }
}
