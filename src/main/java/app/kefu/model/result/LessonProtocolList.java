/*
 * Value holding a contract list and its total count, with content-based equality and hashing. The
 * no-arg constructor starts from a total of zero and Kotlin's shared empty list.
 */
package app.kefu.model.result;

import com.dravotec.huixue.library.data.channel.api.entities.respond.LessonProtocol;

import java.util.List;

import kotlin.collections.EmptyList;

import common.text.StringBuilderHelper;

import kotlin.jvm.internal.Intrinsics;

public final class LessonProtocolList {
    public final List<LessonProtocol> contracts;
    public final int total;

    public LessonProtocolList() {
        this.total = 0;
        this.contracts = EmptyList.INSTANCE;
    }

    /**
     * The lists are compared with their own equals, so two lists with equal elements in the same
     * order match even when they are different objects.
     */
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof LessonProtocolList) {
                LessonProtocolList lessonProtocolList = (LessonProtocolList) obj;
                if (!(this.total == lessonProtocolList.total) || !Intrinsics.areEqual(this.contracts, lessonProtocolList.contracts)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * An empty list hashes to 1 under the List contract, so a default instance hashes to 0*31+1 =
     * 1.
     */
    public int hashCode() {
        int i = this.total * 31;
        List<LessonProtocol> list = this.contracts;
        return i + (list != null ? list.hashCode() : 0);
    }

    public String toString() {
        StringBuilder builder = StringBuilderHelper.begin("LessonProtocolList(total=");
        builder.append(this.total);
        builder.append(", contracts=");
        return StringBuilderHelper.finishWithObject(builder, this.contracts, ")");
    }
}
