package com.fenlanex.black.rdebp.entity;

import java.util.ArrayList;
import java.util.List;

/**
 * The wallpapers of the three categories, shipped in assets/wallpaper.
 */
public class ImageModel {
    public static List<String> getPosterImages() {
        return images("poster");
    }

    public static List<String> getSceneImages() {
        return images("scene");
    }

    public static List<String> getBattleImages() {
        return images("battle");
    }

    /** A new list each call, which the caller may change. */
    private static List<String> images(String category) {
        List<String> list = new ArrayList<>();
        for (int i = 1; i <= 6; i++) {
            list.add("file:///android_asset/wallpaper/" + category + i + ".png");
        }
        return list;
    }
}
