/*
 * Holds one call's result: a numeric code, a message and either a single data object or a list,
 * plus request and URL text that are set after construction.
 */
package com.renretor.chipsakti.connection.grpc;

import java.util.List;

public class ObjectResponse {
    int code;
    private String message;
    private Object data;
    private List<Object> listdata;
    private String url;
    private String request;

    public ObjectResponse(int code, String message, Object data) {
        this.code = code;
        this.data = data;
        this.message = message;
    }

    /**
     * Any code containing "success", in any case, becomes 200. Other text must be an integer:
     * "404" gives 404, while "ok" throws NumberFormatException.
     */
    public ObjectResponse(String code, String message, Object data) {
        if (code.toLowerCase().contains("success")) code = "200";
        this.code = Integer.parseInt(code);
        this.data = data;
        this.message = message;
    }

    /**
     * The boolean only selects this overload; data stays null and the list goes into listdata.
     */
    public ObjectResponse(int code, String message, List<Object> list, boolean is) {
        this.code = code;
        this.listdata = list;
        this.message = message;
    }

    public String getRequest() {
        return request;
    }

    public String getUrl() {
        return url;
    }

    public void setRequest(String request) {
        this.request = request;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Object getData() {
        return data;
    }

    public List<Object> getListdata() {
        return listdata;
    }

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }
}
