package com.example.tomasyb.baselib.net.entity;

import java.util.List;

/** Envelope of every backend answer: code 0 is success; data for one object, datas (and page) for lists. */
public class BaseResponse<T> {
    private int code;
    private String message;
    private T data;
    private List<T> datas;
    private Page page;
    /** Server time of the answer, in milliseconds. */
    private long responseTime;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return message;
    }

    public T getData() {
        return data;
    }

    public List<T> getDatas() {
        return datas;
    }

    public Page getPage() {
        return page;
    }

    public long getResponseTime() {
        return responseTime;
    }

    public static class Page {
        private int currPage;
        private int totalPage;

        public int getCurrPage() {
            return currPage;
        }

        public int getTotalPage() {
            return totalPage;
        }
    }
}
