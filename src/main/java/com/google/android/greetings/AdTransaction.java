/*
 * Wraps a format type and an ad request in a fixed chain of nested holders: Request contains
 * RequestData, which contains the AdFormatInfo and the AdRequest. The nested constructors are
 * package-private, so outside code gets the chain only through this constructor.
 */
package com.google.android.greetings;

/** One ad transaction: the request and its data, down to the ad format. */
public final class AdTransaction {
    public final Request request;

    public AdTransaction(int formatType, AdRequest adRequest) {
        // For example, new AdTransaction(3, r) gives request.requestData.formatInfo.formatType ==
        // 3 and request.requestData.adRequest == r.
        this.request = new Request(new RequestData(new AdFormatInfo(formatType), adRequest));
    }

    public static final class Request {
        public final RequestData requestData;

        Request(RequestData requestData) {
            this.requestData = requestData;
        }
    }

    public static final class RequestData {
        public final AdFormatInfo formatInfo;
        public final AdRequest adRequest;

        RequestData(AdFormatInfo formatInfo, AdRequest adRequest) {
            this.formatInfo = formatInfo;
            this.adRequest = adRequest;
        }
    }

    public static final class AdFormatInfo {
        public final int formatType;

        AdFormatInfo(int formatType) {
            this.formatType = formatType;
        }
    }
}
