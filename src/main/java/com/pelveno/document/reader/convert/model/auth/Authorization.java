package com.pelveno.document.reader.convert.model.auth;

/** {"data":{"token":"…"}} */
public class Authorization {
    private Data data;

    public Data getData() {
        return data;
    }

    public static class Data {
        private String token;

        public String getToken() {
            return token;
        }
    }
}
