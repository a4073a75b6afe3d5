/*
 * Mutable record of a document's state: several text fields, a page number, an operation type and
 * an optional element. The four String setters reject null through Kotlin's Intrinsics check, so
 * those fields, which start as empty strings, stay non-null when written through the setters. The
 * page number starts at 1, while operationType and element start null and have no setters here.
 */
package app.live.model;

import com.allalix.cp.dataadapter.DocumentOperationType;

import kotlin.jvm.internal.Intrinsics;

/**
 * Description : 文档状态
 */
public final class DocumentState2 {

    public String label = "";
    public String description = "";
    /**
     * Defaults to 1 rather than 0, and nothing in this class checks its range.
     */
    public int page = 1;
    public String pageName = "";
    public String note = "";
    public String hint = "";
    /**
     * Both this field and element can only be set by direct field access, so callers of getElement
     * must handle null.
     */
    public DocumentOperationType operationType;
    public BaseElement element;

    /**
     * A null label throws before the assignment, so the previous label stays in place.
     */
    public final void setLabel(String label) {
        if (label == null) {
            Intrinsics.checkParameterIsNotNull(label, "<set-?>");
            throw null;
        } else {
            this.label = label;
        }
    }

    public final void setDescription(String description) {
        if (description == null) {
            Intrinsics.checkParameterIsNotNull(description, "<set-?>");
            throw null;
        } else {
            this.description = description;
        }
    }

    public final void setNote(String note) {
        if (note == null) {
            Intrinsics.checkParameterIsNotNull(note, "<set-?>");
            throw null;
        } else {
            this.note = note;
        }
    }

    public final void setHint(String hint) {
        if (hint == null) {
            Intrinsics.checkParameterIsNotNull(hint, "<set-?>");
            throw null;
        } else {
            this.hint = hint;
        }
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getDescription() {
        return this.description;
    }

    public final int getPage() {
        return this.page;
    }

    public final String getHint() {
        return this.hint;
    }

    public final BaseElement getElement() {
        return this.element;
    }

}
