package com.veltetro.book.grade11.history.chapter;

/**
 * One page of a chapter: the URL of its scanned image and its name, such as "7Bcc" or "blank".
 */
public class SubjectData {
    private final String imageUrl;
    private final String name;

    public SubjectData(String imageUrl, String name) {
        this.imageUrl = imageUrl;
        this.name = name;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getName() {
        return name;
    }
}
