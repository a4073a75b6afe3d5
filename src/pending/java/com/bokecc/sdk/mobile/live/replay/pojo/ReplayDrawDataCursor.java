/*
 * Writes ReplayDrawData objects into the store. put passes each field with its property id to one
 * native collect call, then stores the returned id back on the object. The factory lets
 * ReplayDrawData_ hand out a new cursor for each transaction.
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

import io.objectbox.BoxStore;
import io.objectbox.Cursor;
import io.objectbox.Transaction;
import io.objectbox.internal.CursorFactory;

public final class ReplayDrawDataCursor extends Cursor<ReplayDrawData> {
    
    public static final ReplayDrawData_.ReplayDrawDataIdGetter ID_GETTER = ReplayDrawData_.__ID_GETTER;
    
    
    /**
     * These property ids are read from ReplayDrawData_, so the cursor and the entity metadata
     * cannot disagree.
     */
    public static final int __ID_time = ReplayDrawData_.time.id;
    public static final int __ID_data = ReplayDrawData_.data.id;
    public static final int __ID_pageNum = ReplayDrawData_.pageNum.id;
    public static final int __ID_drawData = ReplayDrawData_.drawData.id;
    
    
    public ReplayDrawDataCursor(Transaction tx, long cursor, BoxStore boxStore) {
        super(tx, cursor, ReplayDrawData_.__INSTANCE, boxStore);
    }
    
    @Override
    public final long getId(ReplayDrawData entity) {
        return ID_GETTER.getId(entity);
    }
    
    
    @Override
    public final long put(ReplayDrawData entity) {
        
        
        // A null string field gets id 0 in place of its property id.
        int __id3 = entity.data != null ? __ID_data : 0;
        int __id5 = entity.drawData != null ? __ID_drawData : 0;
        
        
        // time and pageNum are ints, so they are always sent with their ids. All remaining slots
        // of the call are filled with zeros and nulls.
        long __assignedId= collect313311(cursor, entity.id, 3, __id3, entity.data, __id5, entity.drawData, 0, null, 0, null, __ID_time, entity.time, __ID_pageNum, entity.pageNum, 0, 0L, 0, 0, 0, 0, 0, 0, 0, 0.0F, 0, 0.0);
        
        // The returned id is written back, so the caller's object carries the id it was stored
        // under.
        entity.id= __assignedId;
        return __assignedId;
        
    }
    
    
    public static final class ReplayDrawDataCursorFactory implements CursorFactory<ReplayDrawData> {
        public Cursor<ReplayDrawData> createCursor(Transaction tx, long cursorHandle, BoxStore boxStoreForEntities) {
            return new ReplayDrawDataCursor(tx, cursorHandle, boxStoreForEntities);
        }
    }
}
