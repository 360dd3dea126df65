package vendor.ad.sdk.core.ui.popup;

import com.chicken.luckycome.R;

import reward.popup.PackPopActivity;

/**
 * The ad-pack popup (type 2 of AppRouter.openPopWindowByType): the {@link PackPopActivity} model
 * and behaviour, drawn with the feed ad on top and the texts and button below it.
 */
public class PackPop3Activity extends PackPopActivity {

    @Override
    protected int getLayoutId() {
        return R.layout.qfq_activity_pack_pop3;
    }
}
