/*
 * Holds six package-visible parts that setters fill in any order before a subclass's build
 * assembles the component. Fields start null and each setter overwrites, so a part never set is
 * still null when build runs.
 */
package com.google.android.greetings;

/** Collects the parts of an ad loader component; build() builds the component from them. */
public abstract class LoaderBuilder {
    AdRequest request;
    SignalCollector signalCollector;
    ResponseHandler responseHandler;
    ErrorReporter errorReporter;
    MediaModule mediaModule;
    ContainerModule containerModule;

    public void setRequest(AdRequest request) {
        this.request = request;
    }

    public void setSignalCollector(SignalCollector signalCollector) {
        this.signalCollector = signalCollector;
    }

    public void setResponseHandler(ResponseHandler responseHandler) {
        this.responseHandler = responseHandler;
    }

    public void setErrorReporter(ErrorReporter errorReporter) {
        this.errorReporter = errorReporter;
    }

    public void setMediaModule(MediaModule mediaModule) {
        this.mediaModule = mediaModule;
    }

    public void setContainerModule(ContainerModule containerModule) {
        this.containerModule = containerModule;
    }

    /**
     * What happens to a null part is up to the subclass's build.
     */
    public abstract AdLoaderComponent build();
}
