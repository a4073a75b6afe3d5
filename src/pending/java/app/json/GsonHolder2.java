package app.json;

import d.q.b.j;
import d.q.b.k;

public class GsonHolder2 {
    /**
     * Built once in the static block and shared by every caller.
     */
    public static final j gson;

    static {
        d.q.b.k builder = new k();
        builder.h = "yyyy-MM-dd";
        builder.g = true;
        builder.a(String.class, new StringTypeAdapter());
        gson = builder.a();
    }

}
