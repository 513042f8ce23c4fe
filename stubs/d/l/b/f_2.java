/*
 * Stand-in for XPopup's Builder (com.github.li-xiaojun:XPopup, under the name the code uses), which no registry
 * serves: b() says whether the back key dismisses the popup, c() whether a touch outside does, a() hands the
 * popup these rules and returns it for show (F()).
 */
package d.l.b;

import android.content.Context;

import com.lxj.xpopup.core.BasePopupView;

public class f_2 {
    private final Context context;
    private boolean dismissOnBackPressed = true;
    private boolean dismissOnTouchOutside = true;

    public f_2(Context context) {
        this.context = context;
    }

    public f_2 b(boolean dismissOnBackPressed) {
        this.dismissOnBackPressed = dismissOnBackPressed;
        return this;
    }

    public f_2 c(boolean dismissOnTouchOutside) {
        this.dismissOnTouchOutside = dismissOnTouchOutside;
        return this;
    }

    public BasePopupView a(BasePopupView popup) {
        popup.setDismissRules(dismissOnBackPressed, dismissOnTouchOutside);
        return popup;
    }
}
