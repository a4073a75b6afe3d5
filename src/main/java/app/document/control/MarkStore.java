/*
 * Keeps the marks on the document in two lists. deviceMarks holds every mark, and userMarks also
 * holds those whose remark matched RoomState's user id when added. addMark fills both lists,
 * removeMark drops one mark by its source, and removeUserMarks drops the marks of one user or of
 * everyone.
 */
package app.document.control;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import app.live.model.MarkInfo;
import app.rtc.RoomState;

public final class MarkStore {
    public final ShapeListener owner;
    public final List<MarkInfo> deviceMarks;
    public final List<MarkInfo> userMarks;

    public final void removeUserMarks(String uid) {
        // An empty uid clears both lists.
        if (Objects.equals("", uid)) {
            if (this.deviceMarks.size() > 0) {
                this.deviceMarks.clear();
            }

            if (this.userMarks.size() > 0) {
                this.userMarks.clear();
            }
        } else if (!Objects.equals(uid, RoomState.instance.getUserId())) {
            // For another user, matches are collected first and removed afterwards, because
            // removing inside the for-each would throw ConcurrentModificationException. userMarks
            // is left untouched.
            Collection<MarkInfo> matches = new ArrayList<>();
            for (MarkInfo mark : this.deviceMarks) {
                if (Objects.equals(mark.remark, uid)) {
                    matches.add(mark);
                }
            }

            if (!matches.isEmpty()) {
                this.deviceMarks.removeAll(matches);
            }
        } else if (this.userMarks.size() > 0) {
            // For the local user, their marks leave both lists; nothing happens when userMarks is
            // already empty.
            this.deviceMarks.removeAll(this.userMarks);
            this.userMarks.clear();
        }
    }

    public final void removeMark(String source) {
        if (this.deviceMarks.size() > 0) {
            Iterator<MarkInfo> it = this.deviceMarks.iterator();

            while (it.hasNext()) {
                MarkInfo markInfo = it.next();
                if (Objects.equals(markInfo.source, source)) {
                    it.remove();
                    if (Objects.equals(markInfo.remark, RoomState.instance.getUserId())) {
                        List<MarkInfo> userMarks = this.userMarks;
                        // drop the same mark from the own-user list
                        userMarks.remove(markInfo);
                    }
                    // Stops at the first match, so if two marks share a source only the first is
                    // removed.
                    break;
                }
            }
        }
    }

    public final void addMark(MarkInfo mark) {
        this.deviceMarks.add(mark);
        if (Objects.equals(mark.remark, RoomState.instance.getUserId())) {
            this.userMarks.add(mark);
        }
    }

    public MarkStore(ShapeListener owner) {
        this.owner = owner;
        this.deviceMarks = new ArrayList<>();
        this.userMarks = new ArrayList<>();
    }
}
