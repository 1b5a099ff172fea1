package com.pelveno.document.reader.convert.retrofit;

import com.pelveno.document.reader.convert.model.auth.Authorization;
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

/**
 * The conversion server. Every call but the authorisation carries the device's token
 * ("Bearer …") in Authorization. Answers are JSON:
 * authorize → {"data":{"token":"…"}}; an upload → {"data":{"id":7}};
 * the queue → {"data":{"status":2,"converted_data":{"url":"…"}}} (2 done, 3 failed, else waiting).
 */
public interface APIService {

    @FormUrlEncoded
    @POST("api/device/authorize")
    Single<Authorization> authorizeDevice(@Field("device_id") String deviceId);

    /** doc/docx, xls/xlsx, ppt/pptx under "file" → PDF. */
    @Multipart
    @POST("api/convert/to-pdf")
    Single<ConvertStatus> convert2PDF(@Header("Authorization") String token, @Part MultipartBody.Part file);

    @Multipart
    @POST("api/convert/pdf-to-docx")
    Single<ConvertStatus> convertPDF2Docx(@Header("Authorization") String token, @Part MultipartBody.Part file);

    /** An image under "image" → DOCX. */
    @Multipart
    @POST("api/convert/image-to-docx")
    Single<ConvertStatus> convertImage2Docx(@Header("Authorization") String token, @Part MultipartBody.Part image);

    @Multipart
    @POST("api/convert/image-to-xls")
    Single<ConvertStatus> convertImage2Xls(@Header("Authorization") String token, @Part MultipartBody.Part image);

    @GET("api/convert/queue/{id}")
    Single<Queue> getFileConverted(@Header("Authorization") String token, @Path("id") String id);

    @Streaming
    @GET
    Single<ResponseBody> downloadFile(@Url String url);
}
