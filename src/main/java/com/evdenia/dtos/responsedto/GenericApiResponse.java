/*
 * Reads the content service's envelope. The typed result sits two levels down, under
 * getResponse().getData(). The success flag and the message are read separately from the data, and
 * any of these may be left unset when a key is missing from the JSON.
 */
package com.evdenia.dtos.responsedto;

/**
 * The content service's envelope: {"success": ..., "message": ..., "response": ...}.
 */
public class GenericApiResponse<T> {
    private boolean success;
    private String message;
    private ApiResponse<T> response;

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public ApiResponse<T> getResponse() {
        return response;
    }

    public void setResponse(ApiResponse<T> response) {
        this.response = response;
    }
}
