/*
 * Carries what a player screen is opened with. Callers fill it through the setters before passing
 * it on. SoundPlayerActivity reads the title, the file path, the logo web url and the slider
 * images. The object starts empty, so every field stays null until it is set.
 */
package com.evdenia.dtos.models;

import com.google.android.greetings.JsonParcelable;

import java.util.List;

/**
 * What a player screen (sound, video, PDF) is opened with: the downloaded file and its details.
 */
public class SoundPlayerPayloadDto extends JsonParcelable {
    public static final Creator<SoundPlayerPayloadDto> CREATOR = new Creator<>(SoundPlayerPayloadDto.class);

    private String title;
    private Long fileSize;
    private String fileWebUrl;
    private String logoWebUrl;
    private String filePath;
    /**
     * SoundPlayerActivity shows these images in turn. When the list is null it falls back to the
     * logo alone.
     */
    private List<String> sliderImages;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setFileSize(Long fileSize) {
        this.fileSize = fileSize;
    }

    public void setFileWebUrl(String fileWebUrl) {
        this.fileWebUrl = fileWebUrl;
    }

    public String getLogoWebUrl() {
        return logoWebUrl;
    }

    public void setLogoWebUrl(String logoWebUrl) {
        this.logoWebUrl = logoWebUrl;
    }

    public String getFilePath() {
        return filePath;
    }

    public void setFilePath(String filePath) {
        this.filePath = filePath;
    }

    public List<String> getSliderImages() {
        return sliderImages;
    }

    public void setSliderImages(List<String> sliderImages) {
        this.sliderImages = sliderImages;
    }
}
