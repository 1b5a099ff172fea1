package com.pelveno.document.reader.convert.model.status;

/** {"data":{"id":7}}: the queue id of an uploaded file. */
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
