package com.pelveno.document.reader.convert.model.queue;

import com.google.gson.annotations.SerializedName;

/** A queued conversion: status 2 done (with the result's URL), 3 failed, else still working. */
public class Queue {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private Integer status;
        @SerializedName("converted_data")
        private ConvertedData convertedData;

        public Integer getStatus() {
            return status;
        }

        public ConvertedData getConvertedData() {
            return convertedData;
        }
    }

    public static class ConvertedData {

        private String url;

        public String getUrl() {
            return url;
        }
    }
}
