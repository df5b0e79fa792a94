/*
 * Gson adapter for the API reply envelope with success, message and response fields, handing
 * whatever sits under "response" to the data adapter passed in. Reading accepts the fields in any
 * order and skips unknown keys; writing always emits all three fields in a fixed order.
 */
package com.evdenia.services.network;

import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.evdenia.dtos.responsedto.ApiResponse;
import com.evdenia.dtos.responsedto.GenericApiResponse;

import java.io.IOException;

public class GenericApiResponseAdapter<T> extends TypeAdapter<GenericApiResponse> {

    private  TypeAdapter dataAdapter;

    public GenericApiResponseAdapter(TypeAdapter<T> dataAdapter) {
        this.dataAdapter = dataAdapter;
    }

    @Override
    public void write(JsonWriter out, GenericApiResponse value) throws IOException {
        writeResponse(out, value);
    }

    @Override
    public GenericApiResponse read(JsonReader in) throws IOException {
        GenericApiResponse response = new GenericApiResponse();

        // The top-level JSON must be an object; any field that is missing keeps its default in the
        // new GenericApiResponse, and a missing "response" leaves no ApiResponse set.
        in.beginObject();
        while (in.hasNext()) {
            switch (in.nextName()) {
                case "success":
                    response.setSuccess(in.nextBoolean());
                    break;
                case "message":
                    response.setMessage(in.nextString());
                    break;
                case "response":
                    ApiResponse apiResponse = new ApiResponse();
                    // The delegate consumes exactly the value under "response", whatever its
                    // shape, and its result is wrapped in a fresh ApiResponse.
                    apiResponse.setData(dataAdapter.read(in));
                    response.setResponse(apiResponse);
                    break;
                default:
                    // skipValue consumes a whole value, nested objects included, so unknown keys
                    // never put the reader out of step.
                    in.skipValue();
            }
        }
        in.endObject();
        return response;
    }

    public void writeResponse(JsonWriter out, GenericApiResponse response) throws IOException {
        out.beginObject();
        out.name("success").value(response.isSuccess());
        out.name("message").value(response.getMessage());
        out.name("response");
        // getResponse() must be non-null here; an envelope read without a "response" field would
        // throw at this call.
        dataAdapter.write(out, response.getResponse().getData());
        out.endObject();
    }
}
