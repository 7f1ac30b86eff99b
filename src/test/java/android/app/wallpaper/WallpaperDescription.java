package android.app.wallpaper;

/**
 * Test-only placeholder: Robolectric 4.18.1's WallpaperManager shadow names this Android 16 class in
 * its method signatures, which SDK 35 lacks, so WallpaperManager could not load under the tests.
 */
public final class WallpaperDescription {
}
