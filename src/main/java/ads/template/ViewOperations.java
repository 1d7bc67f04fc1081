/*
 * One step on a template ad's view, chosen by kind. Kinds 7 and 11 take the view off the screen, 8 hides
 * the native ad's content again, 9 makes the native ad's view visible, 10 and 13 make the container take
 * the touches that land on it, and 12 maps the container to whether it is shown.
 */
package ads.template;

import android.view.View;
import android.view.ViewGroup;

import com.leyun.ads.R;

import functional.ValueConsumer;
import functional.ValueMapper;

public final class ViewOperations implements ValueConsumer, ValueMapper {

    public final int kind;

    public ViewOperations(int kind) {
        this.kind = kind;
    }

    @Override
    public Object apply(Object obj) {
        return ((View) obj).isShown();
    }

    @Override
    public void accept(Object obj) {
        View view = (View) obj;
        switch (kind) {
            case 7:
            case 11:
                if (view.getParent() != null) {
                    ((ViewGroup) view.getParent()).removeView(view);
                }
                return;
            case 8:
                view.findViewById(R.id.native_ad_content).setAlpha(0.0F);
                return;
            case 9:
                view.setVisibility(View.VISIBLE);
                return;
            case 10:
            case 13:
                view.setClickable(true);
                return;
            default:
                return;
        }
    }
}
