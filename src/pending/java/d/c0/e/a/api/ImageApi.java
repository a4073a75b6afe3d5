package d.c0.e.a.api;

import b0.b;
import b0.t.a;
import b0.t.h;
import b0.t.k;
import b0.t.n_2;
import b0.t.p_2;
import b0.t.w_2;

import com.allalix.cp.base.entity.GetImageConfigRequest;
import com.allalix.cp.base.entity.GetImageConfigResq;
import com.allalix.cp.base.entity.GetImageUrlsParams;
import com.allalix.cp.base.entity.KSUrlsData;
import com.allalix.network.YxHttpResult;

import x.b0_2;
import x.v_2;
import x.z_2;

/**
 * Every call except uploadImage returns a YxHttpResult wrapper and sends the session token under
 * "token".
 */
public interface ImageApi
{

    @n_2("sdk_api/image/policy")
    b<YxHttpResult<GetImageConfigResq>> getImagePolicy(@a GetImageConfigRequest request, @h("token") String token);


    /**
     * There is no fixed path: the url argument is the full upload address, and key,
     * OSSAccessKeyId, signature and policy travel with the file.
     */
    @k
    @n_2
    b<b0_2> uploadImage(@w_2 String url, @p_2("key") z_2 dir, @p_2("OSSAccessKeyId") z_2 accessKeyId, @p_2("signature") z_2 signature, @p_2("policy") z_2 policy, @p_2 v_2.b file);


    @n_2("sdk_api/image/urls")
    b<YxHttpResult<KSUrlsData>>  getImageUrls(@h("token")String token, @a GetImageUrlsParams params);


}
