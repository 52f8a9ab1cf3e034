// Stand-in for the myTarget SDK's video model, which is not served: a video of a given height.
package com.my.target.nativeads.models;

public class VideoData {
    private final int height;

    public VideoData(int height) {
        this.height = height;
    }

    public int getHeight() {
        return height;
    }
}
