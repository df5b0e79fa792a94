/*
 * Every read goes through fetch, which builds a GET against the content service's base URL, sends
 * it synchronously with OkHttp, and unwraps the JSON envelope with Gson. List reads pass through
 * fetchList, which saves a non-null result in the DataModule store before returning it; getApp
 * does the same by hand. Network and parse failures are logged and turn into null, so callers must
 * treat null as no data.
 */
package com.google.android.greetings;

import com.evdenia.dtos.entity.App;
import com.evdenia.dtos.entity.HtmlTemplatePage;
import com.evdenia.dtos.entity.MediaFile;
import com.evdenia.dtos.entity.Menu;
import com.evdenia.dtos.entity.Quote;
import com.evdenia.dtos.entity.Section;
import com.evdenia.dtos.entity.StaticData;
import com.evdenia.dtos.entity.Story;
import com.evdenia.dtos.entity.WebUrl;
import com.evdenia.dtos.responsedto.GenericApiResponse;
import com.evdenia.services.network.GenericApiResponseAdapter;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * The content service (at ContentService.getBaseUrl): each read asks it over HTTP, and what it
 * answers is kept in the local store through DataModule. A failed request or an unsuccessful answer
 * gives null.
 */
public class RemoteDataSource implements DataSource {
    private static final String TAG = "RemoteDataSource";

    /**
     * One OkHttp client per instance, so all calls share its connection pool; gson holds the base
     * configuration that each fetch extends.
     */
    private final OkHttpClient client = new OkHttpClient();
    private final Gson gson = new Gson();

    /**
     * Looked up on every call rather than kept in a field.
     */
    private DataModule database() {
        return AppServices.getInstance().getDatabase();
    }

    /**
     * GETs path with the given name/value parameters (null values left out) and returns the
     * envelope's response, read as dataType.
     */
    <T> T fetch(Type dataType, String path, String... params) {
        // HttpUrl.get throws IllegalArgumentException on a malformed base URL, and the catch below
        // does not cover it.
        HttpUrl.Builder url = HttpUrl.get(ContentService.getBaseUrl(AppServices.getInstance().getContext()))
                .newBuilder().addPathSegment(path);
        // params are read as name/value pairs, so their count must be even, or params[i + 1]
        // throws ArrayIndexOutOfBoundsException. For example fetch(App.class, "app", "uuid", "u1")
        // requests <base>/app?uuid=u1, and a null search value drops its pair, leaving only
        // sectionUuid.
        for (int i = 0; i < params.length; i += 2) {
            if (params[i + 1] != null) {
                url.addQueryParameter(params[i], params[i + 1]);
            }
        }
        // A fresh Gson gets a GenericApiResponseAdapter registered for exactly
        // GenericApiResponse<dataType>, wrapping Gson's own adapter for dataType so the inner data
        // is read as the requested type.
        Type envelopeType = TypeToken.getParameterized(GenericApiResponse.class, dataType).getType();
        Gson reader = gson.newBuilder()
                .registerTypeAdapter(envelopeType, new GenericApiResponseAdapter<>(gson.getAdapter(TypeToken.get(dataType))))
                .create();
        // execute() blocks until the reply arrives, so this must run off Android's main thread;
        // try-with-resources closes the response and its body on every path.
        try (Response response = client.newCall(new Request.Builder().url(url.build()).build()).execute()) {
            GenericApiResponse<T> envelope = reader.fromJson(response.body().charStream(), envelopeType);
            // The HTTP status code is not consulted: only a parsed envelope whose isSuccess is
            // true yields data, returned through an unchecked cast to T.
            return envelope != null && envelope.isSuccess() ? envelope.getResponse().getData() : null;
        } catch (IOException | JsonParseException e) {
            AppServices.getInstance().getLogger().logError(TAG, "fetch " + path + ":" + e.getMessage(), e);
            return null;
        }
    }

    /** fetches a list, and keeps it in the local store when it came */
    private <T> List<T> fetchList(Class<T> type, Consumer<List<T>> keep, String path, String... params) {
        // An empty list is not null, so it is still passed to keep and stored.
        List<T> items = fetch(TypeToken.getParameterized(List.class, type).getType(), path, params);
        if (items != null) {
            keep.accept(items);
        }
        return items;
    }

    @Override
    public App getApp(String uuid) {
        App app = fetch(App.class, "app", "uuid", uuid);
        if (app != null) {
            database().saveApp(app);
        }
        return app;
    }

    @Override
    public List getMenus(String appUuid, String search) {
        // the caller removes entries from the list it gets, so a copy is stored
        return fetchList(Menu.class, menus -> database().saveMenus(new ArrayList<>(menus)),
                "menus", "appUuid", appUuid, "search", search);
    }

    @Override
    public List getSectionsByKeys(String menuUuid, String keys) {
        return fetchList(Section.class, database()::saveSections, "sections", "menuUuid", menuUuid, "uuids", keys);
    }

    @Override
    public List getSectionItems(String sectionUuid, String search) {
        return fetchList(MediaFile.class, database()::saveMediaFiles, "mediafiles", "sectionUuid", sectionUuid, "search", search);
    }

    @Override
    public List getQuotes(String sectionUuid, String search) {
        return fetchList(Quote.class, database()::saveQuotes, "quotes", "sectionUuid", sectionUuid, "search", search);
    }

    @Override
    public List getStories(String sectionUuid, String search) {
        return fetchList(Story.class, database()::saveStories, "stories", "sectionUuid", sectionUuid, "search", search);
    }

    @Override
    public List getWebUrls(String sectionUuid, String search) {
        return fetchList(WebUrl.class, database()::saveWebUrls, "weburls", "sectionUuid", sectionUuid, "search", search);
    }

    @Override
    public List getHtmlTemplatePages(String sectionUuid, String search) {
        return fetchList(HtmlTemplatePage.class, database()::saveHtmlTemplatePages, "htmlpages", "sectionUuid", sectionUuid, "search", search);
    }

    @Override
    public List getStaticData(String sectionUuid, Long sectionType) {
        // The keep step does nothing, so static data is returned but never saved locally.
        return fetchList(StaticData.class, items -> { }, "staticdata", "sectionUuid", sectionUuid);
    }
}
