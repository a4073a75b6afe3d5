/*
 * Uploads a local image in three synchronous HTTP steps and reports the outcome as a (status,
 * text) pair. uploadImage first asks the image API for an upload policy, with up to three
 * attempts. It then posts the file as a multipart form to the host named in that policy, and
 * finally asks for the URLs stored under the policy's key. The policy and URL calls use the token
 * in GlobalState.config, and every call goes through the shared imageConfigApi service. Status 0
 * carries the URL; 1, 2 and 3 carry an error message from the URL, upload and policy steps.
 */
package app.rtc;

import retrofit2.Response;

import com.allalix.cp.base.entity.GetImageConfigRequest;
import com.allalix.cp.base.entity.GetImageConfigResq;
import com.allalix.cp.base.entity.GetImageUrlsParams;
import com.allalix.cp.base.entity.KSUrlsData;
import com.allalix.network.YxHttpResult;
import com.allalix.network.YxNetworkManager;

import d.c0.e.a.api.DocApi;
import d.c0.e.a.api.ImageApi;
import cloud.garrobex.CloudRequestBuilder;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import kotlin.Pair;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

public final class KsImageUploader {
  public static final KsImageUploader INSTANCE = new KsImageUploader();
  public static final ImageApi imageConfigApi = YxNetworkManager.createService(null, ImageApi.class);

  static {
    DocApi docApi = YxNetworkManager.createService(null, DocApi.class);
  }

  /**
   * With a null media type OkHttp encodes the text as UTF-8 and sends the form part with no
   * Content-Type header.
   */
  public final RequestBody toTextBody(String text) {
    return RequestBody.create((MediaType) null, text);
  }

  /**
   * Blocks the calling thread for up to five sequential HTTP requests, plus short sleeps between
   * policy attempts, before returning.
   */
  public final Pair<Integer, String> uploadImage(File file, String key, String fileExt) {
    try {
      List<String> errs = new ArrayList<>();
      Integer code = 0;
      GetImageConfigResq imageConfig = null;
      // fetch the upload policy, up to three attempts
      int i = 0;
      // i runs 0, 1, 2, so at most three policy requests are made; a non-null data object ends the
      // loop early.
      while (i <= 2) {
        ImageApi imageApi = imageConfigApi;
        GetImageConfigRequest request = new GetImageConfigRequest(key);
        CloudRequestBuilder config = GlobalState.config;
        Response resp = imageApi.getImagePolicy(request, config.getToken()).execute();
        YxHttpResult body = (YxHttpResult) resp.body();
        imageConfig = body != null ? (GetImageConfigResq) body.getData() : null;
        body = (YxHttpResult) resp.body();
        // code is overwritten on each attempt, so the failure message reports only the last
        // attempt's service code, or null when that response had no body, while errs keeps one
        // entry per failed attempt.
        code = body != null ? body.getCode() : null;
        if (imageConfig != null) {
          break;
        }
        StringBuilder errBuilder = new StringBuilder().append(resp.code()).append(':');
        ResponseBody errorBody = resp.errorBody();
        // Each failed attempt adds "httpStatus:errorBody", e.g. "500:busy", or "500:null" when
        // there is no error body.
        errs.add(errBuilder.append(errorBody != null ? errorBody.string() : null).toString());
        Thread.sleep(10);

        ++i;
      }

      String message;
      if (imageConfig != null) {

        MultipartBody.Part fileName = MultipartBody.Part.createFormData("file", file.getName(),
          RequestBody.create(MediaType.parse("image/jpeg; charset=utf-8"), file));
        ImageApi imageApi = imageConfigApi;
        String host = String.valueOf(imageConfig.getHost());
        RequestBody keyBody = this.toTextBody(imageConfig.getKey());
        RequestBody signatureBody = this.toTextBody(imageConfig.getSignature());
        RequestBody policyBody = this.toTextBody(imageConfig.getPolicy());
        RequestBody accessKeyIdBody = this.toTextBody(imageConfig.getOSSAccessKeyId());
        Response uploadResp = imageApi.uploadImage(host, keyBody, accessKeyIdBody, signatureBody, policyBody, fileName).execute();
        Pair<Integer, String> result;
        // Only 204 counts as a successful upload; any other status, including 200, yields status 2
        // with that HTTP code.
        if (uploadResp.code() == 204) {
          ImageApi urlsApi = imageConfigApi;
          GetImageUrlsParams params = new GetImageUrlsParams(Collections.singletonList(imageConfig.getKey()));
          CloudRequestBuilder config = GlobalState.config;
          Response resp = urlsApi.getImageUrls(config.getToken(), params).execute();
          YxHttpResult urlsResult = (YxHttpResult) resp.body();
          KSUrlsData data = urlsResult != null ? (KSUrlsData) urlsResult.getData() : null;
          List<String> urls = data != null ? data.getUrls() : null;
          String first = urls != null ? (String) kotlin.collections.CollectionsKt.firstOrNull(urls) : null;
          String url = first != null ? first : "";
          YxHttpResult codeResult = (YxHttpResult) resp.body();
          Integer urlsCode = codeResult != null ? codeResult.getCode() : null;
          // An empty first URL, or a missing body, data object or list, gives status 1 with the
          // URL call's service code in place of a URL.
          boolean err = url.equals("");
          int statusCode = 0;
          if (err) {
            url = "获取金山云文件URL失败 code=" + urlsCode + " ";
            statusCode = 1;
          }

          result = new Pair<>(statusCode, url);

        } else {
          result = new Pair<>(2, "上传文件到金山云失败: code=" + uploadResp.code() + " ");
        }
        return result;
      } else {
        message = "获取金山云配置失败: code = " + code + " " + errs;
        return new Pair<>(3, message);
      }
    } catch (Throwable thrown) {
      throw sneakyThrow(thrown);
    }
  }

  // rethrows checked exceptions from the HTTP calls and the retry sleep unchanged
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
