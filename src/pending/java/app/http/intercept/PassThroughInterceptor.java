package app.http.intercept;

import x.a0_2;
import x.f0.f.f;
import x.t_2;
import x.y_2;

/**
 * 透传，直接放行请求
 */

public class PassThroughInterceptor implements t_2 {
    @Override
    public a0_2 intercept(t_2.a chain) {
        y_2 request = ((f) chain).f;
        a0_2 response = ((f) chain).a(request);
        return response;
    }
}
