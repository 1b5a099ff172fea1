package com.pelveno.document.reader.convert.model.status;

/** The server's answer to an upload: the id of the queued conversion. */
public class ConvertStatus {

    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {

        private Integer id;

        public Integer getId() {
            return id;
        }
    }
}
