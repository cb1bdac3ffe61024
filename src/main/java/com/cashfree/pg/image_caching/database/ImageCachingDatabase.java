package com.cashfree.pg.image_caching.database;

public final class ImageCachingDatabase {
    public static void d(ImageCachingDatabase database) {
    }
}
