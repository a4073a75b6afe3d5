/*
 * Document element that carries a single DocumentCommandType, read through the public field or its
 * getter, with no null check anywhere.
 */
package app.live.model;

import com.allalix.cp.dataadapter.DocumentCommandType;

public final class DocumentCommandElement extends BaseElement {
    public DocumentCommandType documentCommandType;

    public final DocumentCommandType getDocumentCommandType() {
        return this.documentCommandType;
    }

}
