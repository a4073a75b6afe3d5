/*
 * Retrofit interface that posts a document request to the detail endpoint and emits the wrapped
 * DocDetailInfo through an RxJava Flowable.
 */
package d.c0.e.a.api;

import app.network.BaseUrl;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;

import com.allalix.cp.base.entity.DocDetailInfo;
import com.allalix.cp.base.entity.DocInfoReq;
import com.allalix.network.YxHttpResult;

import io.reactivex.Flowable;

@BaseUrl(baseUrl = "https://api.example/")
public interface DocApi
{
    /**
     * DocInfoReq goes out as the request body through the Retrofit instance's converter, and the
     * token travels separately as a request header.
     */
    @POST("sdk_api/doc/detail")
    Flowable<YxHttpResult<DocDetailInfo>>  getDocDetail(@Body DocInfoReq DocInfoReq, @Header("token") String token);
}
