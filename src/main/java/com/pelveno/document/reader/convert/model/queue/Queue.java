package com.pelveno.document.reader.convert.model.queue;

import com.google.gson.annotations.SerializedName;

/** {"data":{"status":2,"converted_data":{"url":"…"}}}: 2 done, 3 failed, else waiting. */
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
