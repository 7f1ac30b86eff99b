// Stand-in: no served package holds this helper, which WallpaperClickListener calls to build its
// fallback file name. It joins the two strings.
package androidx.appcompat.view;

public class a_2 {

    public static String a(String first, String second) {
        return first + second;
    }
}
