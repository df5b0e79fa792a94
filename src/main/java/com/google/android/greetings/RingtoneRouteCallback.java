/*
 * Ad-gate callback for a ringtone that keeps the activity and media details passed by
 * Router.openRingtone. When the gate opens, it downloads the file at its full URL and hands the
 * result to a RingtoneFileCallback, which reads these fields.
 */
package com.google.android.greetings;

class RingtoneRouteCallback implements AdManager.AdGateCallback {
    final Router router;
    final BaseActivity activity;
    final Long fileSize;
    final String url;
    final String thumbUrl;
    final String title;

    RingtoneRouteCallback(Router router, BaseActivity activity, Long fileSize, String url, String thumbUrl, String title) {
        this.router = router;
        this.activity = activity;
        this.fileSize = fileSize;
        this.url = url;
        this.thumbUrl = thumbUrl;
        this.title = title;
    }

    @Override
    public void onGateOpen(boolean adLoadError) {
        AppServices.getInstance().getUtils().downloadFile(this.activity, this.fileSize, AppServices.getInstance().getUtils().getFullUrl(this.activity, this.url), new RingtoneFileCallback(this));
    }
}
