package reward.popup;

import com.chicken.luckycome.R;

/**
 * The coin-pack popup (type 3 of AppRouter.openPopWindowByType): the {@link PackPopActivity}
 * model and behaviour, drawn in the coin (gold) style.
 */
public class PackPop2Activity extends PackPopActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.qfq_activity_pack_pop2;
    }
}
