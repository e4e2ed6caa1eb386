// Stand-in adapter: the app's short name for ButterKnife's butterknife.internal.Utils.
package e.b;

import android.view.View;

import butterknife.internal.Utils;

public final class a {

    private a() {
    }

    /** findRequiredView */
    public static <T> T a(View source, int id, String who) {
        return (T) Utils.findRequiredView(source, id, who);
    }

    /** findRequiredViewAsType */
    public static <T> T a(View source, int id, String who, Class<T> type) {
        return Utils.findRequiredViewAsType(source, id, who, type);
    }
}
