/*
 * Declares the Retrofit calls for a two-step file upload. fetchUploadPolicy asks the config
 * service for upload configuration under a key prefix. uploadToKs3 then posts the file as
 * multipart form data, with the key, access key id, signature and policy sent as text parts. A
 * caller needs those values before it can upload.
 */
package d.a.a.a.m.f.api;

import app.network.BaseUrl;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import com.dravotec.huixue.library.data.channel.api.entities.respond.KSConfigData;
import com.dravotec.huixue.library.data.net.core.HxResult;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;
import io.reactivex.Flowable;

@BaseUrl(baseUrl = "https://service.example/v1/config/")
public interface KsUploadApi {

    @GET("ks3/authorization/post-policy")
    Flowable<HxResult<KSConfigData>> fetchUploadPolicy(@Query("keyPrefix") String keyPrefix);

    @Multipart
    @POST
    Flowable<ResponseBody> uploadToKs3(@Url String url,
                                @Part("key") RequestBody key,
                                @Part("KSSAccessKeyId") RequestBody accessKeyId,
                                @Part("signature") RequestBody signature,
                                @Part("policy") RequestBody policy,
                                @Part MultipartBody.Part file);
}
