/*
 * Builds the binary ObjectBox model for a single entity, ReplayDrawData, plus a store builder that
 * uses this model together with the entity metadata from ReplayDrawData_.
 */
package com.bokecc.sdk.mobile.live.replay.pojo;

import io.objectbox.BoxStoreBuilder;
import io.objectbox.ModelBuilder;

public class MyObjectBox {

    public static BoxStoreBuilder builder() {
        BoxStoreBuilder builder = new BoxStoreBuilder(getModel());
        
        builder.entity(ReplayDrawData_.__INSTANCE);
        return builder;
    }

    public static byte[] getModel() {
        ModelBuilder modelBuilder = new ModelBuilder();
        
        // The last entity id pair repeats the only entity's id and uid. There are no indexes or
        // relations, so both of those pairs are 0.
        modelBuilder.lastEntityId(1, 6797479945688903554L).lastIndexId(0, 0L).lastRelationId(0, 0L);
        
        io.objectbox.ModelBuilder.EntityBuilder entityBuilder = modelBuilder.entity("ReplayDrawData");
        // lastPropertyId repeats the id and uid of property 5, the highest property id declared
        // below.
        entityBuilder.id(1, 6797479945688903554L).lastPropertyId(5, 7764515857770397452L);
        entityBuilder.flags(1);
        
        // Property ids 1 to 5 here must match the ids given to the Property objects in
        // ReplayDrawData_, which the cursor uses when writing.
        io.objectbox.ModelBuilder.PropertyBuilder propertyBuilder = entityBuilder.property("", 6);
        propertyBuilder.id(1, 7111088798202761003L).flags(5);
        
        propertyBuilder = entityBuilder.property("time", 5);
        propertyBuilder.id(2, 2124276269045488134L).flags(4);
        
        propertyBuilder = entityBuilder.property("data", 9);
        propertyBuilder.id(3, 2487632263354791134L);
        
        propertyBuilder = entityBuilder.property("pageNum", 5);
        propertyBuilder.id(4, 2442631525512051569L).flags(4);
        
        propertyBuilder = entityBuilder.property("drawData", 9);
        propertyBuilder.id(5, 7764515857770397452L);
        
        entityBuilder.entityDone();
        
        return modelBuilder.build();
    }
}
