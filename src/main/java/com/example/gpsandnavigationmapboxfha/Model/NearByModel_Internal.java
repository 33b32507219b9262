package com.example.gpsandnavigationmapboxfha.Model;

/**
 * One tile of the nearby places grid: the category's label and its icon.
 */
public class NearByModel_Internal {
    String name;
    int imageId;

    public NearByModel_Internal(String name, int imageId) {
        this.name = name;
        this.imageId = imageId;
    }

    public String getName() {
        return name;
    }

    public int getImageId() {
        return imageId;
    }
}
