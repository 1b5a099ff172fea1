package com.pelveno.document.reader.convert.retrofit;

import com.google.gson.JsonObject;
import com.pelveno.document.reader.convert.model.queue.Queue;
import com.pelveno.document.reader.convert.model.status.ConvertStatus;

import io.reactivex.rxjava3.core.Single;
import okhttp3.MultipartBody;
import okhttp3.ResponseBody;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Path;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

/** The conversion server's calls. */
public interface APIService {

    /** A new access token for this device: {"data":{"access_token":…}}. */
    @FormUrlEncoded
    @POST("api/device/authorize")
    Single<JsonObject> authorizeDevice(@Field("device_id") String deviceId);

    /** Answers 200 while the token is good, 401 when the server does not know it. */
    @GET("api/device/check")
    Single<JsonObject> checkToken(@Header("Authorization") String token);

    @Multipart
    @POST("api/convert/pdf")
    Single<ConvertStatus> convert2PDF(@Header("Authorization") String token, @Part MultipartBody.Part file);

    @Multipart
    @POST("api/convert/pdf-to-docx")
    Single<ConvertStatus> convertPDF2Docx(@Header("Authorization") String token, @Part MultipartBody.Part file);

    @Multipart
    @POST("api/convert/image-to-docx")
    Single<ConvertStatus> convertImage2Docx(@Header("Authorization") String token, @Part MultipartBody.Part image);

    @Multipart
    @POST("api/convert/image-to-xlsx")
    Single<ConvertStatus> convertImage2Xls(@Header("Authorization") String token, @Part MultipartBody.Part image);

    @GET("api/queue/{id}")
    Single<Queue> getFileConverted(@Header("Authorization") String token, @Path("id") String id);

    @Streaming
    @GET
    Single<ResponseBody> downloadFile(@Url String url);
}
