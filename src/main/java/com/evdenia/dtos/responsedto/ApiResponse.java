/*
 * Wraps the typed data carried in an envelope's "response" value.
 */
package com.evdenia.dtos.responsedto;

/**
 * The payload of an envelope's "response" value.
 */
public class ApiResponse<T> {
    private T data;

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
