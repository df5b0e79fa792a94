/*
 * Plain JUnit tests for GenericApiResponseAdapter wrapped around a Gson adapter for List<String>.
 * The outer adapter reads and writes the envelope fields success, message and response, and hands
 * the response value to the inner adapter. Its result is available as getResponse().getData().
 */
package com.evdenia.services.network;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.evdenia.dtos.responsedto.GenericApiResponse;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class GenericApiResponseAdapterTest {

    /**
     * The anonymous TypeToken subclass keeps the generic List<String> type, so Gson can build an
     * inner adapter for a string list.
     */
    private final GenericApiResponseAdapter<List<String>> adapter =
            new GenericApiResponseAdapter<>(new Gson().getAdapter(new TypeToken<List<String>>() {}));

    @Test
    public void readsTheEnvelopeAndHandsTheResponseToTheInnerAdapter() throws Exception {
        // The code object is present but never asserted, so the reader must accept it without
        // failing.
        GenericApiResponse response = adapter.fromJson("{\"response\":[\"a\",\"b\"],\"code\":{\"id\":200},\"success\":true,\"message\":\"OK\"}");

        assertTrue(response.isSuccess());
        assertEquals("OK", response.getMessage());
        assertEquals(Arrays.asList("a", "b"), response.getResponse().getData());
    }

    @Test
    public void readsAFailedAnswerWithANullResponse() throws Exception {
        GenericApiResponse response = adapter.fromJson("{\"success\":false,\"message\":\"Not found\",\"response\":null}");

        assertFalse(response.isSuccess());
        // A JSON null response still yields a response wrapper whose data is null, so
        // getResponse() itself must not be null.
        assertNull(response.getResponse().getData());
    }

    @Test
    public void writesTheEnvelopeBack() throws Exception {
        // Output must match the input character for character, so the writer emits success,
        // message and response in that order and adds no code field when none was read.
        String json = "{\"success\":true,\"message\":\"OK\",\"response\":[\"a\"]}";

        assertEquals(json, adapter.toJson(adapter.fromJson(json)));
    }
}
