package com.dravotec.huixue.pad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;
import org.junit.Test;

/** The numbers that the holder classes keep must be the ids that the resource build gives. */
public class PinnedIdsTest {
    private static final String[] HOLDERS = {
        "com.dravotec.huixue.R$id", "app.ids.ResourceIds", "app.course.ViewIds", "app.ui.ids.ViewIds",
        "app.ui.ids3.ViewIds", "app.ui.resource.ViewIds", "app.resource.ViewIds", "app.ui.ids2.ViewIds",
        "checkupdate.ViewIds", "app.ids.StringIds", "app.course.StringIds", "app.ui.ids.StringIds",
        "checkupdate.UpdateStrings", "app.ui.ids2.CalendarResourceIds", "app.ids.AnimResources",
    };
    private static final String[] TYPES = {null, "anim", null, "array", "attr", null, "color", null, null, "id",
        null, null, null, null, "mipmap", "raw", "string", "style"};

    @Test
    public void heldIdsEqualTheBuiltOnes() throws Exception {
        Map<String, Integer> checked = new HashMap<>();
        for (String holder : HOLDERS) {
            for (Field field : Class.forName(holder).getDeclaredFields()) {
                if (field.getType() != int.class || !Modifier.isStatic(field.getModifiers())) continue;
                int held = field.getInt(null);
                String type = TYPES[(held >> 16) & 0xff];
                Field built;
                try {
                    built = Class.forName("com.dravotec.huixue.pad.R$" + type).getField(field.getName());
                } catch (NoSuchFieldException absent) {
                    continue; // a resource that nothing has built (yet)
                }
                assertEquals(holder + "." + field.getName(), held, built.getInt(null));
                checked.merge(type, 1, Integer::sum);
            }
        }
        assertTrue(checked.toString(), checked.get("id") >= 1582 && checked.get("string") > 0
            && checked.get("color") > 0 && checked.get("anim") > 0);
    }
}
