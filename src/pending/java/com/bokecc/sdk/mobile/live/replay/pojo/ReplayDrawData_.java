/*
 * Static metadata for the ReplayDrawData entity, read by the store and by ReplayDrawDataCursor. It
 * holds one Property per field and the entity's name, id, class, id getter and cursor factory,
 * each exposed through an EntityInfo getter.
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

import io.objectbox.EntityInfo;
import io.objectbox.Property;
import io.objectbox.internal.CursorFactory;
import io.objectbox.internal.IdGetter;

public final class ReplayDrawData_ implements EntityInfo<ReplayDrawData> {
    
    /**
     * Declared first because static fields initialise in textual order, and each Property below
     * takes this instance.
     */
    public static final ReplayDrawData_ __INSTANCE = new ReplayDrawData_();
    
    /**
     * The two numbers run 0 to 4 and 1 to 5 across the properties, and the second one matches the
     * property ids in MyObjectBox. Only this property passes the extra true argument, and it is
     * the one that __ID_PROPERTY and the id getter refer to.
     */
    public static final Property<ReplayDrawData> id = new Property<>(__INSTANCE, 0, 1, long.class, "", true, "");
    
    public static final Property<ReplayDrawData> time = new Property<>(__INSTANCE, 1, 2, int.class, "time");
    
    public static final Property<ReplayDrawData> data = new Property<>(__INSTANCE, 2, 3, String.class, "data");
    
    public static final Property<ReplayDrawData> pageNum = new Property<>(__INSTANCE, 3, 4, int.class, "pageNum");
    
    public static final Property<ReplayDrawData> drawData = new Property<>(__INSTANCE, 4, 5, String.class, "drawData");
    
    /**
     * Lists the properties in the order of their first number, 0 through 4.
     */
    @SuppressWarnings("unchecked")
    public static final Property<ReplayDrawData>[] __ALL_PROPERTIES = new Property[]{
    id,
    time,
    data,
    pageNum,
    drawData
    };
    public static final Property<ReplayDrawData> __ID_PROPERTY = id;
    public Class<ReplayDrawData> getEntityClass() {
        return __ENTITY_CLASS;
    }
    
    public static final Class<ReplayDrawData> __ENTITY_CLASS = ReplayDrawData.class;
    
    public String getEntityName() {
        return __ENTITY_NAME;
    }
    
    public static final String __ENTITY_NAME = "ReplayDrawData";
    
    public String getDbName() {
        return __DB_NAME;
    }
    
    public static final String __DB_NAME = "ReplayDrawData";
    
    public Property<ReplayDrawData> getIdProperty() {
        return __ID_PROPERTY;
    }
    
    public int getEntityId() {
        return __ENTITY_ID;
    }
    
    /**
     * Matches the entity id 1 declared in MyObjectBox.
     */
    public static final int __ENTITY_ID = 1;
    
    @SuppressWarnings("unchecked")
    public Property<ReplayDrawData>[] getAllProperties() {
        return __ALL_PROPERTIES;
    }
    
    public IdGetter<ReplayDrawData> getIdGetter() {
        return __ID_GETTER;
    }
    
    /**
     * Reads the id field directly, and ReplayDrawDataCursor uses this same instance through its
     * ID_GETTER.
     */
    public final static ReplayDrawDataIdGetter __ID_GETTER = new ReplayDrawDataIdGetter();
    
    
    public CursorFactory<ReplayDrawData> getCursorFactory() {
        return __CURSOR_FACTORY;
    }
    
    /**
     * getCursorFactory always returns this single factory, which creates a new cursor on each
     * request.
     */
    public static final CursorFactory<ReplayDrawData> __CURSOR_FACTORY = new ReplayDrawDataCursor.ReplayDrawDataCursorFactory();
    
    
    public static final class ReplayDrawDataIdGetter implements IdGetter<ReplayDrawData> {
        public long getId(ReplayDrawData object) {
            return object.id;
        }
    }
    
    
}
