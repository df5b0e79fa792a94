package com.evdenia.services.network;

import com.google.android.greetings.ou0;
import com.google.android.greetings.vu0;
import com.google.gson.TypeAdapter;
import com.evdenia.dtos.responsedto.ApiResponse;
import com.evdenia.dtos.responsedto.GenericApiResponse;

import java.io.IOException;

public class GenericApiResponseAdapter<T> extends TypeAdapter<GenericApiResponse> {

    private  TypeAdapter dataAdapter;

    @Override
    public void d(vu0 out, GenericApiResponse value) throws IOException {
        writeResponse(out, value);
    }

    @Override
    public GenericApiResponse b(ou0 in) throws IOException {
        GenericApiResponse response = new GenericApiResponse();

        in.d();
        while (in.R()) {
            switch (in.o0()) {
                case "success":
                    response.setSuccess(in.h0());
                    break;
                case "message":
                    response.setMessage(in.w0());
                    break;
                case "response":
                    ApiResponse apiResponse = new ApiResponse();
                    apiResponse.setData(dataAdapter.b(in));
                    response.setResponse(apiResponse);
                    break;
            }
        }
        in.J();
        return response;
    }

    public void writeResponse(vu0 out, GenericApiResponse response) throws IOException {
        out.g();
        out.Z("success").K0(response.isSuccess());
        out.Z("message").I0(response.getMessage());
        out.Z("response");
        dataAdapter.d(out, response.getResponse().getData());
        out.J();
    }
}
