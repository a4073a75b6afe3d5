package app.json;

import d.q.b.n_2;
import d.q.b.o_2;
import d.q.b.p_2;
import d.q.b.s_2;
import d.q.b.t_2;
import d.q.b.u_2;

import java.lang.reflect.Type;

public class StringTypeAdapter implements u_2<String>, o_2<String> {

    @Override
    public String a(p_2 json, Type typeOfT, n_2 context) {
        return json.j().p();
    }

    // 字符串为 null 或 "null" 时输出空字符串
    @Override
    public p_2 a(String src, Type typeOfSrc, t_2 context) {
        // The match ignores case, so "NULL" and "Null" also become an empty string.
        return src == null || src.equalsIgnoreCase("null") ? new s_2("") : new s_2(src);
    }
}
