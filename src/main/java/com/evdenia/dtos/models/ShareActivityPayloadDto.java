/*
 * Carries what the share screen needs as one parcelable object: dialog title, subject, body,
 * content uri string, content type, web url, the screen to return to, and a share status. Only the
 * body can change after construction; the other values are fixed by the constructors.
 */
package com.evdenia.dtos.models;

import com.google.android.greetings.JsonParcelable;

/**
 * What the share screen shares: dialog title, subject, body text, a content uri or web url, its
 * content type, the screen to return to, and the share status.
 */
public class ShareActivityPayloadDto extends JsonParcelable {
    /**
     * The parcel creator for this class, built from ShareActivityPayloadDto.class.
     */
    public static final Creator<ShareActivityPayloadDto> CREATOR = new Creator<>(ShareActivityPayloadDto.class);

    private String dlgTitle;
    private String subject;
    private String body;
    private String uriStr;
    private String contentType;
    private String webUrl;
    private String targetActivty;
    private int shareStatus;

    public ShareActivityPayloadDto() {
    }

    public ShareActivityPayloadDto(String dlgTitle, String subject, String body, String uriStr, String contentType,
                                   String webUrl, String targetActivty) {
        // Without a status, shareStatus starts at 0.
        this(dlgTitle, subject, body, uriStr, contentType, webUrl, targetActivty, 0);
    }

    public ShareActivityPayloadDto(String dlgTitle, String subject, String body, String uriStr, String contentType,
                                   String webUrl, String targetActivty, int shareStatus) {
        this.dlgTitle = dlgTitle;
        this.subject = subject;
        this.body = body;
        this.uriStr = uriStr;
        this.contentType = contentType;
        this.webUrl = webUrl;
        this.targetActivty = targetActivty;
        this.shareStatus = shareStatus;
    }

    public String getDlgTitle() {
        return dlgTitle;
    }

    public String getSubject() {
        return subject;
    }

    public String getBody() {
        return body;
    }

    /**
     * The only setter, so the body is the one field that can change after construction.
     */
    public void setBody(String body) {
        this.body = body;
    }

    public String getUriStr() {
        return uriStr;
    }

    public String getContentType() {
        return contentType;
    }

    public String getWebUrl() {
        return webUrl;
    }

    public String getTargetActivty() {
        return targetActivty;
    }

    public int getShareStatus() {
        return shareStatus;
    }
}
