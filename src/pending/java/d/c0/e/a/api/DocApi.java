package d.c0.e.a.api;

import b0.t.a;
import b0.t.h;
import b0.t.n_2;

import com.allalix.cp.base.entity.DocDetailInfo;
import com.allalix.cp.base.entity.DocInfoReq;
import com.allalix.network.YxHttpResult;

import r.a.f;

/**
 * Fetches document detail, with the session token sent separately under the name "token".
 */
public interface DocApi
{
    @n_2("sdk_api/doc/detail")
    f<YxHttpResult<DocDetailInfo>>  getDocDetail(@a DocInfoReq DocInfoReq, @h("token") String token);
}
