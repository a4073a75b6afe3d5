/*
 * Retrofit interface for image work: fetching an upload policy, uploading a file as a multipart
 * form, and requesting image URLs. Unlike the other interfaces in this package, every method
 * returns a retrofit2 Call, so the caller chooses whether to run it with execute or enqueue
 * instead of subscribing to a Flowable.
 */
package d.c0.e.a.api;

import app.network.BaseUrl;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

import com.allalix.cp.base.entity.GetImageConfigRequest;
import com.allalix.cp.base.entity.GetImageConfigResq;
import com.allalix.cp.base.entity.GetImageUrlsParams;
import com.allalix.cp.base.entity.KSUrlsData;
import com.allalix.network.YxHttpResult;

import okhttp3.ResponseBody;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

@BaseUrl(baseUrl = "https://api.example/")
public interface ImageApi
{

    @POST("sdk_api/image/policy")
    Call<YxHttpResult<GetImageConfigResq>> getImagePolicy(@Body GetImageConfigRequest request, @Header("token") String token);


    @Multipart
    @POST
    Call<ResponseBody> uploadImage(@Url String url, @Part("key") RequestBody dir, @Part("OSSAccessKeyId") RequestBody accessKeyId, @Part("signature") RequestBody signature, @Part("policy") RequestBody policy, @Part MultipartBody.Part file);


    /**
     * The token comes first and the body second, the reverse of the parameter order in
     * getImagePolicy, so callers must not assume one order across methods.
     */
    @POST("sdk_api/image/urls")
    Call<YxHttpResult<KSUrlsData>>  getImageUrls(@Header("token")String token, @Body GetImageUrlsParams params);


}
